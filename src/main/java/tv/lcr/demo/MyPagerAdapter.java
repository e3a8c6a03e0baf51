/*
 * Serves pages from a caller-built list of views. instantiateItem adds the view at a position to
 * the pager and returns that same view as the page key, which is why isViewFromObject can compare
 * by identity. destroyItem removes that view again, and since the list is held rather than copied,
 * changing it needs notifyDataSetChanged.
 */
package tv.lcr.demo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * The replay pager's pages, one view a day.
 */
public class MyPagerAdapter extends PagerAdapter {
	private ArrayList<View> mViews;

	public MyPagerAdapter(ArrayList<View> mViews) {
		this.mViews = mViews;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(mViews.get(position));
		return mViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(mViews.get(position));
	}
}
