/*
 * Exercises the app's fetch-and-parse pieces (the link list, the two HTTP helpers, the guide
 * reader and MyTV's clip schedule) together with the TallyDB table, all under Robolectric against
 * the content server started by Screen. Tests that need another answer from the server wrap their
 * body in serving, which swaps the served file only while the body runs. Asynchronous work is
 * awaited with waitFor, which keeps draining the main looper until the app's threads have
 * reported. The clock-dependent MyTV checks set SystemClock to a chosen instant before each init
 * call, because the chosen index follows it.
 */
package tv.lcr.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Time;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsTest extends Screen {
	/**
	 * No fetch here succeeds; every helper tested answers this address with a null reference.
	 */
	static final String NOBODY = "http://stream.example:9/none";

	@Test
	public void showLinksComeBackAsBeansOrNull() {
		// Links come back as MyBean objects in document order; the second entry is BTV with cid
		// 202.
		ArrayList<MyBean> links = ActShowLinksParse.getInstance().getshowlinksList("http://stream.example/api/showlinks.xml");
		assertEquals(2, links.size());
		assertEquals("BTV", links.get(1).getName());
		assertEquals("202", links.get(1).getCid());
		// An unreachable host and a body that is the text "null" both give null, never an empty
		// list.
		assertNull(ActShowLinksParse.getInstance().getshowlinksList(NOBODY));
		assertNull(ActShowLinksParse.getInstance().getshowlinksList("http://stream.example/api/null.txt"));
	}

	@Test
	public void tallyDbInsertsSelectsAndClears() {
		TallyDB db = new TallyDB(RuntimeEnvironment.getApplication());
		// insert_total returns the new row id, starting at 1.
		assertEquals(1, db.insert_total("CCTV-1", "101", "i1", "s1", "v1"));
		assertEquals(2, db.insert_total("BTV", "202", "i2", "s2", "v2"));
		Cursor cursor = db.select_total();
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		// Rows come back in insertion order, and columns are looked up by the TallyDB name
		// constants.
		assertEquals("CCTV-1", cursor.getString(cursor.getColumnIndex(TallyDB.T_NAME)));
		assertEquals("101", cursor.getString(cursor.getColumnIndex(TallyDB.T_CID)));
		cursor.close();
		// clearAll removes the rows but not the id counter: the next insert returns 3, not 1.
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
		// Three outcomes callers must tell apart: the text "null" is returned as that text, an
		// empty body gives an empty string, and a failed connection gives a null reference.
		assertTrue(tools.httpPostData("http://stream.example/api/showlinks.xml", none).contains("name=\"BTV\""));
		assertEquals("null", tools.httpPostData("http://stream.example/api/null.txt", none));
		assertEquals("", tools.httpPostData("http://stream.example/api/empty.txt", none));
		assertNull(tools.httpPostData(NOBODY, none));
		// httpGetData returns the body, but a path the server lacks gives an empty string rather
		// than null.
		assertTrue(tools.httpGetData("http://bcs.duapp.com/tvtext/TV%2Frbtv-hw.xml").contains("央视频道"));
		assertEquals("", tools.httpGetData("http://stream.example/api/missing.xml"));
		// The input is the GBK bytes of the text misread as ISO-8859-1. formatStr turns it back
		// into the original, and null becomes an empty string.
		assertEquals("睿播", HttpTools.formatStr(new String("睿播".getBytes("GBK"), "ISO-8859-1")));
		assertEquals("", HttpTools.formatStr(null));
		// decodeStr URL-decodes: "+" becomes a space and "%21" becomes "!". Null gives an empty
		// string.
		assertEquals("a b!", tools.decodeStr("a+b%21"));
		assertEquals("", tools.decodeStr(null));

		HttpReplay replay = HttpReplay.getInstance();
		// HttpReplay keeps the same contract: the body as text, an empty string for an empty body
		// and null when the connection fails.
		assertTrue(replay.httpPostData("http://stream.example/r/seg/cctv1-1900.xml", none).contains("cctv1-1900-2.ts"));
		assertEquals("", replay.httpPostData("http://stream.example/api/empty.txt", none));
		assertNull(replay.httpPostData(NOBODY, none));
	}

	@Test
	public void myTvLoadsItsListAndPlaysTheClipOfNow() {
		final MyTV myTV = new MyTV();
		FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
		// Hands MyTV its frame, the main-looper handler and the context, after which its list
		// arrives from the app's own thread.
		myTV.setINIT(frame, new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());
		final Time now = new Time();
		now.setToNow();
		// init fills the list first and picks the item after it.
		waitFor(() -> myTV.MyTextlist != null && myTV.it == now.hour / 4);
		// PLAY adds one VideoViewMyTV to the frame, and its file number is the index plus one: at
		// 14:30, clip 4.
		myTV.handlerTv.sendEmptyMessage(MyTV.PLAY);
		waitFor(() -> frame.getChildCount() == 1);
		VideoViewMyTV view = (VideoViewMyTV) frame.getChildAt(0);
		assertEquals("http://live.example/mytv/" + (now.hour / 4 + 1) + ".mp4", shadowOf(view).getVideoPath());
	}

	@Test
	public void guideReaderAnswersForShortAndOddPages() throws Exception {
		final String url = "http://stream.example/epg/cctv1.html";
		// More time slots than programme entries: the entries that there are show.
		serving("epg/cctv1.html", "<ul><li><span>00:00</span> 早间</li><li>广告</li><li>广告</li></ul><span>23:59</span><span>23:59</span>",
				() -> assertEquals(List.of("00:00 早间"), new HtmlReader(url, null).getEPG(url)));
		// A slot that is no clock time still answers, with no guide.
		final ArrayList<Object> answers = new ArrayList<Object>();
		// Only what 15 is unwrapped to its obj, so a null in answers is a what-15 answer carrying
		// no guide, never some other message.
		Handler handler = new Handler(Looper.getMainLooper(), message -> answers.add(message.what == 15 ? message.obj : message));
		// run is called directly on the test thread while the odd page is served. Its answer goes
		// through the main-looper handler, so waitFor is needed to deliver it.
		serving("epg/cctv1.html", "<ul><li><span>直播</span> 新闻:x</li></ul>", () -> new HtmlReader(url, handler).run());
		waitFor(() -> !answers.isEmpty());
		assertNull(answers.get(0));
	}

	/**
	 * Builds an instant on the next day with milliseconds zeroed, so the tests below land exactly
	 * on second boundaries.
	 */
	static long tomorrowAt(int hour, int minute, int second) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 1);
		day.set(Calendar.HOUR_OF_DAY, hour);
		day.set(Calendar.MINUTE, minute);
		day.set(Calendar.SECOND, second);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTimeInMillis();
	}

	@Test
	public void myTvStartsClipsOnTheirFirstSecondKeepsTheLastSlotAndWrapsAfterIt() throws Exception {
		// With MyText.xml answering 404, init gives null.
		serving("tvtext/TvXML/MyText.xml", null, () -> assertNull(new MyTV().init()));
		MyTV myTV = new MyTV();
		SystemClock.setCurrentTimeMillis(tomorrowAt(8, 0, 0));
		myTV.init();
		// At exactly 08:00:00 the index is 2, so a clip counts as current from its first second.
		assertEquals(2, myTV.it);
		SystemClock.setCurrentTimeMillis(tomorrowAt(23, 59, 59) + 500);
		myTV.init();
		// Half a second before midnight the index stays on the last slot, 6, instead of wrapping.
		assertEquals(6, myTV.it);

		// PREPARE during the last clip builds the spare view on the first.
		FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
		// Only the fields PREPARE draws on are filled in by hand, leaving the index at 6 from the
		// init above.
		myTV.frameLayout = frame;
		myTV.context = RuntimeEnvironment.getApplication();
		myTV.handler = new Handler(Looper.getMainLooper());
		myTV.handlerTv.sendEmptyMessage(MyTV.PREPARE);
		waitFor(() -> frame.getChildCount() == 1);
		// The spare view plays file 1, so preparing past the last clip wraps to the first.
		assertEquals("http://live.example/mytv/1.mp4", shadowOf((VideoView) frame.getChildAt(0)).getVideoPath());
	}
}
