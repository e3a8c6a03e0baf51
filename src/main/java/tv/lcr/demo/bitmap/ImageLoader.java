/*
 * DisplayImage shows a cached bitmap at once. Otherwise it queues a fetch on a pool of two worker
 * threads, caches the decoded result under its address, and posts it to the main looper to be set
 * on the view. The cache is a synchronized map because workers write to it while the main thread
 * reads it.
 */
package tv.lcr.demo.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures from the network: each is fetched off the main thread, kept in memory by its
 * address and set on its ImageView on the main thread.
 */
public class ImageLoader {
	private Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private ExecutorService executorService = Executors.newFixedThreadPool(2);
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	/**
	 * With cacheOnly set, a picture not yet in memory is not fetched.
	 */
	public void DisplayImage(final String url, final ImageView imageView, boolean cacheOnly) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else if (!cacheOnly) {
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					final Bitmap fetched = getBitmap(url);
					// A failed fetch is not cached, so a later call for the same address tries
					// again.
					if (fetched == null) {
						return;
					}
					memoryCache.put(url, fetched);
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(fetched);
						}
					});
				}
			});
		}
	}

	private Bitmap getBitmap(String url) {
		try {
			// The stream is closed in finally even when decoding throws. decodeStream gives null
			// for data it cannot decode, and any exception also ends as null.
			InputStream inStream = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(inStream);
			} finally {
				inStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
