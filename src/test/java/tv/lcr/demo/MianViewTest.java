/*
 * Robolectric tests that drive MianView, the launcher screen, against served test data. They cover
 * the category and channel lists, live sources and their failure rotation in VideoViewMy, the
 * guide, replay days and segments, and the paired my-TV clip views. They also cover the loading
 * picture, the rate text, push messages and the update dialog. playCctv1 is the common start:
 * CCTV-1 chosen and its replay lists loaded.
 */
package tv.lcr.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.kirin.objects.KirinCheckState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MianViewTest extends Screen {
	MianView activity;

	/** The channel list and the replay lists of CCTV-1, played. */
	void playCctv1() {
		activity = launch();
		// Row 0 of the first category, shown at launch, is CCTV-1.
		clickRow(R.id.listView_jiemu, 0);
		// The replay lists arrive by their own fetch, so the test waits for the day list's
		// adapter.
		waitFor(() -> activity.findViewById(R.id.listView_1) != null
				&& ((ListView) activity.findViewById(R.id.listView_1)).getAdapter() != null);
	}

	@Test
	public void startShowsTitleLoadingListsVersionAndHelp() {
		activity = launch();
		// The package's launch intent resolves to MianView, so it is the launcher activity.
		assertEquals(MianView.class.getName(),
				activity.getPackageManager().getLaunchIntentForPackage("tv.lcr.demo").getComponent().getClassName());
		assertNotNull(App.context);
		assertEquals("睿播", text(R.id.title));
		// The loading dialog is the latest dialog shown during launch, with its text and an
		// animated picture.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("数据加载中······", ((TextView) loading.findViewById(R.id.textView_dialog)).getText().toString());
		assertTrue(loading.findViewById(R.id.imageView_dialog).getBackground() instanceof AnimationDrawable);
		// The device MAC is saved under BlueToothMacKey in the mytsdata preferences at launch.
		assertEquals(MAC, activity.getSharedPreferences("mytsdata", Context.MODE_PRIVATE).getString("BlueToothMacKey", ""));
		ListView categories = (ListView) activity.findViewById(R.id.listView_suoyin);
		ListView channels = (ListView) activity.findViewById(R.id.listView_jiemu);
		assertEquals(2, categories.getAdapter().getCount());
		assertEquals("央视频道", row(categories, 0));
		assertEquals("睿播频道", row(categories, 1));
		assertEquals("CCTV-1", row(channels, 0));
		assertEquals("版本号：  1.0", text(R.id.versionName));
		// The help picture is shown on first start.
		assertEquals(View.VISIBLE, visibility(R.id.imageView_bang));
	}

	@Test
	public void categoryClickShowsItsChannels() {
		activity = launch();
		clickRow(R.id.listView_suoyin, 1);
		ListView channels = (ListView) activity.findViewById(R.id.listView_jiemu);
		// The second category holds three channels.
		assertEquals(3, channels.getAdapter().getCount());
		assertEquals("睿播电影", row(channels, 0));
		assertEquals("BTV", row(channels, 2));
	}

	@Test
	public void liveChannelPlaysFirstSourceWithGuideAndReplay() {
		playCctv1();
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.videoViewMy).getVideoPath());
		assertEquals("CCTV-1", text(R.id.textView_name));
		assertEquals("源1", text(R.id.textView_yuan));
		// Guide rows read "HH:MM name" once the guide has been fetched.
		waitFor(() -> text(R.id.textView_epg1).matches("\\d\\d:\\d\\d .+"));
		assertEquals("回放", ((TextView) activity.findViewById(R.id.button_replay)).getText().toString());
		ListView today = (ListView) activity.findViewById(R.id.listView_1);
		// ReplayAdapter puts the programme name in the title view of today's list.
		assertEquals("新闻联播", ((TextView) today.getAdapter().getView(0, null, today).findViewById(R.id.title)).getText());

		clickRow(R.id.listView_jiemu, 1);
		assertEquals("http://live.example/cctv2/1.m3u8", video(R.id.videoViewMy).getVideoPath());
		// CCTV-2 has neither guide nor replay.
		assertEquals("暂无节目信息", text(R.id.textView_epg1));
		assertEquals("没有回放", text(R.id.button_replay));
	}

	@Test
	public void channelListThatFailsShowsTheErrorDialog() throws Exception {
		// No answer, then an answer that is no channel list.
		for (String answer : new String[] { null, "null" }) {
			// The latest dialog before launching is kept, so the wait can tell a new error dialog
			// from an old one.
			final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			serving("tvtext/TV/rbtv-hw.xml", answer, () -> {
				open();
				waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
			});
			assertEquals("数据获取异常!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		}
	}

	@Test
	public void channelClickOrKeyWithinASecondShowsWhatPlays() {
		activity = launch();
		clickRow(R.id.listView_jiemu, 0);
		// A second click inside the second is dropped whole.
		ListView channels = (ListView) activity.findViewById(R.id.listView_jiemu);
		channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
		waitFor(() -> true);
		assertEquals("CCTV-1", text(R.id.textView_name));
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.videoViewMy).getVideoPath());
		// A channel key inside it plays the channel that it shows.
		MianView.UPTime = 0;
		activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		waitFor(() -> true);
		assertEquals("CCTV-2", text(R.id.textView_name));
		assertEquals("http://live.example/cctv2/1.m3u8", video(R.id.videoViewMy).getVideoPath());
	}

	@Test
	public void dpadLeftRightStepThroughSourcesAndFailuresMoveOn() {
		playCctv1();
		// code is the MAC in Base64 without padding or line breaks. Source 2's address carries it
		// with "3" inserted after its ninth character, so "ABCDEFGHIJK" would become
		// "ABCDEFGHI3JK".
		String code = Base64.encodeToString(MAC.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("http://live.example/cctv1/2.m3u8?code=" + code.substring(0, 9) + "3" + code.substring(9),
				video(R.id.videoViewMy).getVideoPath());
		assertEquals("源2", text(R.id.textView_yuan));
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		// From source 2, LEFT goes to 1 and then wraps to 3.
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("http://live.example/cctv1/3.m3u8", video(R.id.videoViewMy).getVideoPath());
		assertEquals("源3", text(R.id.textView_yuan));

		// From source 1, a failure moves on to 2 and 3; when all have failed the error shows.
		clickRow(R.id.listView_jiemu, 0);
		// Each error is fired by hand, and VideoViewMy only posts NEXTTN, so the new address is
		// read after the wait.
		video(R.id.videoViewMy).getOnErrorListener().onError(null, 1, 0);
		waitFor(() -> true);
		// Only the first 32 characters, the address before its "?code=" part, are compared.
		assertEquals("http://live.example/cctv1/2.m3u8", video(R.id.videoViewMy).getVideoPath().substring(0, 32));
		assertEquals("源2", text(R.id.textView_yuan));
		video(R.id.videoViewMy).getOnErrorListener().onError(null, 1, 0);
		waitFor(() -> true);
		assertEquals("http://live.example/cctv1/3.m3u8", video(R.id.videoViewMy).getVideoPath());
		// With three sources and two failures counted, failed + 1 = 3 is not below tnCount 3, so
		// VideoViewMy sends 25: the address stays on source 3 and the error text shows.
		video(R.id.videoViewMy).getOnErrorListener().onError(null, 1, 0);
		waitFor(() -> true);
		assertEquals("http://live.example/cctv1/3.m3u8", video(R.id.videoViewMy).getVideoPath());
		assertEquals(View.VISIBLE, visibility(R.id.textView_error));
		assertEquals("Sorry..这台情绪暂时不稳定..", text(R.id.textView_error));
	}

	@Test
	public void emptySourceShowsToastInsteadOfPlaying() {
		activity = launch();
		// CCTV-2 is played from the first category; its source 2 is empty.
		clickRow(R.id.listView_jiemu, 1);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// An empty source shows a toast and keeps the current address instead of being played.
		assertEquals(" variable to your media file URL/path", ShadowToast.getTextOfLatestToast());
		assertEquals("http://live.example/cctv2/1.m3u8", video(R.id.videoViewMy).getVideoPath());
	}

	@Test
	public void dpadUpDownStepThroughChannelsWrapping() {
		playCctv1();
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("CCTV-2", text(R.id.textView_name));
		assertEquals("http://live.example/cctv2/1.m3u8", video(R.id.videoViewMy).getVideoPath());
		// Two UPs from CCTV-2 pass CCTV-1 and wrap to the last channel, CCTV-13; DOWN then wraps
		// forward to CCTV-1.
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("CCTV-13", text(R.id.textView_name));
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("CCTV-1", text(R.id.textView_name));
	}

	@Test
	public void browsingAnotherCategoryKeepsKeysOnThePlayingChannel() {
		activity = launch();
		clickRow(R.id.listView_jiemu, 0);
		// Category 1 is only browsed. CCTV-1 keeps playing, so DOWN goes to CCTV-2 of the first
		// category.
		clickRow(R.id.listView_suoyin, 1);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("CCTV-2", text(R.id.textView_name));
		assertEquals("http://live.example/cctv2/1.m3u8", video(R.id.videoViewMy).getVideoPath());
	}

	@Test
	public void replayShowsDatesPlaysSegmentsInTurnAndGoesBackToGuide() {
		playCctv1();
		// The replay button swaps the guide for the day radio group.
		activity.findViewById(R.id.button_replay).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.LinearLayout_radioGroup));
		assertEquals(View.GONE, visibility(R.id.relativeLayout_epg));
		Calendar day = Calendar.getInstance();
		// The buttons run from today at radioButton1 back six days to radioButton7, each as
		// "yyyy-MM-dd " with a trailing space. radioButton8 returns to the guide.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd ").format(day.getTime()), text(R.id.radioButton1));
		day.add(Calendar.DATE, -6);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd ").format(day.getTime()), text(R.id.radioButton7));
		assertEquals("节目表", text(R.id.radioButton8));

		// radioButton2 turns the pager to page 1 and is highlighted in navy.
		activity.findViewById(R.id.radioButton2).performClick();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(activity.getResources().getColor(R.color.navy),
				((ColorDrawable) activity.findViewById(R.id.radioButton2).getBackground()).getColor());

		// Row 1 of that day plays its programme's first segment.
		clickRow(R.id.listView_2, 1);
		waitFor(() -> "http://live.example/r/cctv1-2000-1.ts".equals(video(R.id.videoViewMy).getVideoPath()));
		video(R.id.videoViewMy).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		assertEquals("http://live.example/r/cctv1-2000-2.ts", video(R.id.videoViewMy).getVideoPath());
		// The list has two segments, so the completion of the second leaves the player paused.
		video(R.id.videoViewMy).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		assertEquals(ShadowVideoView.PAUSE, video(R.id.videoViewMy).getCurrentVideoState());

		activity.findViewById(R.id.radioButton8).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.relativeLayout_epg));
		assertEquals(View.GONE, visibility(R.id.LinearLayout_radioGroup));
	}

	@Test
	public void replayListsThatCannotBeFetchedShowTheNoDataRow() {
		playCctv1();
		assertEquals("暂无频道信息", replayRowOnceFetchFails(activity.listItem.get(0), R.id.listView_jiemu, 0));
	}

	@Test
	public void programmeWithoutSegmentsLeavesLivePlaying() throws Exception {
		playCctv1();
		serving("r/seg/cctv1-1900.xml", "<list />", () -> {
			clickRow(R.id.listView_1, 0);
			settle();
		});
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.videoViewMy).getVideoPath());
	}

	@Test
	public void touchDuringReplayOpensMaxViewAndLiveTogglesFullScreen() {
		playCctv1();
		// During live play a touch sends CHANGE, which widens the video frame to the screen's
		// width.
		touch(R.id.videoViewMy);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
				activity.findViewById(R.id.myFrameLayout).getLayoutParams().width);

		clickRow(R.id.listView_1, 0);
		waitFor(() -> "http://live.example/r/cctv1-1900-1.ts".equals(video(R.id.videoViewMy).getVideoPath()));
		// During replay the touch sends CHANGERE, and MianView starts MaxView.
		touch(R.id.videoViewMy);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MaxView.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void touchAfterTheLastSegmentOpensMaxView() {
		playCctv1();
		clickRow(R.id.listView_1, 0);
		waitFor(() -> "http://live.example/r/cctv1-1900-1.ts".equals(video(R.id.videoViewMy).getVideoPath()));
		video(R.id.videoViewMy).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		video(R.id.videoViewMy).getOnCompletionListener().onCompletion(null);
		// After the last segment the view is still in replay mode, so the touch still opens
		// MaxView.
		touch(R.id.videoViewMy);
		assertEquals(MaxView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myTvPlaysTodaysClipFromNowAndSwapsToTheNext() {
		activity = launch();
		clickRow(R.id.listView_suoyin, 1);
		clickRow(R.id.listView_jiemu, 1);
		// Row 1 of the second category fails with the network error text.
		waitFor(() -> visibility(R.id.textView_error) == View.VISIBLE);
		assertEquals("Sorry...网络不给力..", text(R.id.textView_error));

		clickRow(R.id.listView_jiemu, 0);
		// Row 0 is the my-TV channel, and today's clip plays in videoView1.
		waitFor(() -> video(R.id.videoView1).getVideoPath() != null);
		Time now = new Time();
		now.setToNow();
		// Clips are four hours each, six a day. At 13:30 clip is 3, the path ends "-4.mp4", and
		// the guide row ends with the fourth name of the list.
		int clip = now.hour / 4;
		String path = video(R.id.videoView1).getVideoPath();
		assertEquals("http://live.example/mytv/d" + now.weekDay + "-" + (clip + 1) + ".mp4", path);
		assertTrue(text(R.id.textView_epg11).endsWith(new String[] { "午夜影院", "清晨剧场", "上午剧场", "午间电影", "下午剧场", "黄金剧场" }[clip]));

		// The prepare is fired by hand. As the first clip, VideoViewMyTV seeks to the time since
		// its start and starts, and that first start sends MYTVPAUSE, on which the next clip is
		// set in videoView2.
		video(R.id.videoView1).getOnPreparedListener().onPrepared(null);
		waitFor(() -> true);
		// offset is the seconds since the clip began: at 13:30:00 it is 48600 - 3 * 4 * 3600 =
		// 5400. The position in ms must lie within 5 s of offset * 1000.
		int offset = now.hour * 3600 + now.minute * 60 + now.second - clip * 4 * 3600;
		assertTrue(Math.abs(((android.widget.VideoView) activity.findViewById(R.id.videoView1)).getCurrentPosition() - offset * 1000) < 5000);
		assertEquals("http://live.example/mytv/d" + now.weekDay + "-" + (clip + 2) + ".mp4",
				video(R.id.videoView2).getVideoPath());

		// NEXTTV from the first view's completion swaps the views: the second shows and starts,
		// and the first is gone.
		video(R.id.videoView1).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		assertEquals(View.VISIBLE, visibility(R.id.videoView2));
		assertEquals(View.GONE, visibility(R.id.videoView1));
		assertEquals(ShadowVideoView.START, video(R.id.videoView2).getCurrentVideoState());
	}

	@Test
	public void myTvDayListWithoutClipsShowsTheError() throws Exception {
		Time now = new Time();
		now.setToNow();
		// The day file holds only its root element, with no clips, so the channel shows the
		// network error text.
		serving("tvtext/mytv/" + now.weekDay + ".xml", "<liveType id=\"9\" name=\"睿播\" />", () -> {
			activity = launch();
			clickRow(R.id.listView_suoyin, 1);
			clickRow(R.id.listView_jiemu, 0);
			waitFor(() -> visibility(R.id.textView_error) == View.VISIBLE);
		});
		assertEquals("Sorry...网络不给力..", text(R.id.textView_error));
	}

	@Test
	public void videoFrameClickGoesFullAndPanelsHideAndBackAsksBeforeLeaving() {
		activity = launch();
		// The first click on the frame hides the rate text; the second shows the panels, which
		// hide themselves after a delay.
		activity.findViewById(R.id.myFrameLayout).performClick();
		assertEquals(View.GONE, visibility(R.id.textView_sleep));
		activity.findViewById(R.id.myFrameLayout).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.listView_suoyin));
		waitFor(() -> visibility(R.id.listView_suoyin) == View.GONE);

		// Each BACK peels off one layer before the exit question. The help picture is gone after
		// the second BACK, and the rate text is back after the third.
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.GONE, visibility(R.id.imageView_bang));
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, visibility(R.id.textView_sleep));

		key(KeyEvent.KEYCODE_BACK);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲，不再看会吗？", shadowOf(ask).getMessage());
		// The neutral button keeps the app open; the negative one finishes it.
		click(ask.getButton(DialogInterface.BUTTON_NEUTRAL));
		assertTrue(!activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpButtonShowsHelpPictureAndTapHidesIt() {
		activity = launch();
		// A tap on the help picture hides it, and the help button shows it again.
		activity.findViewById(R.id.imageView_bang).performClick();
		assertEquals(View.GONE, visibility(R.id.imageView_bang));
		activity.findViewById(R.id.button_bang).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.imageView_bang));
	}

	@Test
	public void loadingPictureComesFromPictureListAndChangesWithChannel() {
		activity = launch();
		final ImageView picture = (ImageView) activity.findViewById(R.id.imageView_kong);
		// The picture list's first bitmap arrives asynchronously, and choosing a channel shows a
		// different one.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
		final Object first = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		clickRow(R.id.listView_jiemu, 0);
		waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != first);
		assertNotSame(first, ((BitmapDrawable) picture.getDrawable()).getBitmap());
	}

	@Test
	public void unreadablePictureListChangesNoPicture() throws Exception {
		// An empty picture list gives no pictures, and the channel still plays its first source.
		serving("mytv-rb/TV广告图片/Bitmap_TV.xml", "", () -> {
			activity = launch();
			settle();
			clickRow(R.id.listView_jiemu, 0);
		});
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.videoViewMy).getVideoPath());
	}

	@Test
	public void receivedRateShowsEveryHalfSecond() {
		activity = launch();
		// The rate text holds a whole number, which may be negative.
		waitFor(() -> text(R.id.textView_sleep).matches("流量\\(-?\\d+K/S\\)\\.\\.\\."));
		assertTrue(text(R.id.textView_Progress).startsWith("亲..正在快马加鞭("));
	}

	@Test
	public void pushBindResponseIsSavedAndMessageShows() {
		activity = launch();
		// A bind response with errcode 0 toasts success and saves user_id and channel_id from its
		// response_params in the default preferences. Any other errcode is shown in the toast.
		Intent bind = new Intent("bccsclient.action.RESPONSE").putExtra("method", "method_bind").putExtra("errcode", 0)
				.putExtra("content", "{\"response_params\":{\"appid\":\"a1\",\"user_id\":\"u1\",\"channel_id\":\"c1\"}}");
		activity.onNewIntent(bind);
		assertEquals("Bind Success", ShadowToast.getTextOfLatestToast());
		assertEquals("u1", PreferenceManager.getDefaultSharedPreferences(activity).getString("user_id", ""));
		assertEquals("c1", PreferenceManager.getDefaultSharedPreferences(activity).getString("channel_id", ""));
		activity.onNewIntent(new Intent("bccsclient.action.RESPONSE").putExtra("method", "method_bind").putExtra("errcode", 30607));
		assertEquals("Bind Fail, Error Code: 30607", ShadowToast.getTextOfLatestToast());

		// A message intent shows a dialog whose text ends with the message.
		activity.onNewIntent(new Intent("com.baiud.pushdemo.action.MESSAGE").putExtra("message", "hello"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("hello"));
	}

	@Test
	public void newerVersionShowsUpdateDialogThatOpensTheDownload() {
		activity = launch();
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("note", "修复了若干问题");
		data.put("appurl", "http://stream.example/app.apk");
		// NEWER_VERSION_FOUND with a note and an appurl shows the update dialog. The note is the
		// message, the app name is the title, and the positive button views the download address.
		activity.checkUpdateResponse(KirinCheckState.NEWER_VERSION_FOUND, data);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复了若干问题", shadowOf(update).getMessage());
		assertEquals("睿播", shadowOf(update).getTitle());
		click(update.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://stream.example/app.apk", view.getDataString());
	}
}
