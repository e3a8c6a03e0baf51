package tv.lcr.demo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A replay day list: a row a programme with its time and name, the selected one on navy.
 */
public class ReplayAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<RePlayBean> list;
	private int clickTemp;

	public ReplayAdapter(Context context, ArrayList<RePlayBean> list, int clickTemp) {
		this.context = context;
		this.list = list;
		this.clickTemp = clickTemp;
	}

	public void setSeclection(int position) {
		clickTemp = position;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.replay, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textView_time)).setText(list.get(position).getPlayTime());
		((TextView) convertView.findViewById(R.id.title)).setText(list.get(position).getTvProgram());
		convertView.setBackgroundColor(position == clickTemp ? context.getResources().getColor(
				R.color.navy) : Color.TRANSPARENT);
		return convertView;
	}
}
