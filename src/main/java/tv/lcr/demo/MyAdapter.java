/*
 * Reuses all of ClassAdapter's row handling, changing only the layout and the key read for each
 * row's text, and lets the caller choose the starting highlight.
 */
package tv.lcr.demo;

import android.content.Context;

import java.util.ArrayList;

/**
 * The channel list: a row a channel showing its "ItemName", the selected one on navy.
 */
public class MyAdapter extends ClassAdapter {
	public MyAdapter(Context context, ArrayList<MyHashMap<String, Object>> list, int clickTemp) {
		super(context, list, clickTemp, R.layout.jiemulan, "ItemName");
	}
}
