/*
 * Plays a timed list of clips inside a FrameLayout, starting with the clip scheduled for the
 * current time. setINIT loads the list on a background thread. handlerTv handles PLAY, PREPARE,
 * NEXT, REMOVE and PAUSE, alternating between two VideoViewMyTV views so the following clip is
 * built while the current one plays. The index it and the flag OneOrTwo are shared by init, play
 * and handlerTv. The views and the delayed pause report to the handler given to setINIT.
 */
package tv.lcr.demo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class MyTV {
	Context context;
	FrameLayout frameLayout;
	VideoViewMyTV videoViewMy1;
	VideoViewMyTV videoViewMy2;
	ArrayList<HashMap<String, Object>> MyTextlist;
	Handler handler;
	String path;
	int it = 0;
	/**
	 * gethtml does blocking network I/O, so init runs on its own thread rather than the caller's.
	 */
	Runnable runnxml = new Runnable() {

		@Override
		public void run() {
			init();
		}
	};

	/**
	 * Stores the layout, handler and context that play and handlerTv use, then starts the
	 * download. play reads MyTextlist, so PLAY must be handled only after init has finished.
	 */
	protected void setINIT(FrameLayout frameLayout, Handler handler,
			Context context) {
		this.frameLayout = frameLayout;
		this.handler = handler;
		this.context = context;
		new Thread(runnxml).start();
	}

	/**
	 * Downloads the list XML, parses it with SaxMyText into MyTextlist and sets it to the item
	 * whose "ItemTime" (HH:MM:SS) range holds the current time. A list that cannot be had leaves
	 * MyTextlist null and it as it was.
	 */
	protected ArrayList<HashMap<String, Object>> init() {
		try {

			String urlXml = "http://bcs.duapp.com/tvtext/TvXML%2FMyText.xml?sign=MBO:YOUR_ACCESS_KEY:YOUR_SIGNATURE";
			SAXParser parser;
			SaxMyText parseXml;
			InputStream inStream;
			String dataString = gethtml(urlXml);
			parser = SAXParserFactory.newInstance().newSAXParser();
			parseXml = new SaxMyText();
			inStream = StringTOInputStream(dataString);
			// A parse error partway through is logged, and the list keeps whatever SaxMyText had
			// collected up to that point.
			try {
				parser.parse(inStream, parseXml);

			} catch (Exception e) {
				System.out.println("parseXml:" + parseXml);
				Log.e("parser", e.getMessage());
			}
			MyTextlist = parseXml.getList();

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (MyTextlist == null) {
			return MyTextlist;
		}

		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int hour = t.hour; // 0-23
		int minute = t.minute;
		int second = t.second;
		// Seconds since midnight, for example 14:05:30 gives 14*3600 + 5*60 + 30 = 50730.
		long sys = hour * 60 * 60 + minute * 60 + second;
		long startTime = 0;
		long nextTime = 0;
		for (int i = 0; i < MyTextlist.size(); i++) {
			// The last item has no successor: it is taken when no earlier item's range holds the
			// time.
			if ((i + 1) < MyTextlist.size()) {
				String[] start = ((String) MyTextlist.get(i).get("ItemTime"))
						.split(":");
				String[] next = ((String) MyTextlist.get(i + 1).get("ItemTime"))
						.split(":");

				// Each ItemTime needs three numeric parts separated by colons. Anything else
				// throws out of init, which is outside the try.
				startTime = Integer.valueOf(start[0]) * 60 * 60 + Integer.valueOf(start[1])
						* 60 + Integer.valueOf(start[2]);
				nextTime = Integer.valueOf(next[0]) * 60 * 60 + Integer.valueOf(next[1])
						* 60 + Integer.valueOf(next[2]);

			} else {
				it = i;
			}
			// The start is inclusive and the next start exclusive, so a clip's first second is its
			// own.
			if ((sys < nextTime) & (sys >= startTime)) {
				it = i;
				break;
			}
		}
		return MyTextlist;
	}

	/**
	 * Builds the first view, for clip it. It is given setFist(true) and the clip's ItemTime,
	 * whereas views built in PREPARE get setFist(false). An empty ItemURL shows a toast and builds
	 * no view.
	 */
	private void play() {
		path = (String) MyTextlist.get(it).get("ItemURL");
		if ("".equals(path)) {
			// Tell the user to provide a media file URL.
			Toast.makeText(
					context,
					" variable to your media file URL/path",
					Toast.LENGTH_LONG).show();

		} else {
			try {
				videoViewMy1 = new VideoViewMyTV(context);
				frameLayout.addView(videoViewMy1);
				videoViewMy1.setFist(true);
				videoViewMy1
						.setMyTextDate((String) MyTextlist.get(it).get(
								"ItemTime"));
				videoViewMy1.setHandler(handler);
				videoViewMy1.setVideoPath(path);
				videoViewMy1.setMediaController(new MediaController(context));
				videoViewMy1.requestFocus();
				videoViewMy1.start();
			} catch (Exception e) {

				Log.e("videoViewMy1", "error: " + e.getMessage(), e);
			}

		}
	}

	/**
	 * False while videoViewMy1 is the playing view and true while videoViewMy2 is. NEXT flips it,
	 * and PREPARE, REMOVE and PAUSE pick a view from it.
	 */
	boolean OneOrTwo = false;
	Runnable runnable2 = new Runnable() {
		@Override
		public void run() {
			try {
				// The spare view started in PREPARE is paused 300 ms later by sending PAUSE to the
				// handler passed to setINIT.
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			handler.sendEmptyMessage(PAUSE);
		}
	};
	protected static final int NEXT = 0;
	protected static final int PREPARE = 1;
	protected static final int REMOVE = 2;
	protected static final int PAUSE = 3;
	protected static final int PLAY = 4;
	/**
	 * Built with the no-argument constructor, so messages are handled on the Looper of the thread
	 * that creates MyTV.
	 */
	Handler handlerTv = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// The prepared spare starts while the current view pauses and hides. The flag is
			// flipped before REMOVE is sent, so REMOVE then selects the view that just stopped.
			case NEXT:
				if (OneOrTwo) {
					videoViewMy1.start();
					videoViewMy2.pause();
					videoViewMy2.setVisibility(View.GONE);
					OneOrTwo = false;
				} else {

					videoViewMy2.start();
					videoViewMy1.pause();
					videoViewMy1.setVisibility(View.GONE);
					OneOrTwo = true;
				}
				handler.sendEmptyMessage(REMOVE);
				Log.e("NEXT", "*********");
				break;
			case PREPARE:

				// Advances to the next item, after the last back to the first, before building the
				// spare view for it.
				it = (it + 1) % MyTextlist.size();
				path = (String) MyTextlist.get(it).get("ItemURL");
				// With 3 items, it = 2 becomes (2+1) % 3 = 0. If videoViewMy2 is playing, the
				// spare is rebuilt in videoViewMy1 with switch code 1; otherwise it goes into
				// videoViewMy2 with code 2.
				if (OneOrTwo) {
					videoViewMy1 = new VideoViewMyTV(context);

					frameLayout.addView(videoViewMy1);
					videoViewMy1.setswithch(1);
					videoViewMy1.setFist(false);
					videoViewMy1.setHandler(handler);
					videoViewMy1.setVideoPath(path);
					videoViewMy1
							.setMediaController(new MediaController(context));
					videoViewMy1.requestFocus();
					videoViewMy1.start();
				} else {

					videoViewMy2 = new VideoViewMyTV(context);
					frameLayout.addView(videoViewMy2);
					videoViewMy2.setswithch(2);
					videoViewMy2.setFist(false);
					videoViewMy2.setHandler(handler);
					videoViewMy2.setVideoPath(path);
					videoViewMy2
							.setMediaController(new MediaController(context));
					videoViewMy2.requestFocus();
					videoViewMy2.start();
				}
				new Thread(runnable2).start();
				Log.e("PREPARE", "--------------------------");
				break;
			case REMOVE:
				// Removes the view that is no longer current, as decided by the flag NEXT has
				// already flipped. Playback is stopped before the view leaves the layout.
				if (OneOrTwo) {
					videoViewMy1.stopPlayback();
					frameLayout.removeView(videoViewMy1);
				} else {
					videoViewMy2.stopPlayback();
					frameLayout.removeView(videoViewMy2);
				}
				break;
			case PAUSE:
				// Pauses the spare view: videoViewMy2 while OneOrTwo is false, and videoViewMy1
				// while it is true.
				if (OneOrTwo) {
					videoViewMy1.pause();
				} else {
					videoViewMy2.pause();
				}
				break;
			case PLAY:
				play();
				break;
			}
		};
	};

	/**
	 * Encodes as UTF-8, matching the decoding in gethtml, so the parser receives the text as it
	 * was downloaded.
	 */
	public static InputStream StringTOInputStream(String in) throws Exception {

		return new ByteArrayInputStream(in.getBytes("utf-8"));
	}

	/**
	 * Only a 5 s connect timeout is set. The whole body is decoded as UTF-8, and any status other
	 * than 200 throws, which leaves MyTextlist unchanged in init.
	 */
	public static String gethtml(String path) throws Exception {

		URL url = new URL(path);
		HttpURLConnection cons = (HttpURLConnection) url.openConnection();
		cons.setConnectTimeout(5 * 1000);
		cons.setRequestMethod("GET");
		if (cons.getResponseCode() == 200) {
			InputStream ImStream = cons.getInputStream();
			byte[] data = readInputStream(ImStream);
			Log.i("返回数据", new String(data, "utf-8"));

			return new String(data, "utf-8");
		} else {
			throw new Exception("数据错误");
		}
	}

	/**
	 * Copies the stream in 1 KB chunks until read returns -1, then closes the input. Closing a
	 * ByteArrayOutputStream has no effect, so toByteArray still works afterwards.
	 */
	public static byte[] readInputStream(InputStream ImStream) throws Exception {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = ImStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}

		ImStream.close();
		outStream.close();
		return outStream.toByteArray();
	}

}
