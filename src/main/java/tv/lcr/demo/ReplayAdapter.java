/*
 * Passes a null key to ClassAdapter because its own bind replaces the map lookup and reads the
 * RePlayBean fields directly.
 */
package tv.lcr.demo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A replay day list: a row a programme with its time and name, the selected one on navy.
 */
public class ReplayAdapter extends ClassAdapter {
	public ReplayAdapter(Context context, ArrayList<RePlayBean> list, int clickTemp) {
		super(context, list, clickTemp, R.layout.replay, null);
	}

	@Override
	protected void bind(View row, int position) {
		// Items of any type other than RePlayBean fail this cast with ClassCastException.
		RePlayBean rePlayBean = (RePlayBean) getItem(position);
		((TextView) row.findViewById(R.id.textView_time)).setText(rePlayBean.getPlayTime());
		((TextView) row.findViewById(R.id.title)).setText(rePlayBean.getTvProgram());
	}
}
