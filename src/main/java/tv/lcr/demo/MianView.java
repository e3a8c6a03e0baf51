/*
 * Runs a live-TV screen: a background task downloads the channel catalogue, and the screen lists
 * categories and channels, plays the chosen channel and shows its programme guide and seven days
 * of replay lists. Live channels play in mVideoView, where the left and right keys step through
 * alternative stream sources. Scheduled-playlist channels (where "Itemmytv" is not "0") alternate
 * between videoViewMy1 and videoViewMy2, so the next programme can load in the hidden view while
 * the other one plays. Worker threads never touch views: they post `what` codes to `handler`,
 * which does all UI work on the main thread. The threads and handlers share mutable fields (item,
 * indexItem, nowTn, it, OneOrTwo) and static App flags that act as restartable countdowns.
 * onCreate must run init before goRegist, because the catalogue task it starts ends in an INIT
 * message that fills listItem, which every key and click handler reads.
 */
package tv.lcr.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.format.Time;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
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

import com.baidu.android.pushservice.PushManager;
import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.PostChoiceListener;
import com.baidu.kirin.StatUpdateAgent;
import com.baidu.kirin.objects.KirinCheckState;
import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

import tv.lcr.demo.bitmap.ImageLoader;
import tv.lcr.demo.bitmap.SaxMyBitmap;
import tv.lcr.demo.push.Utils;

/**
 * Besides being the activity, this class receives radio-group changes for the replay day tabs and
 * the update-check callbacks. HandlerLeak is suppressed because the anonymous Handler subclasses
 * below hold a reference to the activity.
 */
@SuppressLint("HandlerLeak")
public class MianView extends Activity implements RadioGroup.OnCheckedChangeListener,CheckUpdateListener,PostChoiceListener{

