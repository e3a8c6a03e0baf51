/*
 * Drives the app's VideoView subclasses directly through their shadow listeners. Every message
 * they send to one main-looper handler is recorded as a string, so each test compares the exact
 * sequence of what codes. The live tests cover error fallback across sources and the
 * mode-dependent completion and touch codes. The MyTV tests cover seeking the first clip to the
 * present time and sending 36 once per clip.
 */
package tv.lcr.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest extends Screen {
	/**
	 * Messages in arrival order; what 33 also records arg1, as "33:n".
	 */
	final List<String> got = new ArrayList<String>();
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			got.add(msg.what == 33 ? "33:" + msg.arg1 : String.valueOf(msg.what));
		}
	};

	/**
	 * Idles first so pending sends are delivered, then returns and clears, so each assert sees
	 * only what came since the last call.
	 */
	List<String> messages() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> copy = new ArrayList<String>(got);
		got.clear();
		return copy;
	}

	VideoViewMy live() {
		VideoViewMy view = new VideoViewMy(RuntimeEnvironment.getApplication(), null);
		view.setHandler(handler);
		return view;
	}

	@Test
	public void liveFailureMovesToUntriedSourcesThenGivesUp() {
		VideoViewMy view = live();
		ShadowVideoView shadow = shadowOf(view);
		// Each setTn call sets the state for the error after it. The three errors yield 33 with
		// arg1 0, then 33 with arg1 1, then 25.
		view.setTn(1, 3, false);
		view.setloopTne(true);
		shadow.getOnErrorListener().onError(null, 1, 0);
		view.setTn(0, 3, true);
		shadow.getOnErrorListener().onError(null, 1, 0);
		view.setTn(1, 3, true);
		shadow.getOnErrorListener().onError(null, 1, 0);
		assertEquals(List.of("33:0", "33:1", "25"), messages());

		// A good start makes every source worth a try again.
		shadow.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		shadow.getOnErrorListener().onError(null, 1, 0);
		// With setTn(1, 3, true) still in force, the same error that gave 25 before now gives 33
		// with arg1 2, after the 10 that the start sent.
		assertEquals(List.of("10", "33:2"), messages());

		// Without loopTne, or during a replay, a failure shows the error at once.
		view.setloopTne(false);
		shadow.getOnErrorListener().onError(null, 1, 0);
		view.setloopTne(true);
		view.setRorNow(false);
		shadow.getOnErrorListener().onError(null, 1, 0);
		assertEquals(List.of("25", "25"), messages());
	}

	@Test
	public void pathCompletionAndTouchReportByMode() {
		VideoViewMy view = live();
		view.setVideoPath("http://live.example/a.m3u8");
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// In live mode completion sends 2, and a down-up pair sends a single 20.
		assertEquals(List.of("2", "20"), messages());
		view.setRorNow(false);
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// After setRorNow(false), completion sends 30 and a down alone sends 31.
		assertEquals(List.of("30", "31"), messages());
	}

	/**
	 * Formats seconds since midnight, e.g. 3725 gives "01:02:05".
	 */
	static String clock(int seconds) {
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	@Test
	public void myTvFirstClipSeeksToNowAndReportsWhileActive() {
		Time t = new Time();
		t.setToNow();
		int now = t.hour * 3600 + t.minute * 60 + t.second;
		// Within the day's first 200 seconds the clock is moved forward so that now minus 200
		// stays non-negative in the clock strings below.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + (now < 200 ? 200 - now : 0) * 1000L);
		now = Math.max(now, 200);

		VideoViewMyTV view = new VideoViewMyTV(RuntimeEnvironment.getApplication());
		ShadowVideoView shadow = shadowOf(view);
		view.setHandler(handler);
		view.setFist(true);
		// The clip began 100 s ago, so preparing seeks to about 100000 ms; 3 s of slack covers
		// time passing.
		view.setMyTextDate(clock(now - 100));
		view.setVideoPath("http://live.example/mytv/1.mp4");
		shadow.getOnPreparedListener().onPrepared(null);
		assertTrue(Math.abs(view.getCurrentPosition() - 100000) < 3000);
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		assertEquals(List.of("36", "10"), messages());

		// Past the next clip's start there is no seek; a spare clip is only prepared.
		VideoViewMyTV2 spare = new VideoViewMyTV2(RuntimeEnvironment.getApplication());
		spare.setHandler(handler);
		spare.setFist(true);
		spare.setMyTextDate(clock(now - 200), clock(now - 100));
		shadowOf(spare).getOnPreparedListener().onPrepared(null);
		// With two past times given, preparing does not seek and the position stays 0.
		assertEquals(0, spare.getCurrentPosition());
		spare.setFist(false);
		shadowOf(spare).getOnPreparedListener().onPrepared(null);
		// The spare sends 36 then 10 when first prepared, and another 10 when prepared again after
		// setFist(false).
		assertEquals(List.of("36", "10", "10"), messages());

		shadow.getOnCompletionListener().onCompletion(null);
		shadow.getOnErrorListener().onError(null, 1, 0);
		view.setplayA(false);
		view.start();
		shadow.getOnCompletionListener().onCompletion(null);
		shadow.getOnErrorListener().onError(null, 1, 0);
		shadow.getOnPreparedListener().onPrepared(null);
		// These six calls yield only two messages, 34 and 25.
		assertEquals(List.of("34", "25"), messages());
		view.setVideoPath("http://live.example/mytv/2.mp4");
		shadow.getOnCompletionListener().onCompletion(null);
		// After a new path, completion sends 34 again.
		assertEquals(List.of("34"), messages());
	}

	@Test
	public void myTvSendsThirtySixOnceForEachClip() {
		VideoViewMyTV view = new VideoViewMyTV(RuntimeEnvironment.getApplication());
		view.setHandler(handler);
		view.setVideoPath("http://live.example/mytv/1.mp4");
		view.start();
		view.start();
		view.setVideoPath("http://live.example/mytv/2.mp4");
		view.start();
		// Two starts on the same path send 36 once; a new path sends it once more.
		assertEquals(List.of("36", "36"), messages());
	}
}
