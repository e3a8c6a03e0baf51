/*
 * Registers itself as its own prepared, error and completion listener and turns each callback into
 * a handler message. The live source rotation lives in onError and is steered by setTn, setloopTne
 * and setRorNow. failed counts failures so that the rotation stops once every other source has
 * been tried.
 */
package tv.lcr.demo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

import java.util.ArrayList;

/**
 * The live and replay player. It reports to the handler given by setHandler, by MianView's codes:
 * IMAGEVIEW_SHOW when an address is set (loading), GONE_TEXT when it is prepared, NEXTTN with arg1
 * the next source when a live source fails, 25 when there is none left to try, NEXT when a replay
 * segment ends, and CHANGE (live) or CHANGERE (replay) when touched.
 */
public class VideoViewMy extends VideoView implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
	private Handler handler;
	private int tn;
	private int tnCount;
	private boolean forward = true;
	private boolean loopTne;
	private boolean RorNow = true;
	private ArrayList<String> R;
	private int swithch;
	// Sources that failed since the last good start or the last setloopTne.
	private int failed;

	public VideoViewMy(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreparedListener(this);
		setOnErrorListener(this);
		setOnCompletionListener(this);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * The source now played, how many the channel has, and which way a failure moves on.
	 */
	public void setTn(int tn, int tnCount, boolean forward) {
		this.tn = tn;
		this.tnCount = tnCount;
		this.forward = forward;
	}

	public void setloopTne(boolean loopTne) {
		this.loopTne = loopTne;
		failed = 0;
	}

	/**
	 * True while a live channel plays, false during a replay.
	 */
	public void setRorNow(boolean RorNow) {
		this.RorNow = RorNow;
	}

	public void setR(ArrayList<String> R) {
		this.R = R;
	}

	public void setswithch(int swithch) {
		this.swithch = swithch;
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
		// Sent after the address has been handed to VideoView, once for every new address.
		send(MianView.IMAGEVIEW_SHOW, 0);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// A good start clears the count, so a later failure gets the full round of sources again.
		failed = 0;
		start();
		send(MianView.GONE_TEXT, 0);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// With tnCount 3 and loopTne on, a failure sends the next index: tn 2 forward gives (2 +
		// 1) % 3 = 0, and tn 0 backward gives (0 + 3 - 1) % 3 = 2. Once failed reaches 2, failed +
		// 1 = 3 is not below 3, so 25 is sent instead. Replay, or live play with loopTne off,
		// always sends 25.
		if (RorNow && loopTne && failed + 1 < tnCount) {
			failed++;
			send(MianView.NEXTTN, forward ? (tn + 1) % tnCount : (tn + tnCount - 1) % tnCount);
		} else {
			send(25, 0);
		}
		// Returning true marks the error as handled, so VideoView neither shows its own error
		// dialog nor goes on to the completion listener.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Live streams ignore completion; only replay moves on, to the next segment.
		if (!RorNow) {
			send(MianView.NEXT, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			send(RorNow ? MianView.CHANGE : MianView.CHANGERE, 0);
		}
		// Every touch is consumed, but only the press sends a message, so one tap sends one
		// message.
		return true;
	}

	private void send(int what, int arg1) {
		if (handler != null) {
			// arg2 is always 0; with no handler set, the message is dropped.
			handler.obtainMessage(what, arg1, 0).sendToTarget();
		}
	}
}
