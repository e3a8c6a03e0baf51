package tv.lcr.demo;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import stubs.ContentServer;

/**
 * What the tests share: the stand-in content server, a device with Bluetooth on, and a main
 * looper run until the app's own threads have answered.
 */
public abstract class Screen {
	static final String MAC = "00:11:22:33:44:55";

	@BeforeClass
	public static void startServer() throws Exception {
		ContentServer.start();
	}

	/** MianView as the launcher starts it, once its channel list is in. */
	static MianView launch() {
		ShadowBluetoothAdapter bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter());
		bluetooth.setEnabled(true);
		bluetooth.setAddress(MAC);
		// android.text.format.Time reads the host's clock, which starts at 1970: set it to now.
		SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
		MianView.preTime = 0;
		MianView.UPTime = 0;
		ActivityController<MianView> controller = Robolectric.buildActivity(MianView.class).setup();
		final MianView activity = controller.get();
		waitFor(() -> ((android.widget.ListView) activity.findViewById(R.id.listView_jiemu)).getAdapter() != null);
		return activity;
	}

	static void click(View view) {
		view.performClick();
		waitFor(() -> true);
	}

	/** Runs the main looper until cond holds, for ten seconds at most. */
	static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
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
