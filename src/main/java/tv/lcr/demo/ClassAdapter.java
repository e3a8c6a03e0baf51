/*
 * Backs a ListView with rows inflated from a layout resource. getView reuses or inflates a row,
 * bind fills it, and the row whose position equals clickTemp gets the navy background. Subclasses
 * choose the layout and the map key that bind reads, or replace bind altogether. The list is held,
 * not copied, so changes to it show on the next redraw.
 */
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
 * The category list: a row a category showing its "TypeName"; the selected row is drawn on navy.
 * The channel and replay lists build on it.
 */
public class ClassAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<?> list;
	/**
	 * Position of the highlighted row. The public constructor passes -1, which matches no
	 * position, so no row starts highlighted.
	 */
	private int clickTemp;
	private int layout;
	private String key;

	public ClassAdapter(Context context, ArrayList<MyHashMap<String, Object>> list) {
		this(context, list, -1, R.layout.jiemufenlei, "TypeName");
	}

	protected ClassAdapter(Context context, ArrayList<?> list, int clickTemp, int layout, String key) {
		this.context = context;
		this.list = list;
		this.clickTemp = clickTemp;
		this.layout = layout;
		this.key = key;
	}

	/**
	 * Only stores the position. The highlight moves when the list next asks for its views, for
	 * example after notifyDataSetChanged.
	 */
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
		// Ids are positions, so they shift whenever items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		bind(convertView, position);
		// The colour is set on every call, not only on inflation, because a recycled row may still
		// carry the navy of the row it showed before.
		convertView.setBackgroundColor(position == clickTemp ? context.getResources().getColor(
				R.color.navy) : Color.TRANSPARENT);
		return convertView;
	}

	/**
	 * Shows the row's text: the item's value under key.
	 */
	protected void bind(View row, int position) {
		TextView textView = (TextView) row.findViewById(R.id.textView1);
		textView.setText(((MyHashMap<?, ?>) getItem(position)).get(key).toString());
	}
}
