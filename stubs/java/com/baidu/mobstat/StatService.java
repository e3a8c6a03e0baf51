// Stand-in for Baidu's statistics SDK, which no registry serves: only the members MianView calls.
// It records and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	public static void setAppChannel(Context context, String channel, boolean withPreference) {
	}

	public static void setDebugOn(boolean debugOn) {
	}

	public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int timeInterval,
			boolean onlyWifi) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label, int count) {
	}
}
