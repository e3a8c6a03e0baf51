/*
 * Launches MianView and dumps it: the category and channel rows as text, then every visible
 * non-blank TextView found by walking the window, then a native-graphics rendering of the decor
 * view as a PNG.
 */
package tv.lcr.demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, on the stand-in content server, and prints what the main
 * screen shows; its picture goes to target/mianview.png. Not a test: run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends Screen {
	@Test
	public void start() throws Exception {
		// The launcher intent is resolved only to print which activity the manifest starts; launch
		// itself builds MianView directly.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tv.lcr.demo");
		System.out.println("Launcher: " + launcher.getComponent().getClassName());
		MianView activity = launch();
		ListView categories = (ListView) activity.findViewById(R.id.listView_suoyin);
		for (int i = 0; i < categories.getAdapter().getCount(); i++) {
			System.out.println("Category " + row(categories, i));
		}
		ListView channels = (ListView) activity.findViewById(R.id.listView_jiemu);
		for (int i = 0; i < channels.getAdapter().getCount(); i++) {
			System.out.println("Channel  " + row(channels, i));
		}
		View window = activity.getWindow().getDecorView();
		print(window);
		// The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw produce
		// real pixels, and the target directory must exist for the write to succeed.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/mianview.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the window: target/mianview.png");
	}

	/**
	 * Skips hidden subtrees whole and prints a text with its resource entry name, or an empty name
	 * when it has no id. It does not descend into ListViews, whose rows were printed above.
	 */
	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			System.out.println("Text " + id + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup && !(view instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