		/**
		 * Message codes handled by `handler`. They only need to differ from each other and from
		 * the bare numbers 22 to 25, 55 and 99 handled there. BITMAP has no case of its own, so it
		 * reaches the default branch, which shows a random image from listBitmap.
		 */
		public static final int BITMAP=41;
		public static final int CHANGE=20;
		public static final int CHANGERE=31;
		public static final int DATAOK=19;
		public static final int EPG=15;
		public static final int ERROR=11;
		public static final int GONE_TEXT=10;
		public static final int IMAGEVIEW_NOSHOW=21;
		public static final int IMAGEVIEW_SHOW=2;
		public static final int INIT=7;
		public static final int JIEMU_SHOW=1;
		public static final int MYPAUSE=38;
		public static final int MYTVPAUSE=36;
		public static final int MYTVPLAY=37;
		public static final int MYTVXML=39;
		public static final int NEXT=30;
		public static final int NEXTTN=33;
		public static final int NEXTTV=34;
		public static final int NOEPG=16;
		public static final int PREPARE=35;
		public static final int REPLAY=17;
		public static final int REPLAYURL=18;
		/**
		 * Request code for the Bluetooth-enable prompt that goRegist starts when the adapter is
		 * off.
		 */
		private static final int REQUEST_ENABLE_BT = 3;
		public static final int STOP=32;
		public static final int TNEMERGE=14;
		public static final int TNVANISH=13;
		public static final int TOAST=8;
		public static final int VANISH=12;
		private static final int VIDEO_LAYOUT_ORIGIN = 0;
		public static final int YUAN_SHOW=9;
		protected static ArrayList<MyHashMap<String,Object>> listClasses;
		/**
		 * Static catalogue filled by imageView_Asynctask: each entry is a category with "TypeName"
		 * and its channel list under "TVItemlist". It is set to null when the download or parse
		 * fails, and INIT then skips building the lists.
		 */
		protected static ArrayList<MyHashMap<String, Object>> listClassesIndex;
		private LinearLayout LinearLayout_radioGroup;
		public static boolean active = false;
		/**
		 * Start time of the one-second window in which channel-list clicks are dropped. It is
		 * static, so it is shared by every instance.
		 */
		public static long preTime = 0;
		protected static ArrayList<String> list_Index = new ArrayList<String>();
		String MAC;
		/**
		 * Time of the last up, down, left or right key press, used for the 700 ms key debounce in
		 * onKeyDown.
		 */
		public static long UPTime = 0;
		/**
		 * Today's schedule for a playlist channel, built by myTvxml. Each entry has ItemName,
		 * ItemTime as "HH:MM:SS" and ItemURL, and the last entry also holds "listepg", the
		 * next-day rows that epgOn uses when fewer than five entries remain.
		 */
		ArrayList<HashMap<String,Object>> MyTextlist;
		/**
		 * Video segments of the replay programme picked last. Each entry has "videoUrl", and
		 * nextRe is the index of the segment that is playing.
		 */
		ArrayList<MyHashMap<String, Object>> ReplayUrlArray;
		Animation am;
		Animation animationBack;
		TranslateAnimation animationRight;
		TranslateAnimation animationUp;
		TranslateAnimation animationleft;
		Animation animationout;
		public App app;
		private Button bangzhu;
		private Button button_replay;
		ClassAdapter classAdapter;
		FrameLayout.LayoutParams da;
		AlertDialog.Builder dataDialog;
		int epgInt;
		private ArrayList<EpgBean> epgList;
		private MyHashMap<String, Object> epgMap;
		String epgPlay;
		String epgPlay1;
		String epgTime;
		String epgTime1;
		String epgTime2;
		private ListView gridView_jiemu;
		private ImageView imageView_back;
		private ImageView imageView_bang;
		private ImageView imageView_kong;
		private ImageView imageView_rb;
		private LinearLayout index;
		/**
		 * Category index of the playing channel. listItem always holds this category's channels,
		 * and `item` indexes into it.
		 */
		int indexItem;
		// The category whose channels show; indexItem is the playing channel's.
		int indexShow;
		int itemRe;
		RelativeLayout layout_Progress;
		private LinearLayout linearLayout_jiemulan;
		/**
		 * Replay lists for today and the six days before, in the order nowData, yesterday to
		 * yesterday6. Each is filled by runReplay through replayOn, which always returns at least
		 * one row.
		 */
		ArrayList<RePlayBean> lis1;
		ArrayList<RePlayBean> lis2;
		ArrayList<RePlayBean> lis3;
		ArrayList<RePlayBean> lis4;
		ArrayList<RePlayBean> lis5;
		ArrayList<RePlayBean> lis6;
		ArrayList<RePlayBean> lis7;
		/**
		 * Channels of category indexItem. onItemClickListener replaces it only when a channel is
		 * clicked, so browsing another category leaves it alone.
		 */
		ArrayList<MyHashMap<String,Object>> listItem;
		ArrayList<RePlayBean> listReplay;
		private ListView listView_1;
		private ListView listView_2;
		private ListView listView_3;
		private ListView listView_4;
		private ListView listView_5;
		private ListView listView_6;
		private ListView listView_7;
		private ListView listView_suoyin;
		private ArrayList<HashMap<String, Object>> listepg;
		FrameLayout.LayoutParams lo;
		private ArrayList<MyHashMap<String, Object>> lstImageItem_eng;
		private CheckUpdateListener mCheckUpdateResponse;
		private ImageLoader mImageLoader;
		private PostChoiceListener mPostUpdateChoiceListener;
		private RadioGroup mRadioGroup;
		private VideoViewMy mVideoView;
		private ViewPager mViewPager;
		private ArrayList<View> mViews;
		MyDialog mdialog;
		private MediaController mediaController;
		MyAdapter myAdapter;
		private FrameLayout myFrameLayout;
		/**
		 * Window x of linearLayout_jiemulan, measured in INIT. vanish2 and emerge slide both side
		 * panels by this distance.
		 */
		int myIndexX;
		int myItemX;
		MyTV myTV;
		String nowData;
		private ProgressBar progressBar;
		private ProgressBar progressBar_re;
		RadioButton radioButton1;
		RadioButton radioButton2;
		RadioButton radioButton3;
		RadioButton radioButton4;
		RadioButton radioButton5;
		RadioButton radioButton6;
		RadioButton radioButton7;
		RadioButton radioButton8;
		RePlayBean rePlayBeanNull;
		RelativeLayout relativeLayout_epg;
		RelativeLayout relativeLayout_replay;
		ReplayAdapter replayAdapter1;
		ReplayAdapter replayAdapter2;
		ReplayAdapter replayAdapter3;
		ReplayAdapter replayAdapter4;
		ReplayAdapter replayAdapter5;
		ReplayAdapter replayAdapter6;
		ReplayAdapter replayAdapter7;
		MyHashMap<String,Object> replayMap;
		ArrayList<MyHashMap<String, Object>> result;
		long s_KB;
		ScaleAnimation scaleAnimation;
		int screenHeight;
		int screenWidth;
		private TextView textView_LoGo;
		private TextView textView_Progress;
		private TextView textView_epg0;
		private TextView textView_epg1;
		private TextView textView_epg11;
		private TextView textView_epg2;
		private TextView textView_epg22;
		private TextView textView_epg3;
		private TextView textView_epg33;
		private TextView textView_epg4;
		private TextView textView_epg44;
		private TextView textView_epg5;
		private TextView textView_epg55;
		private TextView textView_error;
		private TextView textView_name;
		private TextView textView_sleep;
		TextView textView_top;
		private TextView textView_yuan;
		Thread thread4;
		Thread thread5;
		Thread threadEpg;
		Timer timer;
		ProgressDialog tnDialog;
		String url;
		String url3;
		String urlData;
		String urlre;
		String urlreplay;
		private TextView versionName;
		VideoViewMyTV videoViewMy1;
		VideoViewMyTV2 videoViewMy2;
		private View view1;
		private View view2;
		private View view3;
		private View view4;
		private View view5;
		private View view6;
		private View view7;
		int winH;
		int winW;
		/**
		 * Window layout for the video frame: 710 by 390 pixels, placed by fixed margins. `da` is
		 * the full-screen counterpart, sized to the display.
		 */
		FrameLayout.LayoutParams xiao;
		/**
		 * Dates for the replay tabs, formatted "yyyy-MM-dd " with a trailing space. replayOn trims
		 * them before adding them to the request URL.
		 */
		String yesterday;
		String yesterday2;
		String yesterday3;
		String yesterday4;
		String yesterday5;
		String yesterday6;
		private String paths = "http://live.91kds.net/m3u8/k.php/live/site/k/ch/03/id/btv";
		private String path = null;
		private ProgressDialog myDialog = null;
		/**
		 * Zero after a tap sends the video full screen. Back then restores the window layout and
		 * sets it back to 1. Any value above zero makes back open the exit dialog.
		 */
		int nowfinish=1;
		private ViewPager.OnPageChangeListener MyPagerOnPageChangeListener = null;
		public int IS_ENGLISH_VERSION = 1;
		public String registResult = null;
		private int PINDAO = 0;
		boolean visible = true;
		Context context = App.context;
		boolean imageView_bangVanish = false;
		private boolean BitmapOn = false;
		private ArrayList<HashMap<String, Object>> listBitmap =null;
		/**
		 * True when the programme-guide panel sits under the lists, false when the replay date
		 * tabs do. vanish2 and emerge hide and show whichever one it selects.
		 */
		boolean vaENG = true;
		/**
		 * Cleared by vanish2 and set by emerge. vanishRun sends VANISH only while it is true, so
		 * panels that are already hidden are not hidden again.
		 */
		boolean EorV = true;
		
		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

		};
		/**
		 * Last result of dayOfWeek, 0 for Sunday to 6 for Saturday.
		 */
		int mWeek = 0;
		/**
		 * Index in MyTextlist of the programme playing now. myTvxml sets it from the clock, and
		 * MYTVPAUSE moves it forward one entry at a time.
		 */
		int it = 0;
		SpannableString msp = null;
		
		@Override
		public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The custom title feature has to be requested before setContentView, and its layout can
		// only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.mian_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.titlebar); 
		// Push SDK
		PushManager.startWork(getApplicationContext(),
						0,
						Utils.getMetaValue(MianView.this, "api_key"));
		
		// Sets up the statistics SDK before onResume, so that onResume and onPause can time this
		// screen.
		StatService.setAppChannel(this,"",false);
		StatService.setDebugOn(true);
		// 发送策略，用产品相关配置
		StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 2, false);
		StatService.setSendLogStrategy(this, SendStrategyEnum.ONCE_A_DAY, 2, false);
		StatService.setDebugOn(true);
		// The activity itself is both update listener and choice listener. updateDialog is built
		// before checkUpdate so that the NEWER_VERSION_FOUND callback has a dialog to use.
		mCheckUpdateResponse = this;
		mPostUpdateChoiceListener = this;
		updateDialog = new UpdateDialog(this,"睿播",mPostUpdateChoiceListener);
		// 打开测试模式
		StatUpdateAgent.setTestMode();
		StatUpdateAgent.checkUpdate(this, false,mCheckUpdateResponse);
		// init finds the views and starts the traffic timer. It must run before the first-run
		// check below, which shows imageView_bang.
		init();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The help overlay shows on the first launch only. imageView_bangVanish makes the next
		// back press close the overlay rather than open the exit dialog.
		boolean firstTime = prefs.getBoolean("first_time", true);
		if (firstTime) {
		    SharedPreferences.Editor pEdit = prefs.edit();
		    pEdit.putBoolean("first_time", false);
		    pEdit.commit();
		    imageView_bang.setVisibility(View.VISIBLE);
		    imageView_bangVanish = true;
		}
		SharedPreferences p = getSharedPreferences("mytsdata",MODE_PRIVATE);
		boolean reged = p.getBoolean("Registed", false);
		Log.e("maxpy","Registed is ??? "+reged);
		// goRegist builds MAC and starts the catalogue task. iniVariable then sets up the replay
		// pages and tabs, which are used only after a replay-capable channel plays.
		goRegist();
		setSystemBarVisible(this, false);
		iniVariable();

		
		//获取位图资源
		new Thread(new Runnable() {
			String dataString;
			@Override
			public void run() {
				try {
					String urlXml = "http://bcs.duapp.com/mytv-rb/TV%E5%B9%BF%E5%91%8A%E5%9B%BE%E7%89%87/Bitmap_TV.xml?sign=MBO:YOUR_ACCESS_KEY:YOUR_SIGNATURE&response-cache-control=private";
					dataString = gethtml(urlXml);
					System.out.println("dataString:" + dataString);
					SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
					SaxMyBitmap parseXml = new SaxMyBitmap();
					InputStream inStream = StringTOInputStream(dataString);
					try {
						parser.parse(inStream, parseXml);
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("parseXml:" + parseXml);
					}
					listBitmap=parseXml.getList();
					if(listBitmap == null || listBitmap.isEmpty()){
						BitmapOn=false;
					}else{
						BitmapOn=true;
					}
					handler.sendEmptyMessage(BITMAP);
				}catch(Exception e) {
					listBitmap=null;
					e.printStackTrace();
				}
			}
		}).start();
		
	}
		/**
		 * Tells the push service that the activity is visible. onStop reports the opposite.
		 */
		public void onStart() {
		    super.onStart();
		    PushManager.activityStarted(this);    
		}
		/**
		 * Logs the stored push ids each time the screen comes back, then starts the statistics
		 * timing for this page.
		 */
		@Override
		public void onResume() {
		    super.onResume();
		    showChannelIds();
			/**
			 * 页面开始时间统计方法
			 */
			StatService.onResume(this);
		}
		/**
		 * 结束统计时长
		 */
		@Override
		protected void onPause() {
			// Shows the cover image before pausing, so the screen shows it rather than a stale
			// frame when it returns.
			imageView_kong.setVisibility(View.VISIBLE);			
			super.onPause();
			StatService.onPause(this);
		}
		/**
		 * setIntent makes getIntent return the newest intent. handleIntent runs only for intents
		 * delivered to an instance that already exists.
		 */
		protected void onNewIntent(Intent intent) {
			// 提取应用启动数据
		    setIntent(intent); 
		    handleIntent(intent);
		}

		    public void onStop() {
		        super.onStop();
		        PushManager.activityStoped(this);
		    }

		    /**
		     * Handles two push-service actions. A bind response with errcode 0 stores appid,
		     * user_id and channel_id in the default preferences. If the JSON fails part way, the
		     * ids read so far keep their values, the rest stay empty, and all three are still
		     * stored. Any other errcode only produces a toast. A message action shows the payload
		     * in a dialog, re-indented by four spaces when it parses as JSON and raw otherwise.
		     */
		    private void handleIntent(Intent intent) {
		        String action = intent.getAction();

		        if ("bccsclient.action.RESPONSE".equals(action)) {

		            String method = intent.getStringExtra("method");

		            if ("method_bind".equals(method)) {
		                int errorCode = intent.getIntExtra("errcode",0);
		                String toastStr;
		                if (errorCode == 0) {
		                    String content = intent.getStringExtra("content");
		                    String appid = "";
		                    String channelid = "";
		                    String userid = "";
		                    	try {
		                    		JSONObject jsonContent = new JSONObject(content);
		                    		JSONObject params = jsonContent.getJSONObject("response_params");
		                    		// 获取 appid
		                    		appid = params.getString("appid");
		                    		//获取channelid
		                    		channelid = params.getString("channel_id"); 
		                    		//获取 userid
		                    		userid = params.getString("user_id");
		                    	} 
		                    	catch (JSONException e) {
		                    		Log.e("PushDemoActivity","Parse bind json infos error: " + e);
		                    	}
		                    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		                    	SharedPreferences.Editor editor = sp.edit();
		                    	editor.putString("appid", appid);
		                    	editor.putString("user_id", userid);
		                    	editor.putString("channel_id", channelid);
		                    	editor.commit();
		                    	showChannelIds();
		                    	toastStr = "Bind Success";
		                }
		                else {
		                    toastStr = "Bind Fail, Error Code: " + errorCode;
		                    if (errorCode == 30607) {
		                        Log.d("Bind Fail", "update channel token-----!");
		                    }
		                }
		                Toast.makeText(this, toastStr, Toast.LENGTH_LONG).show();

		            }
		        }
		        else if ("com.baiud.pushdemo.action.MESSAGE".equals(action)) {
		            String message = intent.getStringExtra("message");
		            String summary = "Receive message from server:\n\t";
		            Log.e("PushDemoActivity", summary + message);

		            try {
		                JSONObject contentJson = new JSONObject(message);
		                message = contentJson.toString(4);
		            }catch (JSONException e) {
		                Log.d("PushDemoActivity","Parse message json exception.");
		            }
		            summary += message;
		            AlertDialog.Builder builder = new AlertDialog.Builder(this);
		            builder.setMessage(summary);
		            builder.setCancelable(true);
		            Dialog dialog = builder.create();
		            dialog.setCanceledOnTouchOutside(true);
		            dialog.show();
		        }
		        else {
		            // 其他处理
		            Log.i("PushDemoActivity", "Activity normally start!");
		        }
		    }
		    
		    /**
		     * 显示APPID,USERID, CHANNELID
		     */
		    private void showChannelIds() {
		    	// Only logs the ids. Each one is an empty string until a successful bind has
		    	// stored it.
		    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		    	String appId = sp.getString("appid", "");
		    	String channelId = sp.getString("channel_id", "");
		    	String clientId = sp.getString("user_id", "");
		    	String content = "\tApp ID: " + appId + "\n\tChannel ID: " + channelId + "\n\tUser ID: "+clientId+"\n\t";
		    	Log.i("", content);
		    }
		/**
		 * Returns to the window layout. fistButton 0 makes the next tap on the frame go full
		 * screen again. The overlays lose their 50 pixel bottom padding, and every non-null video
		 * view shrinks to `xiao` with a surface the size of the screen.
		 */
		private void unFull() {

			full_b=false;
			emerge();
			textView_sleep.setVisibility(View.VISIBLE);
			imageView_back.setVisibility(View.GONE);
			fistButton=0;
			textView_yuan.setPadding(0, 0, 0, 0);
			imageView_kong.setPadding(0, 0, 0, 0);
			myFrameLayout.setLayoutParams(xiao);
			if(mVideoView != null){
				mVideoView.setLayoutParams(xiao); 
				mVideoView.getHolder().setFixedSize(screenWidth, screenHeight);
			}
			if(videoViewMy1 != null){
				Log.e("111", "分辨率");
				videoViewMy1.setLayoutParams(xiao); 
				videoViewMy1.getHolder().setFixedSize(screenWidth, screenHeight);
			}
			if(videoViewMy2 != null){
				Log.e("2222", "分辨率");
				videoViewMy2.setLayoutParams(xiao); 
				videoViewMy2.getHolder().setFixedSize(screenWidth, screenHeight);
			}
		}

		/**
		 * Full-screen layout. The frame is 50 pixels taller than the screen, and the name and
		 * cover overlays get 50 pixels of bottom padding so they stay inside the visible area.
		 * vanish2 then slides the side panels away.
		 */
		private void full() {
			textView_sleep.setVisibility(View.GONE);
			imageView_back.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth,screenHeight+50);
			myFrameLayout.setLayoutParams(lp);
			textView_yuan.setPadding(0, 0, 0, 50);
			imageView_kong.setPadding(0, 0, 0, 50);
			if(mVideoView != null){
				mVideoView.setLayoutParams(da); 
				mVideoView.getHolder().setFixedSize(1280, 672); 
			}
			if(videoViewMy1 != null){
				Log.e("111", "分辨率");
				videoViewMy1.setLayoutParams(da); 
				videoViewMy1.getHolder().setFixedSize(1280, 672); 
			}
			if(videoViewMy2 != null){
				Log.e("2222", "分辨率");
				videoViewMy2.setLayoutParams(da); 
				videoViewMy2.getHolder().setFixedSize(screenWidth, screenHeight);
			}
			vanish2();
		}

		/**
		 * Slides the channel panel right by myIndexX and the category panel left by the same
		 * distance over one second. setFillAfter keeps them at their end positions. The lists and
		 * the panel chosen by vaENG are then set to GONE.
		 */
		private void vanish2() {
			EandRvi=false;
			EorV=false;
		       animationleft = new TranslateAnimation(0, myIndexX, 0, 0);//顺序是X，YX，Y轴方向移动的起始坐标与结束坐标
		       animationleft.setDuration(1000);//设置动画持续时间
		       //动画执行完后是否停留在执行完的状态
		       animationleft.setFillAfter(true);
		       linearLayout_jiemulan.setAnimation(animationleft);
		      
		       //利用TranslateAnimation实现View 平移效果
		       animationRight = new TranslateAnimation(0, -myIndexX, 0, 0);//顺序是X，YX，Y轴方向移动的起始坐标与结束坐标
		       animationRight.setDuration(1000);//设置动画持续时间
		       //动画执行完后是否停留在执行完的状态
		       animationRight.setFillAfter(true);
		       index.setAnimation(animationRight);
		       if (vaENG) {
		    	   relativeLayout_epg.setVisibility(View.GONE);
		       }else {
		    	   LinearLayout_radioGroup.setVisibility(View.GONE);
		       }
		       listView_suoyin.setVisibility(View.GONE);
		       gridView_jiemu.setVisibility(View.GONE);
		       full_b=false;
		}

		/**
		 * Reverses vanish2 in 50 ms and makes the lists visible again. EandRvi becomes true, so
		 * later up and down presses show the guide panel again.
		 */
		private void emerge() {
			EorV=true;
			EandRvi=true;
			animationRight = new TranslateAnimation(-myIndexX , 0, 0, 0);//顺序是X，YX，Y轴方向移动的起始坐标与结束坐标
		     animationRight.setDuration(50);//设置动画持续时间
		     //动画执行完后是否停留在执行完的状态
		     animationRight.setFillAfter(true);
		     index.setAnimation(animationRight);
		   
		     animationleft = new TranslateAnimation(myIndexX , 0, 0, 0);//顺序是X，YX，Y轴方向移动的起始坐标与结束坐标
		     animationleft.setDuration(50);//设置动画持续时间
		     //动画执行完后是否停留在执行完的状态
		     animationleft.setFillAfter(true);
		     linearLayout_jiemulan.setAnimation(animationleft);
		     listView_suoyin.setVisibility(View.VISIBLE);
		     gridView_jiemu.setVisibility(View.VISIBLE);
		     if (vaENG) {
		    	 relativeLayout_epg.setVisibility(View.VISIBLE);
			}else {
				LinearLayout_radioGroup.setVisibility(View.VISIBLE);
			}
		}
		
		/**
		 * Gives the text a thin stroke and a dark shadow so it stays readable over video.
		 */
		private void textName(TextView name) {
			TextPaint tp1 = name.getPaint();
			tp1.setStrokeWidth(0.5f);
			tp1.setShadowLayer(0.1f, -1, -1.5f, Color.BLACK);
		}
		/**
		 * Calendar.DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, and this shifts it down by
		 * one. Wednesday is 4, which becomes 3. myTvxml uses the result to index a playlist
		 * channel's "urllist", so such a channel needs seven entries there, one per weekday.
		 */
		public int dayOfWeek() {
			Calendar c = Calendar.getInstance();

			String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
			if ("1".equals(mWay)) {
				mWeek = 0;
			} else if ("2".equals(mWay)) {
				mWeek = 1;
			} else if ("3".equals(mWay)) {
				mWeek = 2;
			} else if ("4".equals(mWay)) {
				mWeek = 3;
			} else if ("5".equals(mWay)) {
				mWeek = 4;
			} else if ("6".equals(mWay)) {
				mWeek = 5;
			} else if ("7".equals(mWay)) {
				mWeek = 6;
			}
			return mWeek;
		}
		
		/**
		 * Runs on a worker thread started by MYTVXML. It downloads today's schedule XML, chosen by
		 * weekday from the channel's urllist, parses it into MyTextlist and works out which
		 * programme is on now. It ends with MYTVPLAY, or with ERROR when there is no list or any
		 * step throws. It also replaces the shared urllist field with this channel's list.
		 */
		private void myTvxml() {
			String urlXml = null;
			MyTextlist=null;
			try {
				Log.e("parser","--/*/*******"+dayOfWeek()+"*******/////---"+urlXml);
				urllist = listItem.get(item).get("urllist");
				urlXml = urllist.get(dayOfWeek()).trim();
				Log.e("parser","--/*/*******"+dayOfWeek()+"*******/////---"+urlXml);
				String dataString = gethtml(urlXml);
				SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
				SaxMyText parseXml = new SaxMyText();
				InputStream inStream = StringTOInputStream(dataString);
				try {
					parser.parse(inStream, parseXml);
				} catch (Exception e) {
					System.out.println("parseXml:"+parseXml);
					Log.e("parser",e.getMessage());
				}
				MyTextlist=parseXml.getList();
			} catch (Exception e) {
					System.out.println("urlXml:"+urlXml+"mWay:"+dayOfWeek());
					Log.e("",e.getMessage());
			}
			
			try {
					if(MyTextlist != null){
						// The next-day rows come from the last schedule entry. An empty schedule
						// throws here and ends in ERROR.
						listepg=(ArrayList<HashMap<String, Object>>) MyTextlist.get(MyTextlist.size()-1).get("listepg");
						Time t = new Time();
						t.setToNow();
						int hour = t.hour;
						int minute = t.minute;
						int second = t.second;
						// Each start time is converted to seconds since midnight, and `it` becomes
						// the first i where start is at or before now and now is before the next
						// start. For starts 08:00:00, 09:30:00 and 11:00:00 (28800, 34200, 39600)
						// and a clock of 10:15:20 (36920), `it` is 1. If no pair matches,
						// including a time before the first start, the last pass sets it to the
						// final index.
						long sys=hour*60*60+minute*60+second;
						Log.e("取得系统时间", hour + ":" + minute + ":" + second);
						for (int i = 0; i < MyTextlist.size(); i++) {
							Log.i("MyTextlist", MyTextlist.get(i).get("ItemName").toString());
							if(i+1<MyTextlist.size()){
								String[] start = ((String) MyTextlist.get(i).get("ItemTime")).split(":");
								String[] next = ((String) MyTextlist.get(i+1).get("ItemTime")).split(":");
								long startTime = Integer.valueOf(start[0]) * 60*60 +  Integer.valueOf(start[1]) * 60+ Integer.valueOf(start[2]);
								long nextTime = Integer.valueOf(next[0]) * 60*60 +  Integer.valueOf(next[1]) * 60+ Integer.valueOf(next[2]);
								if ((sys < nextTime) &(sys >= startTime)) {
									it=i;
									Log.e("取得系统时间", "it:"+String.valueOf(it));
									break;
								}
							}else {
								it=MyTextlist.size()-1;
							}
						}
						handler.sendEmptyMessage(MYTVPLAY);
					}else{
						handler.sendEmptyMessage(ERROR);
					}
				
			} catch (Exception e) {
					handler.sendEmptyMessage(ERROR);
					Log.e("",e.getMessage());
			}
		}
		
		/**
		 * Sets up views, the seven replay dates and the two video layouts. The traffic timer first
		 * fires after one second and then every 500 ms. old_KB is read first so that the first
		 * rate is measured from now.
		 */
		@SuppressLint("SimpleDateFormat")
		private void init() {
			
			mImageLoader = new ImageLoader(this);
			 timer = new Timer();
			old_KB=getUidRxBytes();
			timer.schedule(task, 1000,500);
			app = (App) getApplication();
			progressBar_re = (ProgressBar)findViewById(R.id.progressBar_re);
			textView_yuan = (TextView) findViewById(R.id.textView_yuan);
			textView_error = (TextView) findViewById(R.id.textView_error);
			textView_Progress = (TextView) findViewById(R.id.textView_Progress);
			textView_name = (TextView) findViewById(R.id.textView_name);
			textView_sleep = (TextView) findViewById(R.id.textView_sleep);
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
			//版本号
			versionName = (TextView) findViewById(R.id.versionName);
			PackageManager packageManager = this.getPackageManager();// 获取packagemanager
			PackageInfo packInfo;
			try {
				packInfo = packageManager.getPackageInfo(this.getPackageName(),0);
				versionName.setText("版本号：  " + packInfo.versionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			//字体
			textName(textView_epg0);
			textName(textView_epg1);
			textName(textView_epg2);
			textName(textView_epg3);
			textName(textView_epg4);
			textName(textView_epg5);
			textName(textView_name);
			textName(textView_yuan);
			textName(textView_Progress);
			textName(textView_error);

			// A single Calendar is moved back one day at a time, so nowData is today and yesterday
			// to yesterday6 are the six days before. All of them use the same trailing-space
			// format.
			Calendar cal = Calendar.getInstance();// 使用日历类
			nowData = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			cal.add(Calendar.DATE, -1);
			yesterday = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			cal.add(Calendar.DATE, -1);
			yesterday2 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			cal.add(Calendar.DATE, -1);
			yesterday3 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			cal.add(Calendar.DATE, -1);
			yesterday4 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			cal.add(Calendar.DATE, -1);
			yesterday5 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			cal.add(Calendar.DATE, -1);
			yesterday6 = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
			
			bangzhu=(Button) findViewById(R.id.button_bang);
			bangzhu.setOnClickListener(clickListener);
			button_replay = (Button) findViewById(R.id.button_replay);
			button_replay.setOnClickListener(clickListener);
			layout_Progress = (RelativeLayout) findViewById(R.id.layout_Progress);
			relativeLayout_epg = (RelativeLayout) findViewById(R.id.relativeLayout_epg);
			imageView_bang = (ImageView) findViewById(R.id.imageView_bang);
			imageView_bang.setOnClickListener(clickListener);
			imageView_kong = (ImageView) findViewById(R.id.imageView_kong);
			imageView_back = (ImageView) findViewById(R.id.imageView_back);
			imageView_rb = (ImageView) findViewById(R.id.imageView_rb);
			myFrameLayout = (FrameLayout) findViewById(R.id.myFrameLayout);
			myFrameLayout.setOnClickListener(clickListener);
			index = (LinearLayout) findViewById(R.id.jiemufenl);
			linearLayout_jiemulan = (LinearLayout) findViewById(R.id.linearLayout_jiemulan);
			LinearLayout_radioGroup = (LinearLayout) findViewById(R.id.LinearLayout_radioGroup);
		    mVideoView= (VideoViewMy) findViewById(R.id.videoViewMy);
		    mVideoView.setHandler(handler);
		    videoViewMy1= (VideoViewMyTV) findViewById(R.id.videoView1);
		    videoViewMy2= (VideoViewMyTV2) findViewById(R.id.videoView2);
		    videoViewMy1.setHandler(handler);
		    videoViewMy2.setHandler(handler);
			listView_suoyin = (ListView) findViewById(R.id.listView_suoyin);
			gridView_jiemu = (ListView) findViewById(R.id.listView_jiemu);
			
			rePlayBeanNull = new RePlayBean();
			rePlayBeanNull.setPlayTime("");
			rePlayBeanNull.setTvProgram("正在加载");
			rePlayBeanNull.setPlayUrl(null);
			textView_LoGo = new TextView(context);
			textView_LoGo.setTextSize(30);
			textView_LoGo.setBackgroundColor(R.color.white);
			textView_LoGo.setShadowLayer(5, 1, 1, Color.BLACK);
			textView_LoGo.setTypeface(Typeface.MONOSPACE);
			textView_LoGo.setGravity(Gravity.RIGHT| Gravity.TOP);
			textView_LoGo.setPadding(20, 15, 20, 20);
			textView_LoGo.getPaint().setFakeBoldText(true);
			textView_LoGo.setBackgroundColor(Color.argb(0, 0, 0, 0));
			textView_LoGo.setTextColor(Color.argb(170, 255, 255, 255));
			// `da` fills the display. `xiao` is the fixed window rectangle that unFull restores.
			DisplayMetrics dm = getResources().getDisplayMetrics();  
            screenWidth = dm.widthPixels;  
            screenHeight = dm.heightPixels;  
            da=new FrameLayout.LayoutParams(screenWidth,screenHeight);
            xiao=new FrameLayout.LayoutParams(710,390);
			xiao.setMargins(285, 70, 300, 10);
		}
		
		
		/**
		 * While vanishRun is counting down (shua false), setting App.sleepStop makes its loop
		 * sleep another five seconds. Every interaction that calls this therefore pushes the
		 * automatic hiding back.
		 */
		private void startSleep() {
			if (!shua){
				App.sleepStop=true;
			}
		}

		private void startPlayer(String url,String title) {
			Intent i = new Intent();    
			i.setComponent(new ComponentName("me.abitno.vplayer.t", "me.abitno.vplayer.VideoActivity"));
			i.setAction("me.abitno.vplayer.action.VIEW");
			i.setData(Uri.parse(url));
			i.putExtra("displayName", title);
			startActivity(i);
		}

		/**
		 * Sends the channel at this index to changdate after starting the drop window.
		 */
		public void onClickItem(int item) {
			// Starts the one-second window in which onItemClickListener drops further clicks.
			preTime = System.currentTimeMillis();
			this.changdate(item);
		}
		/**
		 * Starts source 0 of the channel at `item` in mVideoView. The row is highlighted only when
		 * the category on screen is the playing one, otherwise -1 clears the highlight. An empty
		 * first URL only shows a toast. The TNEMERGE message shows the channel name and the label
		 * for source 1, and kb true puts the progress text back to its loading wording.
		 */
		private void changdate(int item) {
			myAdapter.setSeclection(indexShow==indexItem ? item : -1);
			myAdapter.notifyDataSetChanged(); 
			urllist = listItem.get(item).get("urllist");
			surds=urllist.get(0).trim();  //取视频地址数组第一个地址
			Log.i("surds", surds);
			mytn = urllist.size();
			if ("".equals(surds)) {
				Toast.makeText(context, " variable to your media file URL/path",Toast.LENGTH_LONG).show();
			} else {
				path=surds;
				try {
					kb=true;
					nowTn=0;
					Message msg=new  Message();
					msg.what=TNEMERGE;
					msg.arg1=nowTn;
					handler.sendMessage(msg);
					mVideoView.setTn(nowTn, mytn,true);
					mVideoView.setswithch(0);
					mVideoView.setloopTne(true);
					mVideoView.setRorNow(true);
					mVideoView.setVideoPath(surds);
					mVideoView.setMediaController(null);
					myChange=true;
				} catch (Exception e) {
					Log.e("TAG", "error: " + e.getMessage(), e);
				}
			}
		}
		
		/**
		 * "Itemreplay" decides the replay button. "0" disables it. "1" enables it, hides the seven
		 * day lists until DATAOK fills them again, and starts runReplay. Any other value leaves
		 * the button as it is.
		 */
		private void EorR() {
			String replay = listItem.get(item).get("Itemreplay").toString();
			if (replay.equals("0")) {
				button_replay.setText("没有回放");
				button_replay.setClickable(false);
			} else if(replay.equals("1")){
				button_replay.setText("回放");
				button_replay.setClickable(true);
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

		/**
		 * Fills the five guide rows. For a live channel ("Itemmytv" "0") it clears the rows and
		 * hands "urlepg" and the handler to HtmlReader on a new thread; the literal string "null"
		 * instead shows the no-information text. For a playlist channel it reads rows from
		 * MyTextlist starting at `it`, cut to "HH:MM".
		 */
		private void epgOn() {
			 String my = listItem.get(item).get("Itemmytv").toString();
			Log.i("sdasddadasd", listItem.get(item).get("ItemName").toString() + "-----------------------------" + my);
			if(my.equals("0")){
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
				urlString = listItem.get(item).get("urlepg").toString();
				if (urlString.equals("null")) {
					textView_epg1.setText("暂无节目信息");
				}else {
					HtmlReader htmlReader = new HtmlReader(urlString, handler);
					new Thread(htmlReader).start();
				}
			}else{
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
				try {
					if(MyTextlist==null){
						textView_epg1.setText("暂无节目信息");
					}else{
						// When fewer than five schedule entries remain from `it`, the missing rows
						// come from listepg in order, with times already formatted. With 10
						// entries and it 7, the rows are entries 7, 8 and 9, then listepg 0 and 1.
						// Any exception, such as a short listepg, is swallowed and leaves the rows
						// written so far.
						if (it+4<MyTextlist.size()) {
							
							textView_epg1.setText(MyTextlist.get(it).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg11.setText(MyTextlist.get(it).get("ItemName").toString());
							
							textView_epg2.setText(MyTextlist.get(it+1).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg22.setText(MyTextlist.get(it+1).get("ItemName").toString());
							
							textView_epg3.setText(MyTextlist.get(it+2).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg33.setText(MyTextlist.get(it+2).get("ItemName").toString());
							
							textView_epg4.setText(MyTextlist.get(it+3).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg44.setText(MyTextlist.get(it+3).get("ItemName").toString());
							
							textView_epg5.setText(MyTextlist.get(it+4).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg55.setText(MyTextlist.get(it+4).get("ItemName").toString());
							
						}else if(it + 3 < MyTextlist.size()){
							
							textView_epg1.setText(MyTextlist.get(it).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg11.setText(MyTextlist.get(it).get("ItemName").toString());
							
							textView_epg2.setText(MyTextlist.get(it+1).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg22.setText(MyTextlist.get(it+1).get("ItemName").toString());
							
							textView_epg3.setText(MyTextlist.get(it+2).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg33.setText(MyTextlist.get(it+2).get("ItemName").toString());
							
							textView_epg4.setText(MyTextlist.get(it+3).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg44.setText(MyTextlist.get(it+3).get("ItemName").toString());
							
							textView_epg5.setText(listepg.get(0).get("mNextTime").toString()+"    ");
							textView_epg55.setText(listepg.get(0).get("mNextName").toString());
							
						}else if(it + 2 < MyTextlist.size()){
							
							textView_epg1.setText(MyTextlist.get(it).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg11.setText(MyTextlist.get(it).get("ItemName").toString());
							
							textView_epg2.setText(MyTextlist.get(it+1).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg22.setText(MyTextlist.get(it+1).get("ItemName").toString());
							
							textView_epg3.setText(MyTextlist.get(it+2).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg33.setText(MyTextlist.get(it+2).get("ItemName").toString());
							
							textView_epg4.setText(listepg.get(0).get("mNextTime").toString()+"    ");
							textView_epg44.setText(listepg.get(0).get("mNextName").toString());
							
							textView_epg5.setText(listepg.get(1).get("mNextTime").toString()+"    ");
							textView_epg55.setText(listepg.get(1).get("mNextName").toString());
							
						}else if(it + 1< MyTextlist.size()){
							
							textView_epg1.setText(MyTextlist.get(it).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg11.setText(MyTextlist.get(it).get("ItemName").toString());
							
							textView_epg2.setText(MyTextlist.get(it+1).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg22.setText(MyTextlist.get(it+1).get("ItemName").toString());
							
							textView_epg3.setText(listepg.get(0).get("mNextTime").toString()+"    ");
							textView_epg33.setText(listepg.get(0).get("mNextName").toString());
							
							textView_epg4.setText(listepg.get(1).get("mNextTime").toString()+"    ");
							textView_epg44.setText(listepg.get(1).get("mNextName").toString());
							
							textView_epg5.setText(listepg.get(2).get("mNextTime").toString()+"    ");
							textView_epg55.setText(listepg.get(2).get("mNextName").toString());
							
						}else if(it< MyTextlist.size()){
							
							textView_epg1.setText(MyTextlist.get(it).get("ItemTime").toString().substring(0, 5)+"    ");
							textView_epg11.setText(MyTextlist.get(it).get("ItemName").toString());
							
							textView_epg2.setText(listepg.get(0).get("mNextTime").toString()+"    ");
							textView_epg22.setText(listepg.get(0).get("mNextName").toString());
							
							textView_epg3.setText(listepg.get(1).get("mNextTime").toString()+"    ");
							textView_epg33.setText(listepg.get(1).get("mNextName").toString());
							
							textView_epg4.setText(listepg.get(2).get("mNextTime").toString()+"    ");
							textView_epg44.setText(listepg.get(2).get("mNextName").toString());
							
							textView_epg5.setText(listepg.get(3).get("mNextTime").toString()+"    ");
							textView_epg55.setText(listepg.get(3).get("mNextName").toString());
							
						}
					}
				} catch (Exception e) {
				}
				
			}
		}

		protected void meDia() {

		}
		/*
		 * 向服务器注册
		 */
		@SuppressLint("NewApi")
		public void goRegist() {
			// The Bluetooth address is kept in "mytsdata" and read from the adapter only the first
			// time. With no adapter, or with the adapter off (which opens the enable prompt), the
			// method returns before MAC is set and before the catalogue task starts. In that case
			// no INIT arrives during this run.
			String BlueToothMacKey = "BlueToothMacKey";
			SharedPreferences sharedata = getSharedPreferences("mytsdata",
					Context.MODE_PRIVATE);
			String btMac = sharedata.getString(BlueToothMacKey, "");
			Log.e("maxpy", "goRegist() btMac:  " + btMac);
			if (btMac.isEmpty()) {
				BluetoothAdapter bAdapt = BluetoothAdapter.getDefaultAdapter();
				Log.e("maxpy", "bAdapt:" + bAdapt);
				if (bAdapt == null){
					return;
				}
				else {
					if (!bAdapt.isEnabled()) {
						Intent enBT = new Intent(
								BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(enBT, REQUEST_ENABLE_BT);
						return;
					}
				}
				btMac = bAdapt.getAddress();
				SharedPreferences.Editor et = sharedata.edit();
				et.putString(BlueToothMacKey, btMac);
				et.commit();
				Log.e("maxpy", "save BlueToothMac: "
						+ sharedata.getString(BlueToothMacKey, ""));
			}
			// Base64 without padding or line breaks. A 17-character address is 17 bytes and
			// encodes to 23 characters, and inserting "3" after the first nine gives 24.
			// substring(0, 9) needs at least nine encoded characters, which means a stored value
			// of at least seven bytes.
			String bt64 = Base64.encodeToString(btMac.getBytes(), Base64.NO_PADDING
					| Base64.NO_WRAP);
			String sub1 = bt64.substring(0, 9);
			String sub2 = bt64.substring(9, bt64.length());
			String BLMAC = sub1 + "3" + sub2;
			// MAC is passed to SaxMyTVlist and replaces "***" in changUrl, so it must be set
			// before the catalogue task below starts.
			MAC = BLMAC;
			Log.e("maxpy", "btMac:  " + btMac + "     BLMAC:  " + BLMAC);
			Log.e("maxpy", "bt64:" + bt64 + "  BLMAC:" + BLMAC);
			url = "http://tvlist.example:81/api/plist/tvlist.xml";
			if (IS_ENGLISH_VERSION > 0) {
				url = "http://tvlist.example:81/api/plist/tvlist.xml";
			}
			Log.e("maxpy", url);
			// http get
			String res = "";
			registResult=url;
			// The catalogue task starts here, after MAC is set. Its doInBackground reads MAC on
			// the worker thread.
			new imageView_Asynctask().execute("");
			if(registResult == null){
				res = HttpTools.getInstance().httpGetData(url);
				Log.e("maxpy_http", "res len:" + res.length());
				if (res.length() > 100) // 确认注册成功
				{
					SharedPreferences.Editor et = sharedata.edit();
					et.putBoolean("Registed", true);
					et.commit();
					Log.e("maxpyok", "regist success");
					Log.e("maxpy", "http get:" + url + "   \r data:" + res);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("注册成功");
					builder.setTitle("OK");
					AlertDialog dg = builder.create();
					dg.show();
				} 
			}
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		}

		@Override
		protected void onRestart() {
			super.onRestart();
		}

		@Override
		protected void onDestroy() {
			// Stops the traffic task, which would otherwise keep posting message 55 to a destroyed
			// activity.
			timer.cancel();
			super.onDestroy();
		}

		/**
		 * Every 500 ms this posts message 55 with the traffic rate, and the handler shows it in
		 * textView_sleep. getUidRxBytes counts in KiB, so 150 KiB in one tick is reported as 300
		 * K/S. old_KB is read again after each tick, so every delta covers one interval only.
		 */
		TimerTask task = new TimerTask() {
			
			@Override
			public void run() {
				try {
					// Half a second's received data, doubled to a rate per second.
					new_KB=(getUidRxBytes()-old_KB)*2;
					old_KB=getUidRxBytes();
					Message msg=new Message();
					msg.what=55;
					msg.obj=new_KB;
					handler.sendMessage(msg);
				} catch (Exception e) {
					Log.e("TimerTask",e.getMessage());
				}
				
			}
		};
		/**
		 * Returns 0 when per-UID counting is unsupported. Otherwise it returns the device-wide
		 * received total from TrafficStats.getTotalRxBytes, in whole KiB rather than bytes for
		 * this app.
		 */
		public long getUidRxBytes()
		{
		   PackageManager pm=getPackageManager();
		   ApplicationInfo ai=null;
		     try 
			   {
				 ai=pm.getApplicationInfo("tv.lcr.demo",PackageManager.GET_ACTIVITIES);
			   } 
		      catch (PackageManager.NameNotFoundException e1)
			   {
				    e1.printStackTrace();  
			   }
			        return (TrafficStats.getUidRxBytes(ai.uid)==TrafficStats.UNSUPPORTED ? 0: (TrafficStats.getTotalRxBytes()/1024));
		}
		/**
		 * Plays schedule entry `it` in videoViewMy1. For the first entry it also passes the next
		 * entry's start time, and otherwise only the entry's own start. An empty ItemURL only
		 * shows a toast. Errors are logged and nothing starts.
		 */
		private void playMyTv(){
			Log.i("it", String.valueOf(it));
			try {
				imageView_rb.setVisibility(View.VISIBLE);
				path=(String) MyTextlist.get(it).get("ItemURL");
				if ("".equals(path)) {
					Toast.makeText(context, " variable to your media file URL/path",Toast.LENGTH_LONG).show();
				} else {
					videoViewMy1.setFist(true);
					if(it==0){
							videoViewMy1.setMyTextDate((String) MyTextlist.get(it).get("ItemTime"),(String) MyTextlist.get(it+1).get("ItemTime"));
					}else {
						videoViewMy1.setMyTextDate((String) MyTextlist.get(it).get("ItemTime"));
					}
					videoViewMy1.setit(it);
					videoViewMy1.setVideoPath(path);
					videoViewMy1.setFist(true);
					videoViewMy1.setMediaController(null);
					videoViewMy1.requestFocus();
				} 
			} catch (Exception e) {
				Log.e("videoViewMy1", "error: " + e.getMessage(), e);
			}
			
		}
		
		/**
		 * Plays the first segment of ReplayUrlArray with a media controller, and records its URL
		 * in App. NEXT moves nextRe on through the later segments.
		 */
		private void PlayReURL() {
			nextRe=0;
			surds=ReplayUrlArray.get(nextRe).get("videoUrl").toString();
			app.setNowsur(surds);
			if ("".equals(surds)) {
				Toast.makeText(context, " variable to your media file URL/path",Toast.LENGTH_LONG).show();
			} else {
				path=surds;
				try {
					nowTn=0;
					mVideoView.setR(urllist);
					mVideoView.setRorNow(false);
					mVideoView.setloopTne(true);
					mVideoView.setVideoPath(surds);
					mVideoView.setMediaController(mediaController);
				} catch (IllegalStateException e) {
					Log.e("replay", "error: " + e.getMessage());
				}
			}
			
		}
		
		/**
		 * True only when searchChars appears as one contiguous substring of str. Its characters
		 * are not tested one by one.
		 */
		public boolean containsAny(String str, String searchChars) {
			
			return str.contains(searchChars);
		}

		/**
		 * Replaces every "***" in the URL with the encoded MAC from goRegist.
		 */
		private String changUrl(String urlString) {
			return urlString.replace("***", MAC);
		}
		String replayString=null;
		// One call at a time, each starting from no list, so a day that cannot be fetched shows the
		// no-data row and not another day's list.
		private synchronized ArrayList<RePlayBean> replayOn(String data) {
			// The request URL is the channel's "urlreplay" plus the trimmed date, sent as a POST
			// with no parameters. A null response or a channel without "urlreplay" ends in the
			// placeholder row, as does an empty parsed list. The result therefore always has at
			// least one row. It writes the shared fields urlreplay, replayString and replayMap,
			// which runReplayURL also uses.
			listReplay=null;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if(listItem.get(item).get("urlreplay") != null){
				try {
					urlreplay=listItem.get(item).get("urlreplay").toString()+data.trim();
					Log.i("urlreplay", data+"---"+urlreplay);
					replayString = HttpTools.getInstance().httpPostData(urlreplay,params);
						if (replayString!= null) {
							SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
							SaxRePlayXml parseXml = new SaxRePlayXml();
							InputStream inStream=StringTOInputStream(replayString);
							try {
								parser.parse(inStream, parseXml);
							} catch (Exception e) {
								Log.e("parseXml",e.toString());
							}
							replayMap = parseXml.getMap();
							listReplay=replayMap.get("list");
						}
					
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("e", "Error: "+ e.toString());
				}
			}
			
			if (listReplay != null) {
				if (listReplay.size() >= 1) {
					return listReplay;
				} else {
					RePlayBean rePlayBean = new RePlayBean();
					rePlayBean.setPlayTime("");
					rePlayBean.setTvProgram("暂无频道信息");
					listReplay.add(rePlayBean);
				}
			}else {
				listReplay = new ArrayList<RePlayBean>();
				RePlayBean rePlayBean = new RePlayBean();
				rePlayBean.setPlayTime("");
				rePlayBean.setTvProgram("暂无频道信息");
				listReplay.add(rePlayBean);
			}
			return  listReplay;
		}
		/**
		 * Encodes the string as UTF-8 for the SAX parsers. A null input throws, and the callers'
		 * catch blocks absorb that.
		 */
		public static InputStream StringTOInputStream(String in) throws Exception {
					
					return new ByteArrayInputStream(in.getBytes("utf-8"));
				}
		  /**
		   * Blocking GET with a five-second connect timeout. It must run off the main thread. Any
		   * status other than 200 throws, and the body is decoded as UTF-8.
		   */
		  public static String gethtml(String path) throws Exception
		  {
		    URL url = new URL(path);
		    HttpURLConnection cons = (HttpURLConnection) url.openConnection();
		    cons.setConnectTimeout(5000);
		    cons.setRequestMethod("GET");
		    if(cons.getResponseCode() == 200){
		    
		    InputStream inputStream = cons.getInputStream();
		      byte[] data = readInputStream(inputStream);
		      return new String(data,"utf-8");
		    }else{
		    throw new Exception("数据错误");}      
		  }
		  
		  /**
		   * Copies the stream in 1 KB chunks until read returns -1, then closes both streams.
		   */
		  public static byte[] readInputStream(InputStream inputStream) throws Exception{
		    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		    byte[] buffer = new byte[1024];
		    int len = 0;
		    while((len = inputStream.read(buffer)) != -1)
		    {
		      outStream.write(buffer,0,len);
		    }
		    outStream.close();
		    inputStream.close();
		    return outStream.toByteArray();
		  }

		  /**
		   * 设置窗体大小
		   */
		  private void setParams(WindowManager.LayoutParams lay) {
			  // Makes the dialog as wide as the display and as tall as the display minus the top
			  // of the visible frame, which leaves the status bar uncovered.
			  DisplayMetrics dm = new DisplayMetrics();
			  getWindowManager().getDefaultDisplay().getMetrics(dm);
				Rect rect = new Rect();  
					View view = getWindow().getDecorView();  
					view.getWindowVisibleDisplayFrame(rect);  
					lay.height=dm.heightPixels-rect.top;  
					lay.width=dm.widthPixels;  
		  }
		
		/**
		 * Loads the channel catalogue. onPreExecute shows the loading dialog on the main thread,
		 * doInBackground downloads and parses, and onPostExecute closes the dialog. A null result
		 * also shows an error dialog that finishes the activity.
		 */
		public class imageView_Asynctask extends AsyncTask<String, Void, ArrayList<MyHashMap<String, Object>>>{

			@Override
			protected void onPreExecute() {
				
				mdialog = MyDialog.createDialog(MianView.this);
				WindowManager.LayoutParams lay=mdialog.getWindow().getAttributes();
				setParams(lay); 
				mdialog.setMessage("数据加载中······");
				mdialog.show();
			}
			@Override
			protected ArrayList<MyHashMap<String, Object>> doInBackground(String... params) {
				// On success `result` stays an empty but non-null list, which is how onPostExecute
				// tells success from failure. An empty catalogue is treated as a failure by the
				// throw below.
				result=new ArrayList<MyHashMap<String,Object>>();
				try {
					String urlXml = "http://bcs.duapp.com/tvtext/TV%2Frbtv-hw.xml?sign=MBO:YOUR_ACCESS_KEY:YOUR_SIGNATURE";
					String dataString = gethtml(urlXml);
					System.out.println("dataString:" + dataString);
					SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
					SaxMyTVlist parseXml = new SaxMyTVlist();
					parseXml.setMAC(MAC);
					InputStream inStream = StringTOInputStream(dataString);
					try {
						parser.parse(inStream, parseXml);
					} catch (Exception e) {
						System.out.println("parseXml:" + parseXml);
					}
					listClassesIndex=parseXml.getList();
					if(listClassesIndex.isEmpty()){
						throw new Exception("数据错误");
					}
					for (int i = 0; i < listClassesIndex.size(); i++) {
						Log.i("------*********--------", listClassesIndex.get(i).get("TypeName").toString());
					}
				}catch(Exception e) {
					// No list: INIT shows nothing and onPostExecute the error dialog.
					listClassesIndex=null;
					result=null;
					e.printStackTrace();
				}
					// The "flag" preference in "tsdata" is cleared on every run, whether the load
					// succeeded or not.
					SharedPreferences sharedata = getSharedPreferences("tsdata", Context.MODE_PRIVATE);
					SharedPreferences.Editor et = sharedata.edit();
					et.putBoolean("flag", false);
					et.commit();
					
					// INIT is posted from the worker thread before doInBackground returns, so it
					// is queued on the main thread ahead of onPostExecute. The lists are therefore
					// built before the dialog closes.
					getAdapter();
				 
				return result;
			}

			@Override
			protected void onPostExecute(ArrayList<MyHashMap<String, Object>> result) {
				
				if(result == null){
					new AlertDialog.Builder(MianView.this)
					.setMessage("数据获取异常!")
					.setNeutralButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).show();
				}
				if (mdialog != null) {
					mdialog.dismiss();
				}
				
			}

			/**
			 * Posts INIT to `handler`, which builds the category and channel lists on the main
			 * thread from listClassesIndex.
			 */
			public void getAdapter() {

				Message message = handler.obtainMessage();
				message.what = INIT;
				message.sendToTarget();
			}
			
		}
		/**
		 * Back and Home take the first matching step: leave full screen, close the help overlay,
		 * open the exit dialog, or return from a tapped full screen to the window. Up and down
		 * move one channel with wrap-around, and left and right change source. A direction key
		 * within 700 ms of the previous one is dropped and moves the window on: presses at 0, 500,
		 * 1000 and 1800 ms act only at 0 and 1800.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean nava = true;
			long nowTime = System.currentTimeMillis();
			if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
					if (full_b) {
						full_b=false;
						fistButton=1;
						vanish2();
					}else if(imageView_bangVanish){
						imageView_bang.setVisibility(View.GONE);
						imageView_bangVanish=false;
					} else if(nowfinish>0){
						dataDialog = new AlertDialog.Builder(this);  
						dataDialog.setCancelable(false);
						dataDialog.setTitle("");
						dataDialog.setMessage("亲，不再看会吗？");			
						dataDialog.setIcon(R.drawable.ic_launcher);
						dataDialog.setNegativeButton("确定", clickListenerExit);
						dataDialog.setNeutralButton("取消", clickListenerExit);
						dataDialog.show();
						}else if(nowfinish==0){
						unFull();
						nowfinish++;
						}
					// kis false makes a vanishRun countdown that is already running skip its
					// VANISH once.
					kis=false;
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				tnStop=true;
				progressBar_re.setVisibility(View.VISIBLE);
				vaENG=true;
				if(nowTime - UPTime < 700){
					UPTime = nowTime;
				}else {
					UPTime = nowTime;
					// Wraps at the ends: down on the last channel goes to 0, and up on channel 0
					// goes to the last one.
					if(item == listItem.size()-1){
						item = 0;
						chickItem();
					}else {
						item++;
						chickItem();
					}
					// EandRvi is false while vanish2 has hidden the panels, so a channel change
					// then keeps the guide hidden.
					if (EandRvi) {
						relativeLayout_epg.setVisibility(View.VISIBLE);
						LinearLayout_radioGroup.setVisibility(View.GONE);
					}else{						
						relativeLayout_epg.setVisibility(View.GONE);
						LinearLayout_radioGroup.setVisibility(View.GONE);
					}
				}
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_UP){
				vaENG=true;
				progressBar_re.setVisibility(View.VISIBLE);
				tnStop=true;
				if(nowTime - UPTime < 700){
					UPTime = nowTime;
				}else { 
					UPTime = nowTime;
					if(item == 0){
						item = listItem.size()-1;
						chickItem();
					}else {
						item--;
						chickItem();
					}
					if (EandRvi) {
						relativeLayout_epg.setVisibility(View.VISIBLE);
						LinearLayout_radioGroup.setVisibility(View.GONE);
					}else{						
						relativeLayout_epg.setVisibility(View.GONE);
						LinearLayout_radioGroup.setVisibility(View.GONE);
					}
				}
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
				if(nowTime - UPTime < 700){
					UPTime = nowTime;
				}else { 
					UPTime = nowTime;
					// Source keys reach changeSourceUP and changeSourceDOWN, which act only while
					// tnStop is true, that is for live channels.
					myChange=true;
					kb=true;
					changeSourceUP();
				}
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
				if(nowTime - UPTime < 700){
					UPTime = nowTime;
				}else { 
					UPTime = nowTime;
					myChange=true;
					kb=true;
					changeSourceDOWN();
				}
			}else{
				nava=super.onKeyDown(keyCode, event);
			}
			return nava;
		}
		
		/**
		 * Plays the channel at `item` after a key change. While images are available it first
		 * shows the next cover image, stepping Bitmap_Item round the list: with three images it
		 * goes 0, 1, 2, 0. Live channels stop any playlist views and go through changdate and the
		 * guide. Playlist channels stop the other views and post MYTVXML, which fetches the
		 * schedule and plays it.
		 */
		private void chickItem() {
			if (BitmapOn) {
				mImageLoader.DisplayImage((String) listBitmap.get(Bitmap_Item).get("bitmap_url"), imageView_kong, false);
				if ((Bitmap_Item+1) == listBitmap.size()) {
					Bitmap_Item=0;
				}else {
					Bitmap_Item++;
				}
			}
			 String my = listItem.get(item).get("Itemmytv").toString();
			Log.i("sdasddadasd", listItem.get(item).get("ItemName").toString() + "-----------------------------" + my);
			OneOrTwo=false;
			 if(!shua){
					App.sleepStop=true;
				}
			if(my.equals("0")){
				if(myTvOn){
					mVideoView.setVisibility(View.VISIBLE);
					if(videoViewMy1!=null){
						videoViewMy1.setplayA(false);
						videoViewMy1.stopPlayback();
						videoViewMy1.setVisibility(View.GONE);
					}
					if(videoViewMy2!=null){
						videoViewMy2.setplayA(false);
						videoViewMy2.stopPlayback();
						videoViewMy2.setVisibility(View.GONE);
					}
				}
				imageView_rb.setVisibility(View.GONE);
				myTvOn=false;
				kb=true;
				tnStop=true;
				clickTemp=item;
				App.RorN=true;
				this.changdate(item);
				// App.itemStop restarts a running name-label countdown. itemStop false means one
				// is already running.
				if(!itemStop){
					App.itemStop = true;
				}
				Message msg=new  Message();
				msg.what=TNEMERGE;
				msg.arg1=nowTn;
				handler.sendMessage(msg);
				
				epgOn();
				EorR();
				progressBar_re.setVisibility(View.VISIBLE);
					vaENG=true;
					relativeLayout_epg.setVisibility(View.VISIBLE);
					LinearLayout_radioGroup.setVisibility(View.GONE);
			}else{
			    StatService.onEvent(this, "click_RB", "click_Item", 1);
				imageView_rb.setVisibility(View.VISIBLE);
				layout_Progress.setVisibility(View.VISIBLE);
				imageView_kong.setVisibility(View.VISIBLE);
				videoViewMy1.setVisibility(View.VISIBLE);
				
				if(videoViewMy2!=null){
					videoViewMy2.setplayA(false);
					videoViewMy2.stopPlayback();
					videoViewMy2.setVisibility(View.GONE);
				}
				if (mVideoView!=null) {
					mVideoView.stopPlayback();
					mVideoView.setVisibility(View.GONE);
				}
				myAdapter.setSeclection(indexShow==indexItem ? item : -1);
				myAdapter.notifyDataSetChanged(); 
				myTvOn=true;
				handler.sendEmptyMessage(MYTVXML);
				Message msg=new  Message();
				msg.what=TNEMERGE;
				msg.arg1=nowTn;
				handler.sendMessage(msg);
			}
		
		}
		/**
		 * Sets or clears bit 8 of the decor view's system UI flags, and only when it would change.
		 * Making the bar visible resets every flag to 0, not just that bit.
		 */
		public static void setSystemBarVisible(Activity context,boolean visible){
		    int flag = context.getWindow().getDecorView().getSystemUiVisibility();
		    int fullScreen = 8;
		    if (visible){
		        if ((flag & fullScreen) != 0)
		            context.getWindow().getDecorView().setSystemUiVisibility(0);
		    }else {
		        if ((flag & fullScreen) == 0)
		            context.getWindow().getDecorView().setSystemUiVisibility(flag | fullScreen);
		    }
		}
		 public static boolean isSystemBarVisible(Activity context){
		     int flag = context.getWindow().getDecorView().getSystemUiVisibility();
		     return ((flag & 8) == 0);
		 }
		 
		/**
		 * The replay button swaps the guide for the date tabs and labels them, with the eighth tab
		 * leading back to the guide. The help button and the overlay toggle the help image. A tap
		 * on the video frame cycles fistButton: 0 goes full screen, 1 brings the lists back over
		 * the video, and 2 leaves the layout alone. Every frame tap restarts or starts the
		 * five-second auto-hide.
		 */
		View.OnClickListener clickListener=new View.OnClickListener() {
			
			@Override public void onClick(View v) {
				
				switch (v.getId()) {
				case R.id.button_replay:
					vaENG=false;
					relativeLayout_epg.setVisibility(View.GONE);
					LinearLayout_radioGroup.setVisibility(View.VISIBLE);
					radioButton1.setText(nowData);
					radioButton2.setText(yesterday);
					radioButton3.setText(yesterday2);
					radioButton4.setText(yesterday3);
					radioButton5.setText(yesterday4);
					radioButton6.setText(yesterday5);
					radioButton7.setText(yesterday6);
					radioButton8.setText("节目表");
					break;
				case R.id.button_bang:
					imageView_bang.setVisibility(View.VISIBLE);
					imageView_bangVanish=true;
					break;
				case R.id.myFrameLayout:
					full_b=true;
					nowfinish=0;
					EandRvi=false;
					if (fistButton==0) {
						full();
						fistButton=1;
					}else if (fistButton==1) {
						fistButton=2;
						emerge();
					}
					kis=true;
					// When a vanishRun is already counting (shua false) it is only restarted.
					// Otherwise a new one starts with sleepStop true, so its loop sleeps at least
					// once.
					if (!shua){
						App.sleepStop=true;
					}else {
						App.sleepStop=true;
						thread4 = new Thread(vanishRun);
						thread4.start();
					}
					break;
				case R.id.imageView_bang:
					imageView_bang.setVisibility(View.GONE);
					imageView_bangVanish=false;
					break;

				default:
					break;
				}
			}
		};
		
		/**
		 * Fetches the seven days one after another on a single worker thread, then posts DATAOK so
		 * the lists are built on the main thread.
		 */
		Runnable runReplay = new Runnable() {

			
			@Override
			public void run() {
				lis1=replayOn(nowData);
				lis2=replayOn(yesterday);
				lis3=replayOn(yesterday2);
				lis4=replayOn(yesterday3);
				lis5=replayOn(yesterday4);
				lis6=replayOn(yesterday5);
				lis7=replayOn(yesterday6);
				
				handler.sendEmptyMessage(DATAOK);
			}
		};
		/**
		 * Set by a tap that sends the video full screen. Back checks it first.
		 */
		boolean full_b = false;
		boolean kis=true;
		/**
		 * Auto-hide countdown. Each pass clears App.sleepStop and sleeps five seconds, and any
		 * caller that sets the flag during the sleep forces another pass. Panels therefore vanish
		 * five seconds after the last interaction. VANISH is sent only if they are showing and
		 * back has not cleared kis. shua is false only while this runs.
		 */
		Runnable vanishRun = new Runnable() {
			
			@Override
			public void run() {
				try {
					while (App.sleepStop) {
						shua = false;
						App.sleepStop=false;
						Thread.sleep(5000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
					if (EorV && kis){
						handler.sendEmptyMessage(VANISH);
					}
					kis=true;
				shua = true;
			}
		};
		boolean shua = true;
		int bang=0;
		/**
		 * Index into urllist of the live source that is playing. TNEMERGE and NEXTTN copy it from
		 * arg1.
		 */
		int nowTn=0; 
		private boolean myChange=false;
		ArrayList<String> list = new ArrayList<String>();
		ArrayList<Integer> listTn = new ArrayList<Integer>();
		/**
		 * Index in listItem of the playing channel.
		 */
		int item = 0;
		private  int  clickTemp  = -1;
		private Handler delayToStartPlay = new Handler() {
			public void handleMessage(Message msg) {
				if("".equals(surds)){
					Toast.makeText(context," variable to your media file URL/path", Toast.LENGTH_LONG).show();
				}else{
					path=surds;
					try {
						nowTn=0;
						mVideoView.setVideoPath(surds);
						mVideoView.setRorNow(false);
						mVideoView.setMediaController(null);
						myChange=true;
					} catch (Exception e) {
						Log.e("TAG", "error: " + e.getMessage(), e);
					}
				}
			}
		};
		private Handler showController = new Handler() {
			public void handleMessage(Message msg) {
			}
		};

		private boolean enablePrebuffer = true;
		private long waittime = 1000;

		/**
		 * URL of the stream that is playing or about to play, trimmed where it is taken from
		 * urllist.
		 */
		String surds=null;
		int a=0;
		AdapterView.OnItemClickListener clickListenerIndex = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only shows the category: the keys stay on the playing channel until one of its channels is clicked.
				indexShow=position;
				startSleep();
				classAdapter.setSeclection(position);
				classAdapter.notifyDataSetChanged();
				// The new adapter highlights `item` only when this category holds the playing
				// channel, and -1 otherwise.
				myAdapter = new MyAdapter(App.context, listClassesIndex.get(position).get("TVItemlist"),position==indexItem ? item : -1);
				gridView_jiemu.setAdapter(myAdapter);
				gridView_jiemu.setOnItemClickListener(onItemClickListener);
				gridView_jiemu.setDivider(null);
				
			}
		};
		/**
		 * True while a playlist channel is selected. A later live selection checks it to know that
		 * the two playlist views must be stopped.
		 */
		boolean myTvOn=false;
		/**
		 * Stream URLs of the current channel. For live channels there is one per source, indexed
		 * by nowTn. For playlist channels myTvxml indexes it by weekday to find the schedule file.
		 */
		ArrayList<String> urllist=null;
		String nowsur=null;
		
		AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
			// Adopts the category on screen as the playing one, then plays the clicked channel.
			// Stop calls on the views being left run on a worker thread here. Playlist channels
			// also clear tnStop, so the source keys do nothing for them.
			public void onItemClick(AdapterView<?> arg0, View arg1, int item,
					long arg3) {
				// A click inside the one-second window that onClickItem starts is dropped whole, and
				// moves the window on.
				long nowTime = System.currentTimeMillis();
				if(nowTime - preTime < 1000){
					preTime = nowTime;
					return;
				}
				if(!shua){
					App.sleepStop=true;
				}
				// Steps Bitmap_Item the same way chickItem does, wrapping to 0 after the last
				// image.
				if (BitmapOn) {
					mImageLoader.DisplayImage((String) listBitmap.get(Bitmap_Item).get("bitmap_url"), imageView_kong, false);
					if ((Bitmap_Item+1) == listBitmap.size()) {
						Bitmap_Item=0;
					}else {
						Bitmap_Item++;
					}
				}
				OneOrTwo=false;
				indexItem=indexShow;
				listItem=listClassesIndex.get(indexItem).get("TVItemlist");
				MianView.this.item=item;
				String my = listItem.get(MianView.this.item).get("Itemmytv").toString();
				Log.i("sdasddadasd", listItem.get(MianView.this.item).get("ItemName").toString() + "-----------------------------" + my);
				if(my.equals("0")){
					if(myTvOn){
						mVideoView.setVisibility(View.VISIBLE);
						videoViewMy1.setVisibility(View.GONE);
						videoViewMy2.setVisibility(View.GONE);
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								if(videoViewMy1!=null){
									videoViewMy1.setplayA(false);
									videoViewMy1.stopPlayback();
								}
								if(videoViewMy2!=null){
									videoViewMy2.setplayA(false);
									videoViewMy2.stopPlayback();
								}
							}
						}).start();
					}
					imageView_rb.setVisibility(View.GONE);
					myTvOn=false;
					kb=true;
					tnStop=true;
					clickTemp=MianView.this.item;
					App.RorN=true;
					onClickItem(MianView.this.item);
					if(!itemStop){
						App.itemStop = true;
					}
					Message msg=new  Message();
					msg.what=TNEMERGE;
					msg.arg1=nowTn;
					handler.sendMessage(msg);
					
					epgOn();
					EorR();
					progressBar_re.setVisibility(View.VISIBLE);
					vaENG=true;
					relativeLayout_epg.setVisibility(View.VISIBLE);
					LinearLayout_radioGroup.setVisibility(View.GONE);
					
				}else{
				    StatService.onEvent(MianView.this, "click_RB", "click_Item", 1);
					
					imageView_rb.setVisibility(View.VISIBLE);
					layout_Progress.setVisibility(View.VISIBLE);
					imageView_kong.setVisibility(View.VISIBLE);
					videoViewMy1.setVisibility(View.VISIBLE);
					if (mVideoView.isPlaying()) {
						mVideoView.setVisibility(View.GONE);
					}else {
						mVideoView.setVisibility(View.GONE);
					}
					
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							if(videoViewMy2!=null){
								videoViewMy2.setplayA(false);
								videoViewMy2.stopPlayback();
								System.out.println("videoViewMy2+GONE");
							}
							if (mVideoView.isPlaying()) {
								mVideoView.pause();
								mVideoView.stopPlayback();
							}
							
						}
					}).start();
					
					myAdapter.setSeclection(MianView.this.item);
					myAdapter.notifyDataSetChanged(); 
					myTvOn=true;
					tnStop=false;
					handler.sendEmptyMessage(MYTVXML);
					Message msg=new  Message();
					msg.what=TNEMERGE;
					msg.arg1=0;
					handler.sendMessage(msg);
					relativeLayout_epg.setVisibility(View.VISIBLE);
					LinearLayout_radioGroup.setVisibility(View.GONE);
				}
				
			}
		};
		int mytn=0;
		/**
		 * Hides the channel name and source label three seconds after they last appeared, using
		 * the same restartable loop as vanishRun but with App.itemStop. itemStop is false while it
		 * runs, so TNEMERGE restarts it instead of starting a second thread.
		 */
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					while(App.itemStop){
						itemStop=false;
						App.itemStop=false;
						Thread.sleep(3000);
					}

				} catch (InterruptedException e) {
					Log.e("sleep:", e.getMessage().toString());
					e.printStackTrace();
				}
				Message m=handler.obtainMessage();
				m.what=TNVANISH;
				m.sendToTarget();
				itemStop=true;
			}
		};
		boolean TnVa=true;
		boolean itemStop=true;
		long new_KB=0;
		long old_KB=0;
		/**
		 * Started by IMAGEVIEW_SHOW. It polls every 500 ms while App.threadisStop stays true.
		 * After eleven sleeps, about 5.5 seconds, it posts 24, which changes the progress text to
		 * its prompt wording. GONE_TEXT clears the flag and ends the loop early.
		 */
		Runnable myRunnable = new Runnable() {
			
			@Override
			public void run() {
				int as=0;
		        while(App.threadisStop == true)
		        {
		        	try {
		        		if (as<=10) {
		        			Thread.sleep(500);
		        			as++;
						}else {
							handler.sendEmptyMessage(24);
							Thread.sleep(500);
							break;
						}
		        		
					} catch (Exception e) 
		            {
		                e.printStackTrace();
		            }
		        }
			}
		};
		/**
		 * Posts 23 three seconds after an error is shown, which hides the error text again.
		 */
		Runnable errorRunnable = new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (Exception e) 
	            {
	                e.printStackTrace();
	            }
				handler.sendEmptyMessage(23);
			}
		};
		/**
		 * Picks the wording of the progress text. It is true while loading normally and set false
		 * by message 24 after about 5.5 seconds of buffering. Channel and source changes set it
		 * back to true.
		 */
		boolean kb=true;
		int myTVtn=0;
		/**
		 * Runs every UI step on the main thread for the codes posted by the worker threads, timers
		 * and video views.
		 */
		Handler handler=new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				default:
					// Any code without a case of its own, BITMAP included, shows a random cover
					// image. r = (int)(random * (size - 1)) falls between 0 and size - 2, and
					// Bitmap_Item then moves one past it: with four images r is 0, 1 or 2. A
					// single image gives r = 0 each time.
					if (!BitmapOn) {
						break;
					}
					int opp = listBitmap.size()-1;
					int r = (int) (Math.random()*opp);
					Bitmap_Item=r;
					if (BitmapOn) {
						mImageLoader.DisplayImage((String) listBitmap.get(Bitmap_Item).get("bitmap_url"), imageView_kong, false);
						if ((Bitmap_Item+1) == listBitmap.size()) {
							Bitmap_Item=0;
						}else {
							Bitmap_Item++;
						}
					}
					break;
				case IMAGEVIEW_NOSHOW:
					imageView_kong.setVisibility(View.GONE);
					layout_Progress.setVisibility(View.GONE);
					break;
			    case GONE_TEXT:
			    	imageView_kong.setVisibility(View.GONE);
					layout_Progress.setVisibility(View.GONE);
					// GONE_TEXT also clears App.threadisStop, which ends myRunnable's polling.
					App.threadisStop=false;
					break;
				case IMAGEVIEW_SHOW:
					imageView_kong.setVisibility(View.VISIBLE);
					layout_Progress.setVisibility(View.VISIBLE);
					textView_Progress.setText("亲.....偶马上就来");
					App.threadisStop=true;
					new Thread(myRunnable).start();
					break;
				case YUAN_SHOW:
					App.threadisStop=true;
					imageView_kong.setVisibility(View.VISIBLE);
					layout_Progress.setVisibility(View.VISIBLE);
					break;
				// Shows category 0 and its channels, with channel 0 selected. It then measures
				// both panels' window x positions, which vanish2 and emerge use to slide them.
				case INIT:
					if(listClassesIndex!=null){
						classAdapter = new ClassAdapter(getApplicationContext(), listClassesIndex);
						classAdapter.setSeclection(0);
						listView_suoyin.setAdapter(classAdapter);
						listView_suoyin.setOnItemClickListener(clickListenerIndex);
						listView_suoyin.setOnScrollListener(scrollListener);
						listView_suoyin.setDivider(null);
						
						listItem=listClassesIndex.get(0).get("TVItemlist");
						myAdapter = new MyAdapter(context, listItem,clickTemp);
						gridView_jiemu.setAdapter(myAdapter);
						gridView_jiemu.setOnItemClickListener(onItemClickListener);
						gridView_jiemu.setOnScrollListener(scrollListener);
						gridView_jiemu.setDivider(null);
						item=0;clickTemp=0;
						for (int i = 0; i < listItem.size(); i++) {
							Log.i("ItemName", listItem.get(i).get("ItemName").toString());
						}
						imageView_kong.setVisibility(View.VISIBLE);
					} else {
						Log.e("INIT", "INIT出错了");
					}
					int[] location = new int[2];
					linearLayout_jiemulan.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
					myIndexX = location[0] ;
					index.getLocationInWindow(location);
					myItemX = location[0] ;
					break;
					
				case EPG:
					// The rows first take epgTime and epgPlay, then are overwritten from the
					// string list in msg.obj by its size, from one to five. A null obj leaves row
					// 1 with the no-information text. A list of more than five entries leaves only
					// the first two rows set.
					ArrayList<String> epp = (ArrayList<String>) msg.obj;
					
					textView_epg1.setText(epgTime+"    ");
					textView_epg11.setText(epgPlay);
					
					textView_epg2.setText(epgTime1+"    ");
					textView_epg22.setText(epgPlay1);
					
						try {
							if (epp == null) {
								textView_epg1.setText("暂无节目信息");
							} else {
									if (epp.size() == 5) {
									textView_epg1.setText(epp.get(0));
									textView_epg2.setText(epp.get(1));
									textView_epg3.setText(epp.get(2));
									textView_epg4.setText(epp.get(3));
									textView_epg5.setText(epp.get(4));
									
								} else if(epp.size() == 4){
								    textView_epg1.setText(epp.get(0));
								    textView_epg2.setText(epp.get(1));
								    textView_epg3.setText(epp.get(2));
								    textView_epg4.setText(epp.get(3));
									
								}else if(epp.size() == 3){
								    textView_epg1.setText(epp.get(0));
								    textView_epg2.setText(epp.get(1));
								    textView_epg3.setText(epp.get(2));
									
								}else if(epp.size() == 2){
								    textView_epg1.setText(epp.get(0));
								    textView_epg2.setText(epp.get(1));
									
								}else if(epp.size() == 1){
								    textView_epg1.setText(epp.get(0));
								}
								
							}
						} catch (Exception e) {
						}
					break;
				// Moves to the next replay segment. Past the last one, playback pauses instead.
				case NEXT:
					nextRe++;
					try {
						if (ReplayUrlArray != null) {
							if (nextRe < ReplayUrlArray.size()) {

								surds=ReplayUrlArray.get(nextRe).get("videoUrl").toString();
				 				Log.i("回看播放", surds);
								if ("".equals(surds)) {
									Toast.makeText(context, " variable to your media file URL/path",Toast.LENGTH_LONG).show();
								} else {
									path=surds;
									try {
										mytn=1;
										nowTn=0;
										mVideoView.setR(urllist);
										mVideoView.setRorNow(false);
										mVideoView.setVideoPath(surds);
										mVideoView.setMediaController(mediaController);
									} catch (IllegalStateException e) {
										Log.e("replay", "error: " + e.getMessage());
									}
								} 
							}else {
								mVideoView.pause();
							}
						}
					} catch (Exception e) {
						Log.e("next", e.toString());
					}
					break;
				case STOP:
					break;
				case REPLAY:
					break;
				case REPLAYURL:
					PlayReURL();
					break;
				// Same layout cycle and auto-hide restart as a tap on the video frame.
				case CHANGE:
					full_b=true;
					nowfinish=0;
					EandRvi=false;
					if (fistButton==0) {
						full();
						fistButton=1;
					}else if (fistButton==1) {
						fistButton=2;
						emerge();
					}
					kis=true;
					if (!shua){
						App.sleepStop=true;
					}else {
						App.sleepStop=true;
						thread4 = new Thread(vanishRun);
						thread4.start();
					}
					break;
				// Hands the playback state to App and opens MaxView. nextRe is clamped to the last
				// segment: with three segments, nextRe 3 reads index 2.
				case CHANGERE:
					Intent intent_re = new Intent(getApplicationContext(), MaxView.class);
					app.setItem(item);
					app.setIndexItem(indexItem);
					app.setNowTn(nowTn);
					app.setItemRe(itemRe);
					app.setReplayUrlArray(ReplayUrlArray);
					App.RorN=false;
					surds=ReplayUrlArray.get(Math.min(nextRe, ReplayUrlArray.size() - 1)).get("videoUrl").toString();
					startActivity(intent_re);
					break;
			
				case ERROR:
					textView_error.setText("Sorry...网络不给力..");
					textView_error.setVisibility(View.VISIBLE);
					layout_Progress.setVisibility(View.GONE);
					new Thread(errorRunnable).start();
					break;
				case NOEPG:
					textView_epg1.setText("暂无节目信息");
					textView_epg2.setText(" ");
					textView_epg3.setText(" ");
					textView_epg4.setText(" ");
					textView_epg5.setText(" ");
					break;
				case VANISH:
					vanish2();
					fistButton=0;
					break;
				case TNVANISH:
					textView_name.setVisibility(View.GONE);
					textView_yuan.setVisibility(View.GONE);
					break;
				// The label shows the source 1-based: arg1 0 gives source 1. nowTn is set from
				// arg1, and the three-second label timer restarts or starts.
				case TNEMERGE:
					textView_name.setVisibility(View.VISIBLE);
					textView_yuan.setVisibility(View.VISIBLE);
					int tn1=msg.arg1;
					tn1=tn1+1;
					textView_yuan.setText("源"+tn1);
					textView_name.setText(listItem.get(item).get("ItemName").toString());
					nowTn=msg.arg1;
					TnVa=true;
					App.itemStop=true;
			        if(itemStop == true){
			        	thread5 = new Thread(runnable);
	        			thread5.start();
			        }
					break;
				
				// Builds an adapter for each day list that is non-null. It then clicks the first
				// tab, which through onCheckedChanged shows today's page.
				case DATAOK:
					listView_1.setVisibility(View.VISIBLE);
					listView_2.setVisibility(View.VISIBLE);
					listView_3.setVisibility(View.VISIBLE);
					listView_4.setVisibility(View.VISIBLE);
					listView_5.setVisibility(View.VISIBLE);
					listView_6.setVisibility(View.VISIBLE);
					listView_7.setVisibility(View.VISIBLE);
					try {
						if(lis1 != null){
							replayAdapter1 = new ReplayAdapter(App.context, lis1,clickreplay);
							listView_1.setAdapter(replayAdapter1);
							listView_1.setOnItemClickListener(replayClickListener1);
							listView_1.setOnScrollListener(scrollListener);
							listView_1.setDivider(null);
						}
						if(lis2 != null){
							replayAdapter2 = new ReplayAdapter(App.context, lis2,clickreplay);
							listView_2.setAdapter(replayAdapter2);
							listView_2.setOnItemClickListener(replayClickListener2);
							listView_2.setOnScrollListener(scrollListener);
							listView_2.setDivider(null);
						}
						if(lis3 != null){
							replayAdapter3 = new ReplayAdapter(App.context, lis3,clickreplay);
							listView_3.setAdapter(replayAdapter3);
							listView_3.setOnItemClickListener(replayClickListener3);
							listView_3.setOnScrollListener(scrollListener);
							listView_3.setDivider(null);
						}
						if(lis4 != null){
							replayAdapter4 = new ReplayAdapter(App.context, lis4,clickreplay);
							listView_4.setAdapter(replayAdapter4);
							listView_4.setOnItemClickListener(replayClickListener4);
							listView_4.setOnScrollListener(scrollListener);
							listView_4.setDivider(null);
						}
						if(lis5 != null){
							replayAdapter5 = new ReplayAdapter(App.context, lis5,clickreplay);
							listView_5.setAdapter(replayAdapter5);
							listView_5.setOnItemClickListener(replayClickListener5);
							listView_5.setOnScrollListener(scrollListener);
							listView_5.setDivider(null);
						}
						if(lis6 != null){
							replayAdapter6 = new ReplayAdapter(App.context, lis6,clickreplay);
							listView_6.setAdapter(replayAdapter6);
							listView_6.setOnItemClickListener(replayClickListener6);
							listView_6.setOnScrollListener(scrollListener);
							listView_6.setDivider(null);
						}
						if(lis7 != null){
							replayAdapter7 = new ReplayAdapter(App.context, lis7,clickreplay);
							listView_7.setAdapter(replayAdapter7);
							listView_7.setOnItemClickListener(replayClickListener7);
							listView_7.setOnScrollListener(scrollListener);
							listView_7.setDivider(null);
						}
					} catch (Exception e) {
						Log.e("null", e.getMessage());
					}
					radioButton1.performClick();
					progressBar_re.setVisibility(View.GONE);
					break;
				case 22:
					s_KB=(Long)msg.obj;
					textView_Progress.setText("亲..正在快马加鞭("+s_KB+"K/S)...");
					
					break;
				// Message 55 comes every 500 ms from `task`. Message 22 only updates the progress
				// text.
				case 55:
					s_KB=(Long)msg.obj;
			        textView_sleep.setText("流量("+s_KB+"K/S)...");
			        if (kb) {
			        	textView_Progress.setText("亲..正在快马加鞭("+s_KB+"K/S)...");
					}else {
						textView_Progress.setText("如果加载过久请按左右键换源\n("+s_KB+"K/S)...");
					}
					break;
				case 99:
					imageView_kong.setVisibility(View.GONE);
					layout_Progress.setVisibility(View.GONE);
					textView_name.setVisibility(View.GONE);
					break;
				case 24:
					kb=false;
					break;
				case 25:
					textView_error.setText("Sorry..这台情绪暂时不稳定..");
					textView_error.setVisibility(View.VISIBLE);
					imageView_kong.setVisibility(View.VISIBLE);
					layout_Progress.setVisibility(View.GONE);
					new Thread(errorRunnable).start();
					break;
				case 23:
					textView_error.setVisibility(View.GONE);
					break;
				case MYTVPLAY:
					epgOn();
					EorR();
					playMyTv();
					break;
				// The schedule download blocks, so myTvxml runs on its own thread and reports back
				// with MYTVPLAY or ERROR.
				case MYTVXML:
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							myTvxml();
						}
					}).start();
					break;
				// Swaps the two playlist views. The hidden one, loaded earlier by MYTVPAUSE, is
				// shown and started, and the other is paused, hidden and stopped on a worker
				// thread. OneOrTwo true means videoViewMy2 is in front and videoViewMy1 is the
				// standby view.
				case NEXTTV:
					if (OneOrTwo) {
						videoViewMy1.setVisibility(View.VISIBLE);
						videoViewMy1.start();
						if(videoViewMy2!=null){
							videoViewMy2.pause();
							videoViewMy2.setVisibility(View.GONE);
							videoViewMy2.setplayA(false);
						}
						new Thread(new Runnable() {
							@Override
							public void run() {
								videoViewMy2.stopPlayback();
							}
						}).start();
						epgOn();
						OneOrTwo=false;
					}else {
						epgOn();
						videoViewMy2.setVisibility(View.VISIBLE);
						videoViewMy2.start();
						Log.i("videoViewMy2", "---2222start----");
						if(videoViewMy1!=null){
							videoViewMy1.pause();
							videoViewMy1.setVisibility(View.GONE);
							videoViewMy1.setplayA(false);
						}
						new Thread(new Runnable() {
							@Override
							public void run() {
								videoViewMy1.stopPlayback();
							}
						}).start();
						epgOn();
						OneOrTwo=true;
					}
					Log.e("NEXT", "*********");
					break;
				// Switches live playback to source arg1 of urllist. It refreshes the labels and
				// their timer the same way TNEMERGE does.
				case NEXTTN:
					myTVtn = urllist.size();
						textView_name.setVisibility(View.VISIBLE);
						textView_yuan.setVisibility(View.VISIBLE);
						int proTnINT = msg.arg1;
						textView_yuan.setText("源"+(proTnINT+1));
						textView_name.setText(listItem.get(item).get("ItemName").toString());
						nowTn=msg.arg1;
						TnVa=true;
						App.itemStop=true;
				        if(itemStop == true){
				        	thread5 = new Thread(runnable);
		        			thread5.start();
				        }
				        
						surds=urllist.get(nowTn);
						mytn = urllist.size();
						if ("".equals(surds)) {
							Toast.makeText(context, " variable to your media file URL/path",Toast.LENGTH_LONG).show();
						} else {
							path=surds;
							try {
								mVideoView.setTn(nowTn, mytn,true);
								mVideoView.setswithch(0);
								mVideoView.setVideoPath(surds);
								mVideoView.setMediaController(null);
							} catch (Exception e) {
								Log.e("TAG", "error: " + e.getMessage(), e);
							}
						}
					break;
				// Moves `it` to the next programme. With no schedule, or past its end, MYTVXML
				// fetches the schedule again, which recomputes `it` from the clock. Otherwise the
				// next ItemURL is loaded into the standby view and paused there, ready for NEXTTV.
				case MYTVPAUSE:
					it++;
					if(MyTextlist == null){
						handler.sendEmptyMessage(MYTVXML);
						break;
					}
					if (it >= MyTextlist.size()) {
						handler.sendEmptyMessage(MYTVXML);
					}else {
						path=(String) MyTextlist.get(it).get("ItemURL");
						if(OneOrTwo){
								videoViewMy1.setswithch(1);
								videoViewMy1.setFist(false);
								videoViewMy1.setVideoPath(path);
								videoViewMy1.setMediaController(null);
								videoViewMy1.requestFocus();
								videoViewMy1.pause();
								Log.e("PREPARE", "------------videoViewMy1--------------");
						}else {
								videoViewMy2.setswithch(2);
								videoViewMy2.setFist(false);
								videoViewMy2.setVideoPath(path);
								videoViewMy2.setMediaController(null);
								videoViewMy2.requestFocus();
								videoViewMy2.pause();
								Log.e("PREPARE", "------------videoViewMy2--------------");
						}
						Log.e("PREPARE", "--------------------------");
					}
					break;
				// Pauses the standby view, the same one MYTVPAUSE loads into.
				case MYPAUSE:
					if(OneOrTwo){
						Log.i("videoViewMy1", "---1111ting----");
						videoViewMy1.pause();
						
					}else {
						videoViewMy2.pause();
						Log.i("videoViewMy2", "---2222ting----");
					}
					break;
				}
			}
		};
		
		/**
		 * Steps to the previous source, wrapping from 0 to the last: with three sources, 0 becomes
		 * 2. urllist is reloaded from the current channel first, because the shared field may hold
		 * another list. It does nothing while tnStop is false.
		 */
		private void changeSourceUP() {
			if(tnStop){
				this.urllist = listItem.get(item).get("urllist");
				if(nowTn>0){
					nowTn--;
				}else {
					nowTn=this.urllist.size()-1;
				}
				if(!itemStop){
					App.itemStop = true;
				}
				Message msg=new  Message();
				msg.what=TNEMERGE;
				msg.arg1=nowTn;
				handler.sendMessage(msg);
				mytn = this.urllist.size();
				surds=urllist.get(nowTn).trim();
				if("".equals(surds)){
					Toast.makeText(App.context," variable to your media file URL/path", Toast.LENGTH_LONG).show();
				}else{
					try {
						mVideoView.setTn(nowTn, mytn,false);
						mVideoView.setRorNow(true);
						mVideoView.setloopTne(true);
						mVideoView.setVideoPath(surds);
						mVideoView.setMediaController(null);
					} catch (Exception e) {
						Log.e("TAG", "error: " + e.getMessage(), e);
					}
				}
			}
		}
		/**
		 * Steps to the next source, wrapping from the last back to 0: with three sources, 2
		 * becomes 0. Otherwise it matches changeSourceUP.
		 */
		private void changeSourceDOWN() {
			if(tnStop){
				this.urllist = listItem.get(item).get("urllist");
				if(nowTn<this.urllist.size()-1){
					nowTn++;
				}else {
					nowTn=0;
				}
				if(!itemStop){
					App.itemStop = true;
				}
				Message msg=new  Message();
				msg.what=TNEMERGE;
				msg.arg1=nowTn;
				handler.sendMessage(msg);
				mytn = this.urllist.size();
				surds=this.urllist.get(nowTn).trim();
				if("".equals(surds)){
					Toast.makeText(App.context," variable to your media file URL/path", Toast.LENGTH_LONG).show();
				}else{
					try {
						mVideoView.setTn(nowTn, mytn,true);
						mVideoView.setRorNow(true);
						mVideoView.setloopTne(true);
						mVideoView.setVideoPath(surds);
						mVideoView.setMediaController(null);
					} catch (Exception e) {
						Log.e("TAG", "error: " + e.getMessage(), e);
					}
				}
			}
		}
		
		/**
		 * Index in listBitmap of the next cover image to show.
		 */
		int Bitmap_Item=0;
		boolean OneOrTwo=false;
		/**
		 * False while vanish2 has hidden the panels. Up and down then keep the guide panel hidden.
		 */
		boolean EandRvi=true;
		int a1=0;
		/**
		 * Decides what the next tap on the video frame does: 0 goes full screen, 1 brings the
		 * lists back over the video, and 2 leaves the layout as it is.
		 */
		int fistButton=0;
		Runnable stopRun = new Runnable() {
			

			@Override
			public void run() {
				
			}
		};
		
		/**
		 * True while a live channel plays. Replay-row clicks and playlist-channel clicks clear it,
		 * and the source keys check it.
		 */
		boolean tnStop=true;
		/**
		 * Builds the replay URL from App.server and today's row, cut at the "?" and with
		 * "api/../../r" collapsed to "r". For example, "api/../../r/x.xml?id=5" appends "r/x.xml".
		 * It then fetches the segments. A row with no "?" or no play URL, such as the placeholder
		 * row, throws, is logged, and nothing is fetched.
		 */
		AdapterView.OnItemClickListener replayClickListener1 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				App.RorN=false;
				tnStop=false;
				try {
					urlreplay=App.server+lis1.get(item).getPlayUrl().substring(0,lis1.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
				new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter1.setSeclection(item);
				replayAdapter1.notifyDataSetChanged();
			}
			
		};
		/**
		 * Same as replayClickListener1, for the first day before today.
		 */
		AdapterView.OnItemClickListener replayClickListener2 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				App.RorN=false;
				tnStop=false;
				try {
					urlreplay=App.server+lis2.get(item).getPlayUrl().substring(0,lis2.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
					new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter2.setSeclection(item);
				replayAdapter2.notifyDataSetChanged();
			}
		};
		/**
		 * Same as replayClickListener1, for the second day before today.
		 */
		AdapterView.OnItemClickListener replayClickListener3 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				tnStop=false;
				App.RorN=false;
				try {
					urlreplay=App.server+lis3.get(item).getPlayUrl().substring(0,lis3.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
					new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter3.setSeclection(item);
				replayAdapter3.notifyDataSetChanged();
			}
		};
		/**
		 * Same as replayClickListener1, for the third day before today.
		 */
		AdapterView.OnItemClickListener replayClickListener4 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				tnStop=false;
				App.RorN=false;
				try {
					urlreplay=App.server+lis4.get(item).getPlayUrl().substring(0,lis4.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
					new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter4.setSeclection(item);
				replayAdapter4.notifyDataSetChanged();
			}
		};
		/**
		 * Same as replayClickListener1, for the fourth day before today.
		 */
		AdapterView.OnItemClickListener replayClickListener5 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				tnStop=false;
				App.RorN=false;
				try {
					urlreplay=App.server+lis5.get(item).getPlayUrl().substring(0,lis5.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
					new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter5.setSeclection(item);
				replayAdapter5.notifyDataSetChanged();
			}
		};
		/**
		 * Same as replayClickListener1, for the fifth day before today.
		 */
		AdapterView.OnItemClickListener replayClickListener6 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				tnStop=false;
				App.RorN=false;
				try {
					urlreplay=App.server+lis6.get(item).getPlayUrl().substring(0,lis6.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
					new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter6.setSeclection(item);
				replayAdapter6.notifyDataSetChanged();
			}
		};
		/**
		 * Same as replayClickListener1, for the sixth day before today.
		 */
		AdapterView.OnItemClickListener replayClickListener7 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int item, long arg3) {
				itemRe=item;
				tnStop=false;
				App.RorN=false;
				try {
					urlreplay=App.server+lis7.get(item).getPlayUrl().substring(0,lis7.get(item).getPlayUrl().indexOf("?"));
					urlreplay = urlreplay.replace("api/../../r", "r");
					new Thread(runReplayURL).start();
				} catch (Exception e) {
					Log.e("null", e.getMessage());
				}
				replayAdapter7.setSeclection(item);
				replayAdapter7.notifyDataSetChanged();
			}
		};
		/**
		 * POSTs the urlreplay set by the row click and parses the segment list with SaxXmlRe.
		 * REPLAYURL then plays the first segment on the main thread. A null response or any
		 * exception leaves playback as it is.
		 */
		Runnable runReplayURL = new Runnable() {
			
			@Override
			public void run() {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				try {
					replayString = HttpTools.getInstance().httpPostData(urlreplay,params);
						if (replayString!= null) {
							SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
							SaxXmlRe parseXml = new SaxXmlRe();
							InputStream inStream=StringTOInputStream(replayString);
							try {
								parser.parse(inStream, parseXml);
							} catch (Exception e) {
								Log.e("parseXml",e.toString());
							}
							// A programme without segments leaves the list and the playback as they are.
							if(!parseXml.getList().isEmpty()){
								ReplayUrlArray= parseXml.getList();
								for (int i = 0; i < ReplayUrlArray.size(); i++) {
									Log.i("ReplayUrl  list:--", ReplayUrlArray.get(i).get("nid")+":  "+ReplayUrlArray.get(i).get("videoUrl"));
								}
								handler.sendEmptyMessage(REPLAYURL);
							}
						}
					
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		/**
		 * Builds seven pages, each holding one day's ListView in the order of lis1 to lis7. Page
		 * index and tab index match, radioButton1 to radioButton7 being pages 0 to 6. The eighth
		 * tab is not a page: it switches back to the guide panel.
		 */
		private void iniVariable() {

			mediaController = new MediaController(this);
			mViews = new ArrayList<View>();
			LayoutInflater layoutInflater = getLayoutInflater();
			view1 = layoutInflater.inflate(R.layout.layout_1, null);
			view2 = layoutInflater.inflate(R.layout.layout_2, null);
			view3 = layoutInflater.inflate(R.layout.layout_3, null);
			view4 = layoutInflater.inflate(R.layout.layout_4, null);
			view5 = layoutInflater.inflate(R.layout.layout_5, null);
			view6 = layoutInflater.inflate(R.layout.layout_6, null);
			view7 = layoutInflater.inflate(R.layout.layout_7, null);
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

			mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
			mRadioGroup.setOnCheckedChangeListener(this);
			radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
			radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
			radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
			radioButton4 = (RadioButton) findViewById(R.id.radioButton4);
			radioButton5 = (RadioButton) findViewById(R.id.radioButton5);
			radioButton6 = (RadioButton) findViewById(R.id.radioButton6);
			radioButton7 = (RadioButton) findViewById(R.id.radioButton7);
			radioButton8 = (RadioButton) findViewById(R.id.radioButton8);

			mViewPager = (ViewPager) findViewById(R.id.pager);
			mViewPager.setAdapter(new MyPagerAdapter(mViews));
			mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
		}
		/**
		 * Day tab last chosen, 0 for today to 6. The eighth tab leaves it unchanged.
		 */
		int rebutten = 0;
		boolean radioButton8OK = true;
		/**
		 * Any change of scroll state in the lists restarts the auto-hide countdown.
		 */
		AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(!shua){
					App.sleepStop=true;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		};
		/**
		 * Keeps the pager and tabs in step: a day tab shows its page and the navy background, and
		 * every other tab gets the bot2 drawable. The eighth tab only restyles the tabs and brings
		 * back the guide panel.
		 */
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radioButton1:
				rebutten = 0;
				mViewPager.setCurrentItem(0);
				radioButton1.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				break;
			case R.id.radioButton2:
				rebutten = 1;
				mViewPager.setCurrentItem(1);
				radioButton2.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				break;
			case R.id.radioButton3:
				rebutten = 2;
				mViewPager.setCurrentItem(2);
				radioButton3.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				
				break;
			case R.id.radioButton4:
				rebutten = 3;
				mViewPager.setCurrentItem(3);
				radioButton4.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				break;
			case R.id.radioButton5:
				rebutten = 4;
				mViewPager.setCurrentItem(4);
				radioButton5.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				break;
			case R.id.radioButton6:
				Log.e("***", "6");
				rebutten = 5;
				mViewPager.setCurrentItem(5);
				radioButton6.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				break;
			case R.id.radioButton7:
				rebutten = 6;
				mViewPager.setCurrentItem(6);
				radioButton7.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton8.setBackground(getResources().getDrawable(R.drawable.bot2));
				break;
			case R.id.radioButton8:
				radioButton8.setBackgroundColor(getApplication().getResources().getColor(
						R.color.navy));
				radioButton2.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton3.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton4.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton5.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton6.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton7.setBackground(getResources().getDrawable(R.drawable.bot2));
				radioButton1.setBackground(getResources().getDrawable(R.drawable.bot2));
				relativeLayout_epg.setVisibility(View.VISIBLE);
				LinearLayout_radioGroup.setVisibility(View.GONE);
				vaENG=true;
				break;
			default:
				break;
			}
		}

		class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			/**
			 * A swipe clicks the matching day tab, so onCheckedChanged restyles the tabs and sets
			 * the same page.
			 */
			@Override
			public void onPageSelected(int arg0) {

				if (arg0 == 0) {
					mViewPager.setCurrentItem(0);
					radioButton1.performClick();
				} else if (arg0 == 1) {

					mViewPager.setCurrentItem(1);
					radioButton2.performClick();
					
				} else if (arg0 == 2) {

					mViewPager.setCurrentItem(2);
					radioButton3.performClick();
				} else if (arg0 == 3) {

					mViewPager.setCurrentItem(3);
					radioButton4.performClick();
				} else if (arg0 == 4) {

					mViewPager.setCurrentItem(4);
					radioButton5.performClick();
				}else if(arg0== 5){
					
					mViewPager.setCurrentItem(5);
					radioButton6.performClick();
				}else if(arg0== 6){
					
					mViewPager.setCurrentItem(6);
					radioButton7.performClick();
				}
			}

		}
	    /**
	     * Set by epgOn to the live channel's "urlepg". The literal string "null" means the channel
	     * has no guide.
	     */
	    String urlString =null;
		Runnable runnable_Epg = new Runnable() {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String dataString = null;

			@Override
			public void run() {

				try {
					dataString = HttpTools.getInstance().httpPostData(urlString,
							params);
					if (dataString != null) {
						SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
						SaxEPGXml parseXml = new SaxEPGXml();
						InputStream inStream=StringTOInputStream(dataString);
						try {
							parser.parse(inStream, parseXml);
						} catch (Exception e) {
						}
						epgMap = parseXml.getMap();
					} 
					if (dataString != null &&!epgMap.get("nowPlay").toString().equals("")) {
						String[] epgArray = epgMap.get("nowPlay").toString() .split(" ", 2);
						epgTime = epgArray[0].substring(5);
						epgPlay = epgArray[1];
						
						String[] epgArray1 = epgMap.get("nextPlay").toString().split(" ", 2);
						epgTime1 = epgArray1[0].substring(5);
						epgPlay1 = epgArray1[1];
						
						epgTime2 = epgArray1[0].substring(5);
						
						epgList = epgMap.get("list");
						for (int i = 0; i < epgList.size(); i++) {
	                        if (epgList.get(i).getPlayTime().equals(epgTime2)) {
	                        epgInt = i;
	                        	}
	                    	}
						handler.sendEmptyMessage(EPG);
					}else {
						handler.sendEmptyMessage(NOEPG);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("e", "Error: " + e.toString());
				}
			}
		};
		/**
		 * Row that new replay adapters highlight first.
		 */
		int clickreplay = 0;
		Runnable runnable2 = new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Log.i("已经暂停", "-----ting-------");
				handler.sendEmptyMessage(MYPAUSE);
			}
		};
		/**
		 * Only the negative button acts: it finishes the activity, clears App.speedStop and calls
		 * setplayA(false) on both playlist views. The neutral button just closes the dialog.
		 */
		DialogInterface.OnClickListener clickListenerExit = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_NEGATIVE:
					finish();
					App.speedStop=false;
					if(videoViewMy1!=null){
						videoViewMy1.setplayA(false);
					}
					if(videoViewMy2!=null){
						videoViewMy2.setplayA(false);
					}
					break;
				default:
					break;
				}
			}
		};


		@Override
		public void PostUpdateChoiceResponse(JSONObject arg0) {
			
		}
		private UpdateDialog updateDialog;
		/**
		 * Only NEWER_VERSION_FOUND leads to any action: its "appurl" and "note" go to
		 * updateDialog.doUpdate. The other two states are only logged.
		 */
		@Override
		public void checkUpdateResponse(KirinCheckState stat, HashMap<String, String> dataContainer) {
			if (stat == KirinCheckState.ALREADY_UP_TO_DATE) {
				Log.d("demodemo","stat == KirinCheckState.ALREADY_UP_TO_DATE");
			}else if(stat == KirinCheckState.ERROR_CHECK_VERSION) {
				Log.d("demodemo", "KirinCheckState.ERROR_CHECK_VERSION");
			}else if( stat == KirinCheckState.NEWER_VERSION_FOUND) {
				Log.d("demodemo", "KirinCheckState.NEWER_VERSION_FOUND" + dataContainer.toString());
				final String updateType    = dataContainer.get("updatetype");

				final String noteInfo      = dataContainer.get("note");
				final String time          = dataContainer.get("time");    
				final String appUrl        = dataContainer.get("appurl");
				final String appName       = dataContainer.get("appname");
				final String version       = dataContainer.get("version");
				final String buildId       = dataContainer.get("buildid");
				
				String attach = dataContainer.get("attach");
				
				updateDialog.doUpdate(appUrl, noteInfo);
			}
			
		}
		/**
		 * Index in ReplayUrlArray of the replay segment that is playing. PlayReURL resets it to 0,
		 * and NEXT moves it forward.
		 */
		int nextRe=0;
	}
