/*
 * Runs a full-screen player for live TV channels and their replays, with overlay panels for
 * categories, channels, a programme guide and a pager of seven replay days. Playback position is
 * restored from the App object in onCreate and saved back to it on BACK, together with result code
 * 210. Network work runs on short-lived worker threads: guide text, the seven day lists and the
 * replay segment list. Each worker stores its results in fields and posts a message, and the
 * single handler applies it on the main thread. D-pad up and down change channel, left and right
 * change source. Timer threads driven by flags shared through App hide the overlays, the source
 * label and the buffering hints.
 */
package tv.lcr.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

/**
 * The activity is also the check listener of the day tab group, which iniVariable registers, so
 * tab changes arrive in onCheckedChanged.
 */
@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class MaxView extends Activity implements RadioGroup.OnCheckedChangeListener {
	private VideoViewMy mVideoView1;
	RelativeLayout layout_Progress;
	private FrameLayout frameLayout_Item;
	private LinearLayout index;
	private RadioGroup mRadioGroup;
	private ViewPager mViewPager;
	private ArrayList<View> mViews;
	private MediaController mediaController;
	// Static, so the one-second channel-click window survives from one instance of this screen to
	// the next.
	public static long preTime = 0;
	// Timestamp of the last accepted or dropped D-pad press; each of the four direction keys drops
	// a press that comes within 700 ms of it.
	public static long UPTime = 0;
	Button full;
	Button help;
	Button button_rePlay2;
	ImageView imageView_kong2;
	TextView textView_Progress;
	TextView textView_error;
	ListView listViewItem;
	ListView listViewIndex;
	TranslateAnimation animationleft;
	TranslateAnimation animationUp;
	TranslateAnimation animationUp2;
	TranslateAnimation animationRight;
	// Index in epgList of the row whose play time equals the next programme's time; the handler
	// fills the three lower guide rows from the rows after it.
	int epgInt;
	private TextView textView_epg0;
	private TextView textView_epg1;
	private TextView textView_epg2;
	private TextView textView_epg3;
	private TextView textView_epg4;
	private TextView textView_epg5;
	private TextView textView_epg11;
	private TextView textView_epg22;
	private TextView textView_epg33;
	private TextView textView_epg44;
	private TextView textView_epg55;
	TextView textView_yuan;
	TextView textView_Item;
	private LinearLayout LinearLayout_radioGroup2;
	private ListView listView_1;
	private ListView listView_2;
	private ListView listView_3;
	private ListView listView_4;
	private ListView listView_5;
	private ListView listView_6;
	private ListView listView_7;
	private View view1;
	private View view2;
	private View view3;
	private View view4;
	private View view5;
	private View view6;
	private View view7;
	private ProgressBar progressBar_re;
	RadioButton radioButton11;
	RadioButton radioButton12;
	RadioButton radioButton13;
	RadioButton radioButton14;
	RadioButton radioButton15;
	RadioButton radioButton16;
	RadioButton radioButton17;
	RadioButton radioButton18;
	// Rows of the full guide for the current channel, taken from the parsed map's "list" entry.
	private ArrayList<EpgBean> epgList;
	// Map built by the guide parser; runnable_Epg reads its "nowPlay", "nextPlay" and "list"
	// entries.
	private MyHashMap<String, Object> epgMap;
	// Today and the six days before it, formatted "yyyy-MM-dd " with a trailing space; they label
	// the day tabs and, trimmed, end the day-list URLs built in replayOn.
	String nowData;
	String yesterday;
	String yesterday2;
	String yesterday3;
	String yesterday4;
	String yesterday5;
	String yesterday6;
	// Written by replayOn with a day-list URL and by the replay click listeners with a segment
	// URL; each writer reads it back soon after, on its own thread.
	String urlreplay;
	MyHashMap<String, Object> replayMap;
	// Result slot of replayOn, reset to null at the start of each call.
	ArrayList<RePlayBean> listReplay;
	RelativeLayout relativeLayout_epg;
	ReplayAdapter replayAdapter1;
	ReplayAdapter replayAdapter2;
	ReplayAdapter replayAdapter3;
	ReplayAdapter replayAdapter4;
	ReplayAdapter replayAdapter5;
	ReplayAdapter replayAdapter6;
	ReplayAdapter replayAdapter7;
	// Day lists in tab order, lis1 for today through lis7 for six days back; runReplay fills them
	// and DATAOK binds each to its ListView.
	ArrayList<RePlayBean> lis1;
	ArrayList<RePlayBean> lis2;
	ArrayList<RePlayBean> lis3;
	ArrayList<RePlayBean> lis4;
	ArrayList<RePlayBean> lis5;
	ArrayList<RePlayBean> lis6;
	ArrayList<RePlayBean> lis7;
	MyAdapter myAdapter;
	ClassAdapter classAdapter;
	// Channels of the playing category; each map is read for "ItemName", "urlepg", "urlreplay",
	// "Itemreplay" and "urllist".
	ArrayList<MyHashMap<String, Object>> listItem;
	// Segments of the replay now playing, each a map with a "videoUrl"; PlayReURL starts at index
	// 0 and NEXT steps through the rest.
	ArrayList<MyHashMap<String, Object>> ReplayUrlArray;
	int ItemTn;
	int pn;
	String epgTime;
	String epgPlay;
	String epgTime1;
	String epgPlay1;
	String epgTime2;
	int myIndexX;
	int myItemX;
	long s_KB;
	long new_KB;
	long old_KB;
	Thread thread4;
	// Category index of the playing channel; clickTemp holds the category that is shown, which can
	// differ.
	int indexItem;
	int item;// 记录播放中的item
	int nowTn = 0;// 记录播放中的哪一个源
	int first;
	String surl;
	// True while the guide panel is the lower overlay and false while the day pager is; vanish and
	// emerge choose which one to move by it.
	boolean vaENG = true;
	RePlayBean rePlayBeanNull;
	Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};
	// Guide URL for runnable_Epg; epgOn sets it just before starting each guide thread.
	String urlString = null;
	Thread threadEpg;
	Runnable runnable_Epg = new Runnable() {
		// Empty parameter list sent with every guide request.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		String dataString = null;

		// One thread at a time, each reading urlString as it starts, so the last channel's guide
		// is the one that stays.
		public synchronized void run() {
			try {
				dataString = String.valueOf(HttpTools.getInstance().httpPostData(urlString,
						list));
				// No answer, or the text "null", is treated as "no EPG". NOEPG shows the
				// no-data text, and EPG shows the parsed rows.
				if (!dataString.equals("null")) {
					// 创建一个解析XML的工厂对象
					SAXParserFactory parserFactory = SAXParserFactory
							.newInstance();
					// 创建SAXParser对象（内部封装好了一个SAX解析的对象）
					SAXParser parser = parserFactory.newSAXParser();
					// 创建一个SaxEPGXml对象
					SaxEPGXml parseXml = new SaxEPGXml();
					// The response text is turned into UTF-8 bytes for the SAX parser.
					InputStream stream = StringTOInputStream(dataString);
					// Parse errors are dropped here, so epgMap is still read from the parser
					// object after a failed parse.
					try {
						// 解析时会触发事件，调用处理类（SaxEPGXml）里面的方法
						parser.parse(stream, parseXml);
					} catch (Exception e) {
					}
					// 集合对象
					epgMap = parseXml.getMap();
				}
				if (dataString.equals("null")
						|| epgMap.get("nowPlay").toString().equals("")) {
					handler.sendEmptyMessage(MianView.NOEPG);
				} else {
					// Splits at the first space only, so titles keep their spaces: "abcde19:30
					// News Hour" gives "abcde19:30" and "News Hour". substring(5) then drops the
					// first five characters, leaving "19:30".
					String[] epgArray = epgMap.get("nowPlay").toString()
							.split(" ", 2);
					epgTime = epgArray[0].substring(5);
					epgPlay = epgArray[1];
					String[] epgArray1 = epgMap.get("nextPlay").toString()
							.split(" ", 2);
					epgTime1 = epgArray1[0].substring(5);
					epgPlay1 = epgArray1[1];
					// Same value as epgTime1; it is the key used to find the next programme in the
					// full list.
					epgTime2 = epgArray1[0].substring(5);
					epgList = epgMap.get("list");
					// Every match overwrites epgInt, so with repeated times the last matching row
					// wins; with no match epgInt keeps its previous value, 0 at first.
					for (int i = 0; i < epgList.size(); i++) {
						if (epgList.get(i).getPlayTime().equals(epgTime2)) {
							epgInt = i;
						}
					}
					handler.sendEmptyMessage(MianView.EPG);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("e", "Error: " + e.toString());
			}
		};
	};

	// Channel click: switches to live mode, restarts at source 0 and reloads the EPG. The category
	// shown becomes the playing one. An "Itemreplay" of "0" disables the replay button, "1"
	// reloads the day lists, and any other value leaves the button as it was. A click inside the
	// one-second window that onClickItem starts is dropped whole, so the channel shown stays the
	// one playing; it also moves the window on, so clicks at 0, 900 and 1800 ms play only the first.
	ListView.OnItemClickListener clickListenerItem = new ListView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {
			// Compared with the static preTime, which onClickItem sets, so the window counts from
			// the last accepted or dropped click.
			long nowTime = System.currentTimeMillis();
			if (nowTime - preTime < 1000) {
				preTime = nowTime;
				return;
			}
			// The replay flag, RorN and tnStop are set to their live values before playback
			// starts; tnStop true lets left and right switch sources again.
			app.setReplay(true);
			App.RorN = true;
			tnStop = true;
			progressBar_re.setVisibility(View.VISIBLE);
			// kb true picks the short rate text in message 22 until message 24 clears it again.
			kb = true;
			indexItem = clickTemp;
			listItem = MianView.listClassesIndex.get(indexItem).get("TVItemlist");
			item = position;
			nowTn = 0;
			// shua is false only while a hide timer runs; setting sleepStop then gives that timer
			// another 5 s pass instead of starting a second one.
			if (!shua) {
				App.sleepStop = true;
			}
			// onClickItem and epgOn both read listItem.get(item), so listItem, item and nowTn must
			// be set before these two calls.
			onClickItem(item);
			epgOn();
			vaENG = true;
			// Brings the guide panel back up from 700 px below in 50 ms and hides the day pager,
			// since a new channel shows its guide first.
			animationUp = new TranslateAnimation(0, 0, 700, 0);
			animationUp.setDuration(50);
			animationUp.setFillAfter(true);
			relativeLayout_epg.setAnimation(animationUp);
			LinearLayout_radioGroup2.setVisibility(View.GONE);
			String replay = listItem.get(item).get("Itemreplay").toString();
			if (replay.equals("0")) {
				button_rePlay2.setText("没有回放");
				button_rePlay2.setClickable(false);
			} else if (replay.equals("1")) {
				button_rePlay2.setText("回放");
				button_rePlay2.setClickable(true);
				// The seven day lists stay hidden until DATAOK binds the new channel's data and
				// shows them.
				listView_1.setVisibility(View.GONE);
				listView_2.setVisibility(View.GONE);
				listView_3.setVisibility(View.GONE);
				listView_4.setVisibility(View.GONE);
				listView_5.setVisibility(View.GONE);
				listView_6.setVisibility(View.GONE);
				listView_7.setVisibility(View.GONE);
				new Thread(runReplay).start();
			}
		}
	};
	// Fetches today's list and the six days before it one after another on this thread, then posts
	// DATAOK so the adapters are built on the main thread.
	Runnable runReplay = new Runnable() {
		@Override
		public void run() {
			progressBar_re.setVisibility(View.VISIBLE);
			lis1 = replayOn(nowData);
			lis2 = replayOn(yesterday);
			lis3 = replayOn(yesterday2);
			lis4 = replayOn(yesterday3);
			lis5 = replayOn(yesterday4);
			lis6 = replayOn(yesterday5);
			lis7 = replayOn(yesterday6);
			handler.sendEmptyMessage(MianView.DATAOK);
		}
	};
	// Raw response text shared by replayOn and runReplayURL.
	String replayString = null;
	// Category shown in the channel list; -1 until init sets it to the playing category.
	private int clickTemp = -1;

	// Category click: shows that category's channels, its index kept in clickTemp. listItem, item
	// and indexItem stay on the playing channel, highlighted only in its own category.
	ListView.OnItemClickListener clickListenerIndex = new ListView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (!shua) {
				App.sleepStop = true;
			}
			clickTemp = position;
			// The category list marks the clicked row; notifyDataSetChanged redraws it.
			classAdapter.setSeclection(position);
			classAdapter.notifyDataSetChanged();
			myAdapter = new MyAdapter(App.context, MianView.listClassesIndex.get(position).get("TVItemlist"),
					position == indexItem ? item : -1);
			// A new adapter per click; the click and scroll listeners stay on the ListView.
			listViewItem.setAdapter(myAdapter);
			listViewItem.setOnItemClickListener(clickListenerItem);
			listViewItem.setDivider(null);
		}
	};

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			// Replay button: shows the day pager in place of the guide, which slides 700 px down
			// over 100 ms, and labels the seven tabs with their dates and the last tab for the
			// guide.
			case R.id.button_rePlay2:
				if (!shua) {
					App.sleepStop = true;
				}
				LinearLayout_radioGroup2.setVisibility(View.VISIBLE);
				animationUp = new TranslateAnimation(0, 0, 0, 700);
				animationUp.setDuration(100);
				animationUp.setFillAfter(true);
				relativeLayout_epg.setAnimation(animationUp);
				// From here on vanish and emerge treat the day pager as the lower overlay.
				vaENG = false;
				radioButton11.setText(nowData);
				radioButton12.setText(yesterday);
				radioButton13.setText(yesterday2);
				radioButton14.setText(yesterday3);
				radioButton15.setText(yesterday4);
				radioButton16.setText(yesterday5);
				radioButton17.setText(yesterday6);
				radioButton18.setText("节目表");
				break;
			// Full button: shows all overlays and arranges for them to hide again after the timer.
			case R.id.button_full1:
				// The button stays disabled until VANISH hides the overlays, so only one hide
				// timer is started from here.
				full.setClickable(false);
				// kis true lets a running or new timer post VANISH; offVanish true makes the next
				// BACK hide the overlays instead of closing the screen.
				kis = true;
				offVanish = true;
				// When app.isReplay() is false the day pager is shown on the page saved in
				// app.getRebutten() rather than the guide.
				if (!app.isReplay()) {
					vaENG = false;
					radioButton11.setText(nowData);
					radioButton12.setText(yesterday);
					radioButton13.setText(yesterday2);
					radioButton14.setText(yesterday3);
					radioButton15.setText(yesterday4);
					radioButton16.setText(yesterday5);
					radioButton17.setText(yesterday6);
					radioButton18.setText("节目表");
					mViewPager.setCurrentItem(app.getRebutten());
				}
				emerge();
				// Both branches set sleepStop; if a timer is already running it only gains a pass,
				// otherwise a new vanishRun thread starts with sleepStop already true, so its loop
				// runs at least once.
				if (!shua) {
					App.sleepStop = true;
				} else {
					App.sleepStop = true;
					thread4 = new Thread(vanishRun);
					thread4.start();
				}
				break;
			default:
				break;
			}
		}
	};

	// Overlay hide timer: each pass clears sleepStop and sleeps 5 s, and the loop repeats if any
	// input set sleepStop during the sleep. A start at 0 s with a touch at 3 s ends the first pass
	// at 5 s, runs a second pass and posts VANISH at 10 s.
	Runnable vanishRun = new Runnable() {
		public void run() {
			try {
				while (App.sleepStop) {
					// shua false marks a timer as running, which is what every other input handler
					// checks before extending it.
					shua = false;
					System.out.println("thread4----------------thread4");
					App.sleepStop = false;
					Thread.sleep(5000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// kis is false when BACK has already hidden the overlays or closed the screen, so a
			// pending timer then skips VANISH. The flag is reset afterwards so the next timer
			// works.
			if (kis) {
				handler.sendEmptyMessage(MianView.VANISH);
			}
			// Both flags go back to true after the timer ends, ready for the next full-button
			// press.
			kis = true;
			shua = true;
		}
	};
	// True when no hide timer is running.
	boolean shua = true;
	// Cleared by BACK so a pending timer skips VANISH.
	boolean kis = true;
	// Chooses between the short and the long buffering rate text in message 22.
	boolean kb = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		first = 1;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview);
		// fist true makes the first DATAOK call restoreReplay, so a saved replay selection is
		// shown once.
		fist = true;
		// Position, source index, URL and segment list are restored from App, where BACK or
		// message 44 stored them.
		app = (App) getApplication();
		intent = getIntent();
		item = app.getItem();
		indexItem = app.getIndexItem();
		nowTn = app.getNowTn();
		surl = app.getNowsur();
		// The restored segment list lets NEXT continue a replay that was playing before this
		// screen opened.
		ReplayUrlArray = app.getReplayUrlArray();
		// iniVariable must run before init: init may start runReplay, whose DATAOK uses the
		// day lists and their pager created there.
		iniVariable();
		init();
		// Hides the system bar by setting its flag bit; see setSystemBarVisible.
		setSystemBarVisible(this, false);
		// Plays the restored URL; init has already built myAdapter, which changdateOne highlights.
		changdateOne();
		// Loads the guide of the restored channel.
		epgOn();
	}

	// Gives overlay text a 0.5 stroke width and a black shadow offset 1 px left and 1.5 px up.
	private void textName(TextView name) {
		TextPaint tp1 = name.getPaint();
		tp1.setStrokeWidth(0.5f);
		tp1.setShadowLayer(0.1f, -1, -1.5f, Color.BLACK);
	}

	private void init() {
		// Rate sampling starts 1 s after creation and repeats every 500 ms; old_KB is the baseline
		// for the first sample.
		timer = new Timer();
		old_KB = getUidRxBytes();
		timer.schedule(task, 1000, 500);
		progressBar_re = (ProgressBar) findViewById(R.id.progressBar_re2);
		mediaController = new MediaController(MaxView.this);
		mVideoView1 = (VideoViewMy) findViewById(R.id.surface_view99);
		layout_Progress = (RelativeLayout) findViewById(R.id.layout_Progress);
		frameLayout_Item = (FrameLayout) findViewById(R.id.frameLayout_Intem);
		index = (LinearLayout) findViewById(R.id.linearLayout_Index);
		relativeLayout_epg = (RelativeLayout) findViewById(R.id.relativeLayout_epg2);
		full = (Button) findViewById(R.id.button_full1);
		full.setOnClickListener(clickListener);
		help = (Button) findViewById(R.id.button_bang);
		button_rePlay2 = (Button) findViewById(R.id.button_rePlay2);
		button_rePlay2.setOnClickListener(clickListener);
		textView_Progress = (TextView) findViewById(R.id.textView_Progress);
		textView_error = (TextView) findViewById(R.id.textView_error);
		imageView_kong2 = (ImageView) findViewById(R.id.imageView_kong2);
		// The video view gets this handler so its messages arrive in handleMessage.
		mVideoView1.setHandler(handler);
		listViewItem = (ListView) findViewById(R.id.listViewItem);
		listViewIndex = (ListView) findViewById(R.id.listViewIndex);
		textView_epg0 = (TextView) findViewById(R.id.textView_epg0);
		textView_epg1 = (TextView) findViewById(R.id.textView_epg1);
		textView_epg2 = (TextView) findViewById(R.id.textView_epg2);
		textView_epg3 = (TextView) findViewById(R.id.textView_epg3);
		textView_epg4 = (TextView) findViewById(R.id.textView_epg4);
		textView_epg5 = (TextView) findViewById(R.id.textView_epg5);
		textView_epg11 = (TextView) findViewById(R.id.textView_epg11);
		textView_epg22 = (TextView) findViewById(R.id.textView_epg22);
		textView_epg33 = (TextView) findViewById(R.id.textView_epg33);
		textView_epg44 = (TextView) findViewById(R.id.textView_epg44);
		textView_epg55 = (TextView) findViewById(R.id.textView_epg55);
		textView_yuan = (TextView) findViewById(R.id.textView1_yuan);
		textView_Item = (TextView) findViewById(R.id.textView_Item);
		textName(textView_epg0);
		textName(textView_epg1);
		textName(textView_epg2);
		textName(textView_epg3);
		textName(textView_epg4);
		textName(textView_epg5);
		textName(textView_Item);
		textName(textView_yuan);
		textName(textView_Progress);
		textName(textView_error);
		// Calendar.add moves back one day at a time and carries month and year changes, so the
		// seven dates are consecutive days ending today.
		Calendar cal = Calendar.getInstance();
		nowData = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterday = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterday2 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterday3 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterday4 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterday5 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterday6 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		int[] location = new int[2];
		frameLayout_Item.getLocationInWindow(location);
		myIndexX = location[0];
		index.getLocationInWindow(location);
		myItemX = location[0];
		// The overlays start hidden; the full button brings them back.
		vanish();
		// indexItem and item come from App, so they must still be valid for
		// MianView.listClassesIndex or these lookups throw.
		listItem = MianView.listClassesIndex.get(indexItem).get("TVItemlist");
		myAdapter = new MyAdapter(getApplicationContext(), listItem, item);
		listViewItem.setAdapter(myAdapter);
		listViewItem.setOnItemClickListener(clickListenerItem);
		listViewItem.setOnScrollListener(scrollListener);
		classAdapter = new ClassAdapter(getApplicationContext(),
				MianView.listClassesIndex);
		// Shown and playing categories start equal, so changdate highlights the playing channel.
		classAdapter.setSeclection(indexItem);
		clickTemp = indexItem;
		listViewIndex.setAdapter(classAdapter);
		listViewIndex.setOnItemClickListener(clickListenerIndex);
		listViewIndex.setOnScrollListener(scrollListener);
		// "0" disables the replay button, "1" starts fetching the day lists, and any other value
		// leaves the button as the layout set it.
		String replay = listItem.get(item).get("Itemreplay").toString();
		if (replay.equals("0")) {
			button_rePlay2.setText("没有回放");
			button_rePlay2.setClickable(false);
		} else if (replay.equals("1")) {
			button_rePlay2.setText("回放");
			button_rePlay2.setClickable(true);
			new Thread(runReplay).start();
		}
		// Placeholder row with empty time, a loading text and no URL.
		rePlayBeanNull = new RePlayBean();
		rePlayBeanNull.setPlayTime("");
		rePlayBeanNull.setTvProgram("正在加载");
		rePlayBeanNull.setPlayUrl(null);
	}

	// Slides the category list left and the channel list right by 1000 px over 1 s. setFillAfter
	// keeps them off-screen before they are set to GONE. panelsShown false records the hidden state
	// for EorR.
	private void vanish() {
		panelsShown = false;
		animationleft = new TranslateAnimation(0, 1000, 0, 0);
		animationleft.setDuration(1000);
		animationleft.setFillAfter(true);
		frameLayout_Item.setAnimation(animationleft);

		animationRight = new TranslateAnimation(0, -1000, 0, 0);
		animationRight.setDuration(1000);
		animationRight.setFillAfter(true);
		index.setAnimation(animationRight);

		if (vaENG) {
			animationUp = new TranslateAnimation(0, 0, 0, 700);
			animationUp.setDuration(1000);
			animationUp.setFillAfter(true);
			relativeLayout_epg.setAnimation(animationUp);
		} else {
			LinearLayout_radioGroup2.setVisibility(View.GONE);
		}
		listViewItem.setVisibility(View.GONE);
		listViewIndex.setVisibility(View.GONE);
	}

	// Reverse of vanish in 50 ms: lists slide back from 1000 px away and the lower overlay, chosen
	// by vaENG, reappears.
	private void emerge() {
		panelsShown = true;
		animationRight = new TranslateAnimation(-1000, 0, 0, 0);
		animationRight.setDuration(50);
		animationRight.setFillAfter(true);
		index.setAnimation(animationRight);

		animationleft = new TranslateAnimation(1000, 0, 0, 0);
		animationleft.setDuration(50);
		animationleft.setFillAfter(true);
		frameLayout_Item.setAnimation(animationleft);

		if (vaENG) {
			animationUp = new TranslateAnimation(0, 0, 700, 0);
			animationUp.setDuration(50);
			animationUp.setFillAfter(true);
			relativeLayout_epg.setAnimation(animationUp);
		} else {
			LinearLayout_radioGroup2.setVisibility(View.VISIBLE);
		}
		listViewItem.setVisibility(View.VISIBLE);
		listViewIndex.setVisibility(View.VISIBLE);
	}

	// Each call starts a new EPG thread reading urlString, so urlString must be set before start.
	// The rows are blanked until EPG or NOEPG arrives.
	private void epgOn() {
		// Read before the thread starts, because runnable_Epg takes urlString when its run begins.
		urlString = listItem.get(item).get("urlepg").toString();
		threadEpg = new Thread(runnable_Epg);
		threadEpg.start();
		// The first guide row shows the channel name at once, before any network answer.
		textView_epg0.setText(listItem.get(item).get("ItemName").toString());
		textView_epg1.setText(" ");
		textView_epg2.setText(" ");
		textView_epg3.setText(" ");
		textView_epg4.setText(" ");
		textView_epg5.setText(" ");
		textView_epg11.setText("");
		textView_epg22.setText("");
		textView_epg33.setText("");
		textView_epg44.setText("");
		textView_epg55.setText("");
	}

	// getBytes with a charset name throws a checked exception, hence the throws clause.
	public static InputStream StringTOInputStream(String in) throws Exception {

		return new ByteArrayInputStream(in.getBytes("utf-8"));
	}

	// Worker threads only post messages; all view changes in this class are meant to run here, on
	// the main thread.
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Buffering begins: shows the overlay and starts myRunnable with threadisStop true, so
			// the source hint follows if buffering lasts.
			case MianView.IMAGEVIEW_SHOW:
				imageView_kong2.setVisibility(View.VISIBLE);
				layout_Progress.setVisibility(View.VISIBLE);
				textView_Progress.setText("亲.....偶马上就来");
				App.threadisStop = true;
				new Thread(myRunnable).start();
				break;
			// Shows the overlay and sets threadisStop without starting a new hint thread.
			case MianView.YUAN_SHOW:
				App.threadisStop = true;
				imageView_kong2.setVisibility(View.VISIBLE);
				layout_Progress.setVisibility(View.VISIBLE);
				break;
			// Buffering ends: hides the overlay; clearing threadisStop also stops a waiting
			// myRunnable.
			case MianView.GONE_TEXT:
				imageView_kong2.setVisibility(View.GONE);
				layout_Progress.setVisibility(View.GONE);
				App.threadisStop = false;
				break;
			// Shows the network error text; errorRunnable hides it again about 1 s later through
			// message 23.
			case MianView.ERROR:
				textView_error.setText("Sorry...网络不给力..偶帮不了你了");
				textView_error.setVisibility(View.VISIBLE);
				layout_Progress.setVisibility(View.GONE);
				new Thread(errorRunnable).start();
				break;
			// The full button was disabled when the timer started and becomes usable again once
			// the overlays hide.
			case MianView.VANISH:
				vanish();
				full.setClickable(true);
				break;
			case MianView.TNVANISH:
				textView_Item.setVisibility(View.GONE);
				textView_yuan.setVisibility(View.GONE);
				textView_Item.setVisibility(View.GONE);
				break;
			// arg1 is the zero-based source index and the label shows it plus one, so index 2
			// reads as source 3. App.itemStop true extends a running label timer; the instance
			// itemStop is true only when none runs, so only then is a new one started.
			case MianView.TNEMERGE:
				int tn = msg.arg1 + 1;
				textView_yuan.setText("源" + tn);
				textView_Item.setText(listItem.get(item).get("ItemName").toString());
				nowTn = msg.arg1;
				App.itemStop = true;
				if (itemStop) {
					textView_Item.setVisibility(View.VISIBLE);
					textView_yuan.setVisibility(View.VISIBLE);
					new Thread(runnable_Item).start();
				}
				break;
			// The first two rows come from nowPlay and nextPlay; the three below are the rows
			// after epgInt in the full list.
			case MianView.EPG:
				textView_epg1.setText(epgTime + "    ");
				textView_epg11.setText(epgPlay);
				textView_epg2.setText(epgTime1 + "    ");
				textView_epg22.setText(epgPlay1);
				try {
					if (epgList == null) {
						textView_epg1.setText("暂无频道信息");
					} else {
						// With 10 rows and epgInt 5, 9 <= 10, so rows 6, 7 and 8 are shown; with
						// epgInt 7 the next branch shows rows 8 and 9 and blanks the last slot.
						if (epgInt + 4 <= epgList.size()) {
							textView_epg3.setText(epgList.get(epgInt + 1).getPlayTime() + "    ");
							textView_epg33.setText(epgList.get(epgInt + 1).getTvProgram());
							textView_epg4.setText(epgList.get(epgInt + 2).getPlayTime() + "    ");
							textView_epg44.setText(epgList.get(epgInt + 2).getTvProgram());
							textView_epg5.setText(epgList.get(epgInt + 3).getPlayTime() + "    ");
							textView_epg55.setText(epgList.get(epgInt + 3).getTvProgram());
						} else if (epgInt + 3 >= epgList.size()) {
							textView_epg3.setText(epgList.get(epgInt + 1).getPlayTime() + "    ");
							textView_epg33.setText(epgList.get(epgInt + 1).getTvProgram());
							textView_epg4.setText(epgList.get(epgInt + 2).getPlayTime() + "    ");
							textView_epg44.setText(epgList.get(epgInt + 2).getTvProgram());
							textView_epg5.setText("    ");
							textView_epg55.setText("");
						} else if (epgInt + 2 >= epgList.size()) {
							textView_epg3.setText(epgList.get(epgInt + 1).getPlayTime() + "    ");
							textView_epg33.setText(epgList.get(epgInt + 1).getTvProgram());
							textView_epg4.setText("");
							textView_epg44.setText("");
							textView_epg5.setText("    ");
							textView_epg55.setText("");
						} else if (epgInt + 1 >= epgList.size()) {
							textView_epg3.setText("");
							textView_epg4.setText("");
							textView_epg5.setText("");
							textView_epg33.setText("");
							textView_epg44.setText("");
							textView_epg55.setText("");
						}
					}
					break;
				} catch (Exception e) {
					break;
				}
			// Also reached when the answer was missing or nowPlay was empty; the channel name in
			// the first row stays.
			case MianView.NOEPG:
				textView_epg1.setText("暂无节目信息");
				textView_epg2.setText(" ");
				textView_epg3.setText(" ");
				textView_epg4.setText(" ");
				textView_epg5.setText(" ");
				break;
			// runReplayURL has filled ReplayUrlArray before posting this.
			case MianView.REPLAYURL:
				PlayReURL();
				break;
			// The seven day lists are visible again and each gets a fresh adapter and listeners;
			// replayOn always returns a non-null list, so after runReplay every null check passes.
			case MianView.DATAOK:
				listView_1.setVisibility(View.VISIBLE);
				listView_2.setVisibility(View.VISIBLE);
				listView_3.setVisibility(View.VISIBLE);
				listView_4.setVisibility(View.VISIBLE);
				listView_5.setVisibility(View.VISIBLE);
				listView_6.setVisibility(View.VISIBLE);
				listView_7.setVisibility(View.VISIBLE);
				try {
					if (lis1 != null) {
						replayAdapter1 = new ReplayAdapter(App.context, lis1, clickreplay);
						listView_1.setAdapter(replayAdapter1);
						listView_1.setOnItemClickListener(replayClickListener1);
						listView_1.setOnScrollListener(scrollListener);
						listView_1.setDivider(null);
					}
					if (lis2 != null) {
						replayAdapter2 = new ReplayAdapter(App.context, lis2, clickreplay);
						listView_2.setAdapter(replayAdapter2);
						listView_2.setOnItemClickListener(replayClickListener2);
						listView_2.setOnScrollListener(scrollListener);
						listView_2.setDivider(null);
					}
					if (lis3 != null) {
						replayAdapter3 = new ReplayAdapter(App.context, lis3, clickreplay);
						listView_3.setAdapter(replayAdapter3);
						listView_3.setOnItemClickListener(replayClickListener3);
						listView_3.setOnScrollListener(scrollListener);
						listView_3.setDivider(null);
					}
					if (lis4 != null) {
						replayAdapter4 = new ReplayAdapter(App.context, lis4, clickreplay);
						listView_4.setAdapter(replayAdapter4);
						listView_4.setOnItemClickListener(replayClickListener4);
						listView_4.setOnScrollListener(scrollListener);
						listView_4.setDivider(null);
					}
					if (lis5 != null) {
						replayAdapter5 = new ReplayAdapter(App.context, lis5, clickreplay);
						listView_5.setAdapter(replayAdapter5);
						listView_5.setOnItemClickListener(replayClickListener5);
						listView_5.setOnScrollListener(scrollListener);
						listView_5.setDivider(null);
					}
					if (lis6 != null) {
						replayAdapter6 = new ReplayAdapter(App.context, lis6, clickreplay);
						listView_6.setAdapter(replayAdapter6);
						listView_6.setOnItemClickListener(replayClickListener6);
						listView_6.setOnScrollListener(scrollListener);
						listView_6.setDivider(null);
					}
					if (lis7 != null) {
						replayAdapter7 = new ReplayAdapter(App.context, lis7, clickreplay);
						listView_7.setAdapter(replayAdapter7);
						listView_7.setOnItemClickListener(replayClickListener7);
						listView_7.setOnScrollListener(scrollListener);
						listView_7.setDivider(null);
					}
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				// Selects today's tab and page after every reload.
				radioButton11.performClick();
				progressBar_re.setVisibility(View.GONE);
				// Only the first load after creation restores the saved replay tab and row.
				if (fist) {
					restoreReplay();
					fist = false;
				}
				break;
			case MianView.IMAGEVIEW_NOSHOW:
				imageView_kong2.setVisibility(View.GONE);
				layout_Progress.setVisibility(View.GONE);
				break;
			// Rate sample from task; the number is shown in K/S.
			case 22:
				s_KB = (Long) msg.obj;
				if (kb) {
					textView_Progress.setText("亲..正在快马加鞭(" + s_KB + "K/S)...");
				} else {
					textView_Progress.setText("如果加载过久请按左右键换源\n(" + s_KB + "K/S)...");
				}
				break;
			// Hides the error text; posted by errorRunnable.
			case 23:
				textView_error.setVisibility(View.GONE);
				break;
			// Posted by myRunnable after about 5.5 s of buffering. kb false keeps the longer hint
			// in later rate updates until a channel or source change sets it back to true.
			case 24:
				textView_Progress.setText("如果加载过久请按左右键换源");
				kb = false;
				break;
			// Second error variant: shows the error text and the empty-screen image, then hides
			// the text after 1 s.
			case 25:
				textView_error.setText("Sorry..这台情绪暂时不稳定..");
				textView_error.setVisibility(View.VISIBLE);
				layout_Progress.setVisibility(View.GONE);
				imageView_kong2.setVisibility(View.VISIBLE);
				new Thread(errorRunnable).start();
				break;
			// Next segment of the replay. With 3 segments nextRe goes 1, then 2, then 3, and 3 >=
			// 3 pauses the video. An empty URL is logged and nothing plays.
			case MianView.NEXT:
				nextRe++;
				try {
					if (ReplayUrlArray != null) {
						if (nextRe < ReplayUrlArray.size()) {
							surl = ReplayUrlArray.get(nextRe).get("videoUrl").toString();
							Log.i("回看播放", surl);
							if (!"".equals(surl)) {
								try {
									nowTn = 0;
									mVideoView1.setRorNow(false);
									mVideoView1.setVideoPath(surl);
									mVideoView1.setMediaController(mediaController);
									mVideoView1.requestFocus();
									mVideoView1.start();
								} catch (IllegalStateException e) {
									Log.e("replay", "error: " + e.getMessage());
								}
							} else {
								Log.e("回看地址", "null");
							}
						} else {
							mVideoView1.pause();
						}
					}
				} catch (Exception e) {
					Log.e("next", e.toString());
				}
				break;
			// Saves the current position into App so it survives a later return.
			case 44:
				app.setItem(item);
				app.setIndexItem(indexItem);
				app.setNowTn(nowTn);
				System.out.println("-----------------------");
				System.out.println("indexItem" + indexItem + "---item" + item + "---nowTn" + nowTn);
				break;
			}
		}
	};
	// Index of the playing segment in ReplayUrlArray; PlayReURL resets it to 0.
	int nextRe = 0;
	// True from onCreate until the first DATAOK has run restoreReplay.
	boolean fist = false;
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				Log.e("sleep:", e.getMessage().toString());
				e.printStackTrace();
			}
			Message message = handler.obtainMessage();
			message.what = MianView.GONE_TEXT;
			message.sendToTarget();
		}
	};
	Runnable run_speed = new Runnable() {
		public void run() {
			while (App.sleepStop) {
				try {
					new_KB = getUidRxBytes() - old_KB;
					old_KB = getUidRxBytes();
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};
	// Looks up this package's uid; if per-uid counting is unsupported it returns 0, otherwise the
	// device-wide received total divided by 1024. task turns consecutive readings into a rate.
	public long getUidRxBytes() {
		PackageManager pm = this.getPackageManager(); // 打开一个包管理器
		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo("tv.lcr.demo", PackageManager.GET_ACTIVITIES); // 得到一个应用的应用程序信息
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return TrafficStats.getUidRxBytes(ai.uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
	}

	// Position of the replay programme last clicked in a day list.
	int itemRe = 0;
	// Passed as 0 to every ReplayAdapter.
	int clickreplay = 0;

	// In replay mode only, RorN false, opens the saved day tab, 0 for today to 6 for six days
	// back, and highlights the saved row. It uses the adapters built by DATAOK, so it runs only
	// from there.
	public void restoreReplay() {
		if (!App.RorN) {
			if (app.getRebutten() == 0) {
				radioButton11.performClick();
				replayAdapter1.setSeclection(app.getItemRe());
				replayAdapter1.notifyDataSetChanged();
			} else if (app.getRebutten() == 1) {
				radioButton12.performClick();
				replayAdapter2.setSeclection(app.getItemRe());
				replayAdapter2.notifyDataSetChanged();
			}
			if (app.getRebutten() == 2) {
				radioButton13.performClick();
				replayAdapter3.setSeclection(app.getItemRe());
				replayAdapter3.notifyDataSetChanged();
			}
			if (app.getRebutten() == 3) {
				radioButton14.performClick();
				replayAdapter4.setSeclection(app.getItemRe());
				replayAdapter4.notifyDataSetChanged();
			}
			if (app.getRebutten() == 4) {
				radioButton15.performClick();
				replayAdapter5.setSeclection(app.getItemRe());
				replayAdapter5.notifyDataSetChanged();
			}
			if (app.getRebutten() == 5) {
				radioButton16.performClick();
				replayAdapter6.setSeclection(app.getItemRe());
				replayAdapter6.notifyDataSetChanged();
			}
			if (app.getRebutten() == 6) {
				radioButton17.performClick();
				replayAdapter7.setSeclection(app.getItemRe());
				replayAdapter7.notifyDataSetChanged();
			}
		}
	}

	// Plays the first segment of ReplayUrlArray, which runReplayURL sends only when it is
	// non-empty. Replay attaches the media controller, while live playback passes null.
	private void PlayReURL() {
		nextRe = 0;
		surl = ReplayUrlArray.get(nextRe).get("videoUrl").toString();
		// Stored in App so a later onCreate resumes this segment through changdateOne.
		app.setNowsur(surl);
		Log.i("回看播放", surl);
		if (!"".equals(surl)) {
			try {
				nowTn = 0;
				// RorN false and the media controller mark this as replay playback.
				mVideoView1.setRorNow(false);
				mVideoView1.setVideoPath(surl);
				mVideoView1.setMediaController(mediaController);
				mVideoView1.requestFocus();
				mVideoView1.start();
			} catch (IllegalStateException e) {
				Log.e("replay", "error: " + e.getMessage());
			}
		}
	}

	// as runs 0 to 10 with a 500 ms sleep each, so message 24 follows about 5.5 s after buffering
	// starts. YUAN_SHOW and GONE_TEXT change App.threadisStop, and clearing it ends the loop without
	// posting 24.
	Runnable myRunnable = new Runnable() {
		public void run() {
			int as = 0;
			while (App.threadisStop) {
				try {
					if (as <= 10) {
						Thread.sleep(500);
						as++;
					} else {
						handler.sendEmptyMessage(24);
						Thread.sleep(500);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	// Hides the error text 1 s after it was shown, through message 23.
	Runnable errorRunnable = new Runnable() {
		public void run() {
			try {
				Thread.sleep(1000);
				handler.sendEmptyMessage(23);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	Intent intent;
	public App app;

	// After a key channel change, makes the guide the lower overlay again. If panels are shown the
	// guide slides up and the day pager hides; either way vaENG becomes true so vanish and emerge
	// move the guide.
	private void EorR() {
		if (panelsShown) {
			vaENG = true;
			animationUp = new TranslateAnimation(0, 0, 700, 0);
			animationUp.setDuration(50);
			animationUp.setFillAfter(true);
			relativeLayout_epg.setAnimation(animationUp);
			LinearLayout_radioGroup2.setVisibility(View.GONE);
		} else {
			vaENG = true;
		}
		progressBar_re.setVisibility(View.VISIBLE);
		// Same replay flag handling as a channel click; the day lists are hidden only if an
		// earlier fetch has filled lis1.
		String replay = listItem.get(item).get("Itemreplay").toString();
		if (replay.equals("0")) {
			button_rePlay2.setText("没有回放");
			button_rePlay2.setClickable(false);
		} else if (replay.equals("1")) {
			button_rePlay2.setText("回放");
			button_rePlay2.setClickable(true);
			if (lis1 != null) {
				listView_1.setVisibility(View.GONE);
				listView_2.setVisibility(View.GONE);
				listView_3.setVisibility(View.GONE);
				listView_4.setVisibility(View.GONE);
				listView_5.setVisibility(View.GONE);
				listView_6.setVisibility(View.GONE);
				listView_7.setVisibility(View.GONE);
			}
			new Thread(runReplay).start();
		}
	}

	// True while emerge has shown the overlays and false after vanish; EorR reads it.
	boolean panelsShown = true;
	// Fires every 500 ms after a 1 s delay and posts the rate since the previous tick, the counter
	// difference doubled to a second's, as message 22.
	TimerTask task = new TimerTask() {
		public void run() {
			// The difference between ticks is doubled because ticks are 500 ms apart: readings of
			// 2000 and 2100 give (2100 - 2000) * 2 = 200 per second.
			new_KB = (getUidRxBytes() - old_KB) * 2;
			old_KB = getUidRxBytes();
			Message msg = new Message();
			msg.what = 22;
			msg.obj = new_KB;
			handler.sendMessage(msg);
		}
	};
	Timer timer;

	@Override
	protected void onDestroy() {
		// Stops the rate timer so no more 22 messages reach the handler after the screen is gone.
		timer.cancel();
		super.onDestroy();
	}

	Runnable stopRun = new Runnable() {
		@Override
		public void run() {
			mVideoView1.stopPlayback();
		}
	};
	// True when no label timer runs; TNEMERGE starts one only then.
	boolean itemStop = true;
	// Each pass clears both flags and sleeps 3 s, and any new TNEMERGE in that window adds a
	// pass. TNVANISH then hides the channel and source labels.
	Runnable runnable_Item = new Runnable() {
		@Override
		public void run() {
			try {
				while (App.itemStop) {
					itemStop = false;
					App.itemStop = false;
					Thread.sleep(3000);
				}
			} catch (InterruptedException e) {
				Log.e("sleep:", e.getMessage().toString());
				e.printStackTrace();
			}
			Message message = handler.obtainMessage();
			message.what = MianView.TNVANISH;
			message.sendToTarget();
			// Set after TNVANISH is queued, so the next TNEMERGE starts a new timer.
			itemStop = true;
		}
	};

	/**
	 * 播放地址
	 */
	public void onClickItem(int item) {
		// Starts the 1 s window in which clickListenerItem drops further clicks.
		preTime = System.currentTimeMillis();
		// Plays the channel on the current nowTn, which the caller has set.
		changdate(item);

	}

	// The channel's URL at nowTn is played: the first after a channel change, the kept one on a
	// return. TNEMERGE is sent first so the source label updates, and mytn passes the source
	// count to setTn. urllist must be non-empty.
	private void changdate(int item) {
		// A source change starts with the short rate text.
		kb = true;
		Message msg = new Message();
		msg.what = MianView.TNEMERGE;
		msg.arg1 = nowTn;
		handler.sendMessage(msg);
		// A channel is highlighted only when the list shows the playing category.
		myAdapter.setSeclection(clickTemp == indexItem ? item : -1);
		myAdapter.notifyDataSetChanged();
		urllist = listItem.get(item).get("urllist");
		// Surrounding spaces are trimmed before the empty check and playback; nowTn must be below
		// the list size or get throws.
		surl = urllist.get(nowTn).trim();
		mytn = urllist.size();
		// An empty URL only shows a toast; the previous video keeps its state.
		if ("".equals(surl)) {
			Toast.makeText(getApplicationContext(), " variable to your media file URL/path", Toast.LENGTH_LONG).show();

		} else {
			try {
				// Live playback: RorN true and no media controller.
				mVideoView1.setTn(nowTn, mytn, true);
				mVideoView1.setRorNow(true);
				mVideoView1.setVideoPath(surl);
				mVideoView1.setswithch(0);
				mVideoView1.setMediaController(null);
				mVideoView1.requestFocus();
				mVideoView1.start();
			} catch (Exception e) {
				Log.e("TAG", "error: " + e.getMessage(), e);
			}
		}
	}

	// First playback after onCreate: plays the URL restored from App, so a replay segment can
	// resume, and picks live or replay settings from App.RorN.
	private void changdateOne() {
		Message msg = new Message();
		msg.what = MianView.TNEMERGE;
		msg.arg1 = nowTn;
		handler.sendMessage(msg);
		// Uses item directly, since init has just set clickTemp equal to indexItem.
		myAdapter.setSeclection(item);
		myAdapter.notifyDataSetChanged();
		if ("".equals(surl)) {
			Toast.makeText(getApplicationContext(), " variable to your media file URL/path", Toast.LENGTH_LONG).show();

		} else {
			try {
				mVideoView1.setTn(nowTn, mytn, true);
				mVideoView1.setRorNow(App.RorN);
				mVideoView1.setVideoPath(surl);
				// Only replay playback shows the media controller.
				if (App.RorN) {
					mVideoView1.setMediaController(null);
				} else {
					mVideoView1.setMediaController(mediaController);
				}
				mVideoView1.requestFocus();
				mVideoView1.start();
			} catch (Exception e) {
				Log.e("TAG", "error: " + e.getMessage(), e);
			}
		}
	}

	// Sources of the playing channel; changdate and the left and right keys reload it from
	// listItem.
	ArrayList<String> urllist = null;
	// Number of sources in urllist.
	int mytn = 0;

	@Override
	protected void onRestart() {
		// Returning to the screen replays the current channel on its kept source.
		changdate(item);
		super.onRestart();
	}

	// Any scroll in one of the lists extends a running hide timer by another 5 s pass.
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (!shua) {
				App.sleepStop = true;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};
	// True while overlays opened by the full button are shown; BACK then hides them instead of
	// closing the screen.
	private boolean offVanish = false;
	private ViewPager.OnPageChangeListener MyPagerOnPageChangeListener = null;

	// D-pad keys are always consumed here, even when a press is dropped; other keys go to the
	// superclass.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		long nowTime = System.currentTimeMillis();
		// Next channel with wrap-around: with 5 channels item 4 goes to 0. The replay flag and
		// tnStop switch to live mode even for a dropped press.
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			tnStop = true;
			app.setReplay(true);
			// Presses within 700 ms of the last one are dropped and also move the window on, so a
			// held key changes at most one channel.
			if (nowTime - UPTime < 700) {
				UPTime = nowTime;
				return true;
			}
			UPTime = nowTime;
			// item changes first, since EorR, epgOn and changdate all read listItem.get(item);
			// nowTn is reset before changdate so source 0 plays.
			if (item == listItem.size() - 1) {
				item = 0;
				EorR();
				epgOn();
				nowTn = 0;
				changdate(item);
			} else {
				item++;
				nowTn = 0;
				EorR();
				epgOn();
				changdate(item);
			}
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			tnStop = true;
			app.setReplay(true);
			if (nowTime - UPTime < 700) {
				UPTime = nowTime;
				return true;
			}
			UPTime = nowTime;
			if (item == 0) {
				nowTn = 0;
				item = listItem.size() - 1;
				EorR();
				epgOn();
				changdate(item);
			} else {
				nowTn = 0;
				item--;
				EorR();
				epgOn();
				changdate(item);
			}
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			if (tnStop) {
				// BITMAP is posted before the 700 ms check, so dropped presses post it too.
				handler.sendEmptyMessage(MianView.BITMAP);
				if (nowTime - UPTime < 700) {
					UPTime = nowTime;
					return true;
				}
				UPTime = nowTime;
				urllist = listItem.get(item).get("urllist");
				mytn = urllist.size();
				// Wraps downward: with 3 sources nowTn 0 becomes 2.
				if (nowTn > 0) {
					nowTn--;
				} else {
					nowTn = mytn - 1;
				}
				kb = true;
				Message msg = new Message();
				msg.what = MianView.TNEMERGE;
				msg.arg1 = nowTn;
				handler.sendMessage(msg);
				surl = urllist.get(nowTn).trim();
				if ("".equals(surl)) {
					Toast.makeText(App.context, " variable to your media file URL/path", Toast.LENGTH_LONG).show();
				} else {
					try {
						mVideoView1.setTn(nowTn, mytn, false);
						mVideoView1.setVideoPath(surl);
						mVideoView1.setMediaController(null);
						mVideoView1.requestFocus();
						mVideoView1.start();
					} catch (Exception e) {
						Log.e("TAG", "error: " + e.getMessage(), e);
					}
				}
			}
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if (tnStop) {
				if (nowTime - UPTime < 700) {
					UPTime = nowTime;
					return true;
				}
				UPTime = nowTime;
				urllist = listItem.get(item).get("urllist");
				mytn = urllist.size();
				// Wraps upward: with 3 sources nowTn 2 becomes 0.
				if (nowTn < mytn - 1) {
					nowTn++;
				} else {
					nowTn = 0;
				}
				kb = true;
				Message msg = new Message();
				msg.what = MianView.TNEMERGE;
				msg.arg1 = nowTn;
				handler.sendMessage(msg);
				surl = urllist.get(nowTn).trim();
				if ("".equals(surl)) {
					Toast.makeText(App.context, " variable to your media file URL/path", Toast.LENGTH_LONG).show();
				} else {
					try {
						mVideoView1.setTn(nowTn, mytn, false);
						mVideoView1.setVideoPath(surl);
						mVideoView1.setMediaController(null);
						mVideoView1.requestFocus();
						mVideoView1.start();
					} catch (Exception e) {
						Log.e("TAG", "error: " + e.getMessage(), e);
					}
				}
			}
			flag = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// A first BACK after the full button only hides the overlays; otherwise the position
			// is saved to App and the screen closes with result 210.
			if (offVanish) {
				full.setClickable(true);
				offVanish = false;
				vanish();
			} else {
				app.setItem(item);
				app.setIndexItem(indexItem);
				app.setNowTn(nowTn);
				app.setNowsur(surl);
				setResult(210, getIntent());
				// Clearing these flags ends the buffering hint loop and any loop that waits on
				// speedStop.
				App.threadisStop = false;
				App.speedStop = false;
				finish();
			}
			// Any pending hide timer then skips its VANISH.
			kis = false;
			flag = true;
		} else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}

	// True in live mode; replay clicks set it false, which disables the left and right keys.
	boolean tnStop = true;

	AdapterView.OnItemClickListener replayClickListener1 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

			// RorN false marks replay mode, and tnStop false stops the left and right keys from
			// switching live sources. restoreReplay and changdateOne read RorN later.
			App.RorN = false;
			if (!shua) {
				App.sleepStop = true;
			}
			itemRe = position;
			tnStop = false;
			try {
				// A list of one row, such as the placeholder replayOn adds, or a row without a URL
				// starts nothing.
				if (lis1.size() > 1 && lis1.get(position).getPlayUrl() != null) {
					// The segment URL is App.server plus the play URL up to its '?', with
					// "api/../../r" collapsed to "r": "api/../../r/x?id=1" gives App.server +
					// "r/x". A URL without '?' makes substring throw, and the catch logs it.
					String uString = App.server
							+ lis1.get(position).getPlayUrl().substring(0,
									lis1.get(position).getPlayUrl().indexOf("?"));
					urlreplay = uString.replace("api/../../r", "r");
					Log.i("回看节目选择地址", urlreplay);
					// The segment list is fetched off the main thread; REPLAYURL plays it.
					new Thread(runReplayURL).start();
				}
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter1.setSeclection(position);
			replayAdapter1.notifyDataSetChanged();
		}
	};
	// Same as the first day list but without the one-row check; the highlight is set inside the
	// try, so a row whose URL fails is not highlighted.
	AdapterView.OnItemClickListener replayClickListener2 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			App.RorN = false;
			if (!shua) {
				App.sleepStop = true;
			}
			itemRe = position;
			tnStop = false;
			try {
				String uString = App.server
						+ lis2.get(position).getPlayUrl().substring(0,
								lis2.get(position).getPlayUrl().indexOf("?"));
				urlreplay = uString.replace("api/../../r", "r");
				Log.i("回看节目选择地址", urlreplay);
				new Thread(runReplayURL).start();
				replayAdapter2.setSeclection(position);
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter2.notifyDataSetChanged();
		}
	};
	// Same as the first day list but without the one-row check, for the third day.
	AdapterView.OnItemClickListener replayClickListener3 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			App.RorN = false;
			if (!shua) {
				App.sleepStop = true;
			}
			itemRe = position;
			tnStop = false;
			try {
				String uString = App.server
						+ lis3.get(position).getPlayUrl().substring(0,
								lis3.get(position).getPlayUrl().indexOf("?"));
				urlreplay = uString.replace("api/../../r", "r");
				Log.i("回看节目选择地址", urlreplay);
				new Thread(runReplayURL).start();
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter3.setSeclection(position);
			replayAdapter3.notifyDataSetChanged();
		}
	};

	// Same as the first day list but without the one-row check, for the fourth day.
	AdapterView.OnItemClickListener replayClickListener4 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			App.RorN = false;
			if (!shua) {
				App.sleepStop = true;
			}
			itemRe = position;
			tnStop = false;
			try {
				String uString = App.server
						+ lis4.get(position).getPlayUrl().substring(0,
								lis4.get(position).getPlayUrl().indexOf("?"));
				urlreplay = uString.replace("api/../../r", "r");
				Log.i("回看节目选择地址", urlreplay);
				new Thread(runReplayURL).start();
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter4.setSeclection(position);
			replayAdapter4.notifyDataSetChanged();
		}
	};

	// Same as the first day list but without the one-row check, for the fifth day.
	AdapterView.OnItemClickListener replayClickListener5 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			App.RorN = false;
			if (!shua) {
				App.sleepStop = true;
			}
			itemRe = position;
			tnStop = false;
			try {
				String uString = App.server
						+ lis5.get(position).getPlayUrl().substring(0,
								lis5.get(position).getPlayUrl().indexOf("?"));
				urlreplay = uString.replace("api/../../r", "r");
				Log.i("回看节目选择地址", urlreplay);
				new Thread(runReplayURL).start();
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter5.setSeclection(position);
			replayAdapter5.notifyDataSetChanged();
		}
	};

	// Same as the first day list but without the one-row check, for the sixth day.
	AdapterView.OnItemClickListener replayClickListener6 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			App.RorN = false;
			if (!shua) {
				App.sleepStop = true;
			}
			itemRe = position;
			tnStop = false;
			try {
				String uString = App.server
						+ lis6.get(position).getPlayUrl().substring(0,
								lis6.get(position).getPlayUrl().indexOf("?"));
				urlreplay = uString.replace("api/../../r", "r");
				Log.i("回看节目选择地址", urlreplay);
				new Thread(runReplayURL).start();
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter6.setSeclection(position);
			replayAdapter6.notifyDataSetChanged();
		}
	};

	// Same as the first day list but without the one-row check, for the seventh and oldest day.
	AdapterView.OnItemClickListener replayClickListener7 = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			if (!shua) {
				App.sleepStop = true;
			}
			App.RorN = false;
			itemRe = position;
			tnStop = false;
			try {
				String uString = App.server
						+ lis7.get(position).getPlayUrl().substring(0,
								lis7.get(position).getPlayUrl().indexOf("?"));
				urlreplay = uString.replace("api/../../r", "r");
				Log.i("回看节目选择地址", urlreplay);
				new Thread(runReplayURL).start();
			} catch (Exception e) {
				Log.e("null", e.getMessage());
			}
			replayAdapter7.setSeclection(position);
			replayAdapter7.notifyDataSetChanged();
		}
	};
	// A null response posts nothing, so playback does not change. Otherwise ReplayUrlArray is
	// replaced before REPLAYURL plays from index 0.
	Runnable runReplayURL = new Runnable() {
		@Override
		public void run() {
			// The request carries no parameters; everything is in urlreplay.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			try {
				replayString = HttpTools.getInstance().httpPostData(urlreplay, params);
				if (replayString != null) {
					// 创建一个解析XML的工厂对象
					SAXParserFactory parserFactory1 = SAXParserFactory.newInstance();
					// 创建SAXParser对象（内部封装好了一个SAX解析的对象）
					SAXParser parser1 = parserFactory1.newSAXParser();
					// 创建一个SaxXmlRe对象
					SaxXmlRe parseXml1 = new SaxXmlRe();
					InputStream stream1 = StringTOInputStream(replayString);
					try {
						// 解析时会触发事件，调用处理类（SaxXmlRe）里面的方法
						parser1.parse(stream1, parseXml1);
					} catch (Exception e) {
						Log.e("parseXml", e.toString());
					}
					// 集合对象. A programme without segments leaves the list and the playback as they are.
					if (!parseXml1.getList().isEmpty()) {
						ReplayUrlArray = parseXml1.getList();
						handler.sendEmptyMessage(MianView.REPLAYURL);
					}
				}
				// Returns after any answer, whether or not a list was posted; the catches below
				// only log the failure.
				return;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};
	// Toggles the bit of value 8 in the decor view's system UI flags. Hiding ORs it onto the
	// current flags; showing clears every flag to 0. Nothing is set when the bit already matches.
	public static void setSystemBarVisible(Activity context, boolean visible) {
		int flag = context.getWindow().getDecorView().getSystemUiVisibility();
		final int fullScreenFlag = 8;
		if (visible) {
			if ((flag & fullScreenFlag) != 0) {
				context.getWindow().getDecorView().setSystemUiVisibility(0);
			}
		} else {
			if ((flag & fullScreenFlag) == 0) {
				context.getWindow().getDecorView().setSystemUiVisibility(flag | fullScreenFlag);
			}
		}
	}

	// Visible means that bit is clear.
	public static boolean isSystemBarVisible(Activity context) {
		int flag = context.getWindow().getDecorView().getSystemUiVisibility();
		final int fullScreenFlag = 8;
		return (flag & fullScreenFlag) == 0;
	}

	// Builds the seven day pages in tab order, today first, each with one list, and wires the tab
	// group and pager. Must run before init, because DATAOK uses these lists.
	private void iniVariable() {
		mediaController = new MediaController(MaxView.this);
		LinearLayout_radioGroup2 = (LinearLayout) findViewById(R.id.LinearLayout_radioGroup2);
		mViews = new ArrayList<View>();
		view1 = getLayoutInflater().inflate(R.layout.layout_1, null);
		view2 = getLayoutInflater().inflate(R.layout.layout_2, null);
		view3 = getLayoutInflater().inflate(R.layout.layout_3, null);
		view4 = getLayoutInflater().inflate(R.layout.layout_4, null);
		view5 = getLayoutInflater().inflate(R.layout.layout_5, null);
		view6 = getLayoutInflater().inflate(R.layout.layout_6, null);
		view7 = getLayoutInflater().inflate(R.layout.layout_7, null);
		listView_1 = (ListView) view1.findViewById(R.id.listView_1);
		listView_2 = (ListView) view2.findViewById(R.id.listView_2);
		listView_3 = (ListView) view3.findViewById(R.id.listView_3);
		listView_4 = (ListView) view4.findViewById(R.id.listView_4);
		listView_5 = (ListView) view5.findViewById(R.id.listView_5);
		listView_6 = (ListView) view6.findViewById(R.id.listView_6);
		listView_7 = (ListView) view7.findViewById(R.id.listView_7);
		mViews.add(view1);
		mViews.add(view2);
		mViews.add(view3);
		mViews.add(view4);
		mViews.add(view5);
		mViews.add(view6);
		mViews.add(view7);

		mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup2);
		// Tab changes go to onCheckedChanged.
		mRadioGroup.setOnCheckedChangeListener(this);
		radioButton11 = (RadioButton) findViewById(R.id.radioButton11);
		radioButton12 = (RadioButton) findViewById(R.id.radioButton12);
		radioButton13 = (RadioButton) findViewById(R.id.radioButton13);
		radioButton14 = (RadioButton) findViewById(R.id.radioButton14);
		radioButton15 = (RadioButton) findViewById(R.id.radioButton15);
		radioButton16 = (RadioButton) findViewById(R.id.radioButton16);
		radioButton17 = (RadioButton) findViewById(R.id.radioButton17);
		radioButton18 = (RadioButton) findViewById(R.id.radioButton18);
		mViewPager = (ViewPager) findViewById(R.id.pager2);
		mViewPager.setAdapter(new MyPagerAdapter(mViews));
		// Swiping the pager clicks the matching tab, keeping tab and page in step.
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
	}

	// Each day tab shows its page, 0 to 6, fills itself navy, resets the others to the bot2
	// drawable and extends a running hide timer.
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radioButton11:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(0);
			radioButton11.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		case R.id.radioButton12:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(1);
			radioButton12.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		case R.id.radioButton13:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(2);
			radioButton13.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		case R.id.radioButton14:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(3);
			radioButton14.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		case R.id.radioButton15:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(4);
			radioButton15.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		case R.id.radioButton16:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(5);
			radioButton16.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		case R.id.radioButton17:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(6);
			radioButton17.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton18.setBackground(getResources().getDrawable(R.drawable.bot2));
			break;
		// The last tab returns to the guide: it hides the day pager, slides the guide up in 50 ms
		// and makes it the lower overlay again.
		case R.id.radioButton18:
			if (!shua) {
				App.sleepStop = true;
			}
			mViewPager.setCurrentItem(7);
			radioButton18.setBackgroundColor(getApplication().getResources().getColor(R.color.navy));
			radioButton12.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton13.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton14.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton15.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton16.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton17.setBackground(getResources().getDrawable(R.drawable.bot2));
			radioButton11.setBackground(getResources().getDrawable(R.drawable.bot2));
			LinearLayout_radioGroup2.setVisibility(View.GONE);
			animationUp = new TranslateAnimation(0, 0, 700, 0);
			animationUp.setDuration(50);
			animationUp.setFillAfter(true);
			relativeLayout_epg.setAnimation(animationUp);
			vaENG = true;
			break;
		}
	}

	// Blocking network call, so it runs only from runReplay's worker thread, one call at a time,
	// each starting from no list. The URL is the channel's "urlreplay" prefix plus the date with
	// its trailing space trimmed.
	private synchronized ArrayList<RePlayBean> replayOn(String data) {
		// Starting from null keeps a failed request from returning the previous day's list.
		listReplay = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The date's trailing space is trimmed: a prefix P and "yyyy-MM-dd " give P +
		// "yyyy-MM-dd".
		urlreplay = listItem.get(item).get("urlreplay").toString() + data.trim();
		Log.i("urlreplay", data + "---" + urlreplay);
		try {
			replayString = HttpTools.getInstance().httpPostData(urlreplay, params);
			if (replayString != null) {
				// 创建一个解析XML的工厂对象
				SAXParserFactory parserFactory = SAXParserFactory.newInstance();
				// 创建SAXParser对象（内部封装好了一个SAX解析的对象）
				SAXParser parser = parserFactory.newSAXParser();
				// 创建一个SaxRePlayXml对象
				SaxRePlayXml parseXml = new SaxRePlayXml();
				InputStream stream = StringTOInputStream(replayString);
				try {
					// 解析时会触发事件，调用处理类（SaxRePlayXml）里面的方法
					parser.parse(stream, parseXml);
				} catch (Exception e) {
					Log.e("parseXml", e.toString());
				}
				// 集合对象
				replayMap = parseXml.getMap();
				// The parsed map must hold a "list" entry; its "data" entry is only logged.
				listReplay = replayMap.get("list");
				Log.i("回看data", replayMap.get("data").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("e", "Error: " + e.toString());
		}
		// A missing or empty list becomes a single placeholder row with an empty time, so callers
		// never receive null or an empty list.
		if (listReplay != null) {
			if (listReplay.size() >= 1) {
				return listReplay;
			} else {
				RePlayBean rePlayBean = new RePlayBean();
				rePlayBean.setPlayTime("");
				rePlayBean.setTvProgram("暂无频道信息");
				listReplay.add(rePlayBean);
			}
		} else {
			listReplay = new ArrayList<RePlayBean>();
			RePlayBean rePlayBean = new RePlayBean();
			rePlayBean.setPlayTime("");
			rePlayBean.setTvProgram("暂无频道信息");
			listReplay.add(rePlayBean);
		}
		return listReplay;
	}

	// Turns page swipes into tab clicks, so onCheckedChanged updates the highlight and the hide
	// timer as it does for a click.
	public class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Pages 0 to 6 map to tabs 11 to 17; there is no page for the guide tab.
			if (arg0 == 0) {
				mViewPager.setCurrentItem(0);
				radioButton11.performClick();
			} else if (arg0 == 1) {
				mViewPager.setCurrentItem(1);
				radioButton12.performClick();
			} else if (arg0 == 2) {
				mViewPager.setCurrentItem(2);
				radioButton13.performClick();
			} else if (arg0 == 3) {
				mViewPager.setCurrentItem(3);
				radioButton14.performClick();
			} else if (arg0 == 4) {
				mViewPager.setCurrentItem(4);
				radioButton15.performClick();
			} else if (arg0 == 5) {
				mViewPager.setCurrentItem(5);
				radioButton16.performClick();
			} else if (arg0 == 6) {
				mViewPager.setCurrentItem(6);
				radioButton17.performClick();
			}

		}
	}
}
