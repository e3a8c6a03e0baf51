/*
 * Behaves exactly as VideoViewMyTV, passing both constructors straight through.
 */
package tv.lcr.demo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second my-TV clip view, the spare that MianView prepares the next clip in.
 */
public class VideoViewMyTV2 extends VideoViewMyTV {
	public VideoViewMyTV2(Context context) {
		super(context);
	}

	public VideoViewMyTV2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
