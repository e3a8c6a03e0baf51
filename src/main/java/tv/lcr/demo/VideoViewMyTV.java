/*
 * Two instances take turns showing clips. setVideoPath re-arms a view, start reports the first
 * start of each clip, and onPrepared either seeks and starts the first clip or only reports
 * readiness, leaving the start to the caller. While playA is false every message is muted, and
 * setVideoPath sets it back to true.
 */
package tv.lcr.demo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A my-TV clip view. While active it reports to the handler given by setHandler, by MianView's
 * codes: GONE_TEXT when prepared, MYTVPAUSE when its clip first starts (the other view prepares the
 * next clip), NEXTTV when its clip ends and 25 on an error. The first clip seeks to the time that
 * has passed since its start.
 */
public class VideoViewMyTV extends VideoView implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
	private Handler handler;
	private boolean fist;
	private String startTime;
	private String nextTime;
	private int it;
	private int swithch;
	private boolean playA = true;
	// VideoView starts itself again once prepared and on surface changes: MYTVPAUSE comes once a
	// clip.
	private boolean started;

	public VideoViewMyTV(Context context) {
		this(context, null);
	}

	public VideoViewMyTV(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreparedListener(this);
		setOnErrorListener(this);
		setOnCompletionListener(this);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setFist(boolean fist) {
		this.fist = fist;
	}

	/**
	 * The clip's start time, "HH:MM:SS".
	 */
	public void setMyTextDate(String startTime) {
		setMyTextDate(startTime, null);
	}

	/**
	 * The clip's start time and the next clip's, "HH:MM:SS".
	 */
	public void setMyTextDate(String startTime, String nextTime) {
		this.startTime = startTime;
		this.nextTime = nextTime;
	}

	public void setit(int it) {
		this.it = it;
	}

	public void setswithch(int swithch) {
		this.swithch = swithch;
	}

	public void setplayA(boolean playA) {
		this.playA = playA;
	}

	@Override
	public void setVideoPath(String path) {
		// Both flags are reset before the new clip opens, so a view that was muted, or that
		// already reported its last clip, speaks again for this one.
		playA = true;
		started = false;
		super.setVideoPath(path);
	}

	@Override
	public void start() {
		super.start();
		if (!started) {
			started = true;
			send(MianView.MYTVPAUSE);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// A muted view ignores preparation entirely: it neither seeks, starts nor reports.
		if (!playA) {
			return;
		}
		if (fist) {
			Time t = new Time();
			t.setToNow();
			int now = t.hour * 60 * 60 + t.minute * 60 + t.second;
			// startTime must be set whenever fist is. nextTime may be null, which leaves the upper
			// bound open.
			int start = seconds(startTime);
			// At 13:30:00 now is 48600. With startTime "12:00:00" (43200) and nextTime "16:00:00"
			// (57600), the clip seeks to (48600 - 43200) * 1000 = 5400000 ms. Before the start, or
			// at or after nextTime, it plays from the beginning.
			if (now > start && (nextTime == null || now < seconds(nextTime))) {
				seekTo((now - start) * 1000);
			}
			// This is the first start since setVideoPath cleared started, so it also sends
			// MYTVPAUSE.
			start();
		}
		send(MianView.GONE_TEXT);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		send(25);
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		send(MianView.NEXTTV);
	}

	private static int seconds(String time) {
		// seconds("08:05:30") = 8 * 3600 + 5 * 60 + 30 = 29100. A string without three
		// colon-separated numbers throws.
		String[] hms = time.split(":");
		return Integer.valueOf(hms[0]) * 60 * 60 + Integer.valueOf(hms[1]) * 60 + Integer.valueOf(hms[2]);
	}

	private void send(int what) {
		if (playA && handler != null) {
			handler.sendEmptyMessage(what);
		}
	}
}
