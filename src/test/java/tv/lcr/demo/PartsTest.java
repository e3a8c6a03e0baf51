package tv.lcr.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Time;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsTest extends Screen {
	static final String NOBODY = "http://stream.example:9/none";

	@Test
	public void showLinksComeBackAsBeansOrNull() {
		ArrayList<MyBean> links = ActShowLinksParse.getInstance().getshowlinksList("http://stream.example/api/showlinks.xml");
		assertEquals(2, links.size());
		assertEquals("BTV", links.get(1).getName());
		assertEquals("202", links.get(1).getCid());
		assertNull(ActShowLinksParse.getInstance().getshowlinksList(NOBODY));
		assertNull(ActShowLinksParse.getInstance().getshowlinksList("http://stream.example/api/null.txt"));
	}

	@Test
	public void tallyDbInsertsSelectsAndClears() {
		TallyDB db = new TallyDB(RuntimeEnvironment.getApplication());
		assertEquals(1, db.insert_total("CCTV-1", "101", "i1", "s1", "v1"));
		assertEquals(2, db.insert_total("BTV", "202", "i2", "s2", "v2"));
		Cursor cursor = db.select_total();
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("CCTV-1", cursor.getString(cursor.getColumnIndex(TallyDB.T_NAME)));
		assertEquals("101", cursor.getString(cursor.getColumnIndex(TallyDB.T_CID)));
		cursor.close();
		db.clearAll();
		cursor = db.select_total();
		assertEquals(0, cursor.getCount());
		cursor.close();
		assertEquals(3, db.insert_total("CCTV-2", "102", "i3", "s3", "v3"));
	}

	@Test
	public void httpHelpersKeepTheirContracts() throws Exception {
		ArrayList<NameValuePair> none = new ArrayList<NameValuePair>();
		HttpTools tools = HttpTools.getInstance();
		assertTrue(tools.httpPostData("http://stream.example/api/showlinks.xml", none).contains("name=\"BTV\""));
		assertEquals("null", tools.httpPostData("http://stream.example/api/null.txt", none));
		assertEquals("", tools.httpPostData("http://stream.example/api/empty.txt", none));
		assertNull(tools.httpPostData(NOBODY, none));
		assertTrue(tools.httpGetData("http://bcs.duapp.com/tvtext/TV%2Frbtv-hw.xml").contains("央视频道"));
		assertEquals("", tools.httpGetData("http://stream.example/api/missing.xml"));
		assertEquals("睿播", HttpTools.formatStr(new String("睿播".getBytes("GBK"), "ISO-8859-1")));
		assertEquals("", HttpTools.formatStr(null));
		assertEquals("a b!", tools.decodeStr("a+b%21"));
		assertEquals("", tools.decodeStr(null));

		HttpReplay replay = HttpReplay.getInstance();
		assertTrue(replay.httpPostData("http://stream.example/r/seg/cctv1-1900.xml", none).contains("cctv1-1900-2.ts"));
		assertEquals("", replay.httpPostData("http://stream.example/api/empty.txt", none));
		assertNull(replay.httpPostData(NOBODY, none));
	}

	@Test
	public void myTvLoadsItsListAndPlaysTheClipOfNow() {
		final MyTV myTV = new MyTV();
		FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
		myTV.setINIT(frame, new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());
		final Time now = new Time();
		now.setToNow();
		// init fills the list first and picks the item after it.
		waitFor(() -> myTV.MyTextlist != null && myTV.it == now.hour / 4);
		myTV.handlerTv.sendEmptyMessage(MyTV.PLAY);
		waitFor(() -> frame.getChildCount() == 1);
		VideoViewMyTV view = (VideoViewMyTV) frame.getChildAt(0);
		assertEquals("http://live.example/mytv/" + (now.hour / 4 + 1) + ".mp4", shadowOf(view).getVideoPath());
	}
}
