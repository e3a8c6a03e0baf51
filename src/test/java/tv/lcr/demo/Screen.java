/*
 * Gives every test class the server start, a clock set to the real time before each test, and
 * helpers that open MianView, act on the screen field and read back its views. open sets screen,
 * so the other instance helpers work only after open or launch. Each acting helper ends with
 * waitFor, which drains the main looper; results the app posts back from its own threads therefore
 * land before the test reads the views.
 */
package tv.lcr.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowVideoView;

import stubs.ContentServer;

/**
 * What the tests share: the stand-in content server, a device with Bluetooth on, and a main
 * looper run until the app's own threads have answered.
 */
public abstract class Screen {
	/**
	 * The address that open gives the shadow Bluetooth adapter.
	 */
	static final String MAC = "00:11:22:33:44:55";
	/** The screen that the helpers below read and act on. */
	Activity screen;

	/**
	 * Builds the row fresh from the adapter with a null convertView, so it reads rows that are not
	 * on screen too.
	 */
	static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textView1)).getText().toString();
	}

	String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	int visibility(int id) {
		return screen.findViewById(id).getVisibility();
	}

	ShadowVideoView video(int id) {
		return shadowOf((VideoView) screen.findViewById(id));
	}

	/**
	 * The static preTime fields of both screens are zeroed first, so an earlier click in the same
	 * test leaves no time state behind.
	 */
	void clickRow(int listId, int position) {
		MianView.preTime = 0;
		MaxView.preTime = 0;
		ListView list = (ListView) screen.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// A condition that already holds makes waitFor idle the main looper exactly once and
		// return.
		waitFor(() -> true);
	}

	/**
	 * Besides preTime, key also zeroes UPTime on both screens before sending the key.
	 */
	void key(int keyCode) {
		MianView.preTime = 0;
		MaxView.preTime = 0;
		MianView.UPTime = 0;
		MaxView.UPTime = 0;
		screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		waitFor(() -> true);
	}

	/**
	 * Sends only ACTION_DOWN, at point (10,10) inside the view.
	 */
	void touch(int id) {
		screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
		waitFor(() -> true);
	}

	@BeforeClass
	public static void startServer() throws Exception {
		ContentServer.start();
	}

	@Before
	public void setClock() {
		// android.text.format.Time reads the host's clock, which starts at 1970: set it to now.
		SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
	}

	/** MianView as the launcher starts it, once its channel list is in. */
	MianView launch() {
		final MianView activity = open();
		waitFor(() -> ((ListView) activity.findViewById(R.id.listView_jiemu)).getAdapter() != null);
		return activity;
	}

	/** MianView as the launcher starts it. */
	MianView open() {
		// Bluetooth is switched on with its address before the activity is built, because setup
		// runs the lifecycle through onResume at once.
		ShadowBluetoothAdapter bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter());
		bluetooth.setEnabled(true);
		bluetooth.setAddress(MAC);
		ActivityController<MianView> controller = Robolectric.buildActivity(MianView.class).setup();
		screen = controller.get();
		return controller.get();
	}

	static void click(View view) {
		view.performClick();
		waitFor(() -> true);
	}

	interface Body {
		void run() throws Exception;
	}

	/**
	 * Runs body while the content server answers path (under stubs/data) with text, or with 404
	 * where text is null; the file is put back afterwards.
	 */
	static void serving(String path, String text, Body body) throws Exception {
		// content.dir names the served directory. The file must already exist even when text is
		// null, since its bytes are read before anything else.
		Path file = Paths.get(System.getProperty("content.dir"), path);
		byte[] kept = Files.readAllBytes(file);
		if (text == null) {
			Files.delete(file);
		} else {
			Files.write(file, text.getBytes(StandardCharsets.UTF_8));
		}
		try {
			body.run();
		} finally {
			// The kept bytes are written back even if body throws, which also recreates a deleted
			// file.
			Files.write(file, kept);
		}
	}

	/**
	 * Clicks the channel at position in the list listId, after its replay address stops answering,
	 * and gives the first row of the today list that it reloads.
	 */
	String replayRowOnceFetchFails(MyHashMap<String, Object> channel, int listId, int position) {
		final ListView today = (ListView) screen.findViewById(R.id.listView_1);
		// The adapter object is kept so that a reload can be told apart by identity: the list gets
		// a new adapter.
		final Object before = today.getAdapter();
		// Changes the channel's map in place, so the click below reads the failing replay address.
		channel.put("urlreplay", "http://stream.example:9/none?date=");
		clickRow(listId, position);
		waitFor(() -> today.getAdapter() != before);
		return ((TextView) today.getAdapter().getView(0, null, today).findViewById(R.id.title)).getText().toString();
	}

	/** Runs the main looper for a second, so that the app's own threads have answered. */
	static void settle() {
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Runs the main looper until cond holds, for twenty seconds at most. */
	static void waitFor(BooleanSupplier cond) {
		// Polls every 20 ms, checking the condition after each idle. A timeout throws
		// AssertionError, so a stuck test fails instead of hanging.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
