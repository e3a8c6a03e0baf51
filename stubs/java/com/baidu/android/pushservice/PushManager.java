// Stand-in for Baidu's push SDK, which no registry serves: only the members MianView calls. It
// binds nothing; push intents reach MianView.onNewIntent from whoever sends them.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void activityStarted(Context context) {
	}

	public static void activityStoped(Context context) {
	}
}
