package tv.lcr.demo;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MianViewTest extends Screen {
	static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void startFillsCategoriesAndChannels() {
		MianView activity = launch();
		ListView categories = (ListView) activity.findViewById(R.id.listView_suoyin);
		ListView channels = (ListView) activity.findViewById(R.id.listView_jiemu);
		assertEquals(2, categories.getAdapter().getCount());
		assertEquals("央视频道", row(categories, 0));
		assertEquals("CCTV-1", row(channels, 0));
	}
}
