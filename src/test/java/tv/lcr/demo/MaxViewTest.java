/*
 * Robolectric tests for MaxView, each starting as MianView hands over to it. openFromReplay plays
 * BTV's first replay programme in MianView, touches the video, builds MaxView from the intent
 * MianView started, and waits for the guide. The tests then check what MaxView shows and plays,
 * how its lists and keys change channel and source, its replay day pages and segments, and what it
 * leaves in App when it finishes.
 */
package tv.lcr.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaxViewTest extends Screen {
	MaxView activity;
	ActivityController<MaxView> controller;

	/** MaxView as MianView opens it: BTV's first replay programme plays and the video is touched. */
	void openFromReplay() {
		MianView main = launch();
		// Category 1 lists three channels with BTV at row 2, as MianViewTest's category check
		// shows.
		clickRow(R.id.listView_suoyin, 1);
		clickRow(R.id.listView_jiemu, 2);
		// The replay day list fills only after its own fetch, so its first row can be clicked only
		// once it has an adapter.
		waitFor(() -> main.findViewById(R.id.listView_1) != null
				&& ((ListView) main.findViewById(R.id.listView_1)).getAdapter() != null);
		clickRow(R.id.listView_1, 0);
		waitFor(() -> "http://live.example/r/cctv1-1900-1.ts".equals(video(R.id.videoViewMy).getVideoPath()));
		// A touch during replay sends CHANGERE, which makes MianView start MaxView. The intent is
		// read back from the shadow and built here.
		touch(R.id.videoViewMy);
		Intent intent = shadowOf(main).getNextStartedActivity();
		controller = Robolectric.buildActivity(MaxView.class, intent).setup();
		activity = controller.get();
		// The screen checks that follow now look at MaxView instead of MianView.
		screen = activity;
		// The guide row starts as a single space, so any other text means MaxView has filled its
		// guide.
		waitFor(() -> !" ".equals(text(R.id.textView_epg1)));
	}

	boolean replayListsIn() {
		ListView today = (ListView) activity.findViewById(R.id.listView_1);
		return today != null && today.getAdapter() != null;
	}

	@Test
	public void opensOnKeptChannelAndAddressWithListsAndGuide() {
		openFromReplay();
		// MaxView continues the very address MianView was playing, not the channel's first source.
		assertEquals("http://live.example/r/cctv1-1900-1.ts", video(R.id.surface_view99).getVideoPath());
		assertEquals("BTV", text(R.id.textView_Item));
		assertEquals("BTV", text(R.id.textView_epg0));
		assertEquals(2, ((ListView) activity.findViewById(R.id.listViewIndex)).getAdapter().getCount());
		assertEquals("睿播频道", row((ListView) activity.findViewById(R.id.listViewIndex), 1));
		assertEquals("BTV", row((ListView) activity.findViewById(R.id.listViewItem), 2));
		// Each guide time is followed by four spaces.
		assertEquals("20:00    ", text(R.id.textView_epg1));
		assertEquals("新闻联播", text(R.id.textView_epg11));
		assertEquals("21:00    ", text(R.id.textView_epg2));
		assertEquals("天气预报", text(R.id.textView_epg22));
		assertEquals("22:00    ", text(R.id.textView_epg3));
		assertEquals("电视剧", text(R.id.textView_epg44));
		assertEquals("纪录片", text(R.id.textView_epg55));
	}

	@Test
	public void handedReplayGoesOnToItsNextSegment() {
		openFromReplay();
		// The completion is fired by hand, and the address is read after the wait, once MaxView
		// has acted on it.
		video(R.id.surface_view99).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		assertEquals("http://live.example/r/cctv1-1900-2.ts", video(R.id.surface_view99).getVideoPath());
	}

	@Test
	public void liveChannelAfterReplayPlaysLive() {
		openFromReplay();
		clickRow(R.id.listViewItem, 2);
		// BTV is clicked while its replay plays, so the completion that follows no longer moves to
		// a segment: the live first source stays.
		video(R.id.surface_view99).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		assertEquals("http://live.example/btv/1.m3u8", video(R.id.surface_view99).getVideoPath());
	}

	@Test
	public void secondChannelClickWithinASecondIsDroppedWhole() {
		openFromReplay();
		clickRow(R.id.listViewIndex, 0);
		clickRow(R.id.listViewItem, 0);
		ListView channels = (ListView) activity.findViewById(R.id.listViewItem);
		// Sent straight after the first click, within the second in which a further channel click
		// is dropped.
		channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
		waitFor(() -> true);
		assertEquals("CCTV-1", text(R.id.textView_epg0));
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.surface_view99).getVideoPath());
	}

	@Test
	public void browsingAnotherCategoryKeepsSourceKeysOnThePlayingChannel() {
		openFromReplay();
		// Only the category changes; the source key still acts on BTV, the channel that is
		// playing.
		clickRow(R.id.listViewIndex, 0);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("http://live.example/btv/2.m3u8", video(R.id.surface_view99).getVideoPath());
		assertEquals("BTV", text(R.id.textView_Item));
		assertEquals("源2", text(R.id.textView1_yuan));
	}

	@Test
	public void channelClickAndDpadSwitchChannelsAndSources() {
		openFromReplay();
		clickRow(R.id.listViewIndex, 0);
		clickRow(R.id.listViewItem, 1);
		assertEquals("http://live.example/cctv2/1.m3u8", video(R.id.surface_view99).getVideoPath());
		// CCTV-2 has no guide and no replay, and both panels say so.
		waitFor(() -> "暂无节目信息".equals(text(R.id.textView_epg1)));
		assertEquals("没有回放", text(R.id.button_rePlay2));

		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("CCTV-1", text(R.id.textView_epg0));
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.surface_view99).getVideoPath());
		// UP from the first channel wraps to the last one, CCTV-13, and DOWN wraps back.
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("CCTV-13", text(R.id.textView_epg0));
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("CCTV-1", text(R.id.textView_epg0));
		// LEFT from source 1 wraps to source 3, the last of CCTV-1's three, and RIGHT wraps back
		// to 1.
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("http://live.example/cctv1/3.m3u8", video(R.id.surface_view99).getVideoPath());
		assertEquals("源3", text(R.id.textView1_yuan));
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("http://live.example/cctv1/1.m3u8", video(R.id.surface_view99).getVideoPath());
		assertEquals("源1", text(R.id.textView1_yuan));
	}

	@Test
	public void replayTabAndProgrammePlaySegmentsInTurn() {
		openFromReplay();
		waitFor(this::replayListsIn);
		click(activity.findViewById(R.id.button_rePlay2));
		assertEquals(View.VISIBLE, visibility(R.id.LinearLayout_radioGroup2));
		// radioButton13 turns the pager to its third page and highlights itself in navy.
		click(activity.findViewById(R.id.radioButton13));
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager2)).getCurrentItem());
		assertEquals(activity.getResources().getColor(R.color.navy),
				((ColorDrawable) activity.findViewById(R.id.radioButton13).getBackground()).getColor());
		// Row 1 of that day's list plays its programme's first segment, and a completion plays the
		// second.
		clickRow(R.id.listView_3, 1);
		waitFor(() -> "http://live.example/r/cctv1-2000-1.ts".equals(video(R.id.surface_view99).getVideoPath()));
		video(R.id.surface_view99).getOnCompletionListener().onCompletion(null);
		waitFor(() -> true);
		assertEquals("http://live.example/r/cctv1-2000-2.ts", video(R.id.surface_view99).getVideoPath());
	}

	@Test
	public void replayListsThatCannotBeFetchedShowTheNoDataRow() {
		openFromReplay();
		waitFor(this::replayListsIn);
		// The helper is given entry 2 of MaxView's listItem and the matching BTV row of
		// listViewItem.
		assertEquals("暂无频道信息", replayRowOnceFetchFails(activity.listItem.get(2), R.id.listViewItem, 2));
	}

	@Test
	public void programmeWithoutSegmentsKeepsThePlayingReplay() throws Exception {
		openFromReplay();
		waitFor(this::replayListsIn);
		// "<list />" has no item element, so the segment list comes back empty and the playing
		// replay is left as it is.
		serving("r/seg/cctv1-1900.xml", "<list />", () -> {
			clickRow(R.id.listView_1, 0);
			settle();
		});
		assertEquals("http://live.example/r/cctv1-1900-1.ts", video(R.id.surface_view99).getVideoPath());
	}

	@Test
	public void fullButtonShowsPanelsThatHideAndBackFinishesWith210() {
		openFromReplay();
		// Panels start hidden in MaxView.
		assertEquals(View.GONE, visibility(R.id.listViewItem));
		click(activity.findViewById(R.id.button_full1));
		assertEquals(View.VISIBLE, visibility(R.id.listViewItem));
		// The shown panel hides itself after a delay, with no key pressed.
		waitFor(() -> visibility(R.id.listViewItem) == View.GONE);

		click(activity.findViewById(R.id.button_full1));
		// With the panels showing, the first BACK only hides them; the second finishes the
		// activity.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.GONE, visibility(R.id.listViewItem));
		assertTrue(!activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
		assertEquals(210, shadowOf(activity).getResultCode());
		// App holds channel row 2, category 1 and the playing address as MaxView finishes.
		App app = (App) activity.getApplication();
		assertEquals(2, app.getItem());
		assertEquals(1, app.getIndexItem());
		assertEquals("http://live.example/r/cctv1-1900-1.ts", app.getNowsur());
		// Once destroyed, the rate timer is stopped.
		controller.destroy();
		// A cancelled java.util.Timer rejects any new task with IllegalStateException, so this
		// throws only if destroying the activity cancelled it.
		assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void reMaxViewOpensWithItsVideoView() {
		// REMaxView opens without any extras, and its player is a VideoViewMy.
		REMaxView re = Robolectric.buildActivity(REMaxView.class).setup().get();
		assertTrue(re.findViewById(R.id.videoView_re) instanceof VideoViewMy);
	}
}
