// Stand-in for Baidu's update-check SDK, which no registry serves: only the members MianView
// calls. There is no update server here, so every check answers ALREADY_UP_TO_DATE.
package com.baidu.kirin;

import android.content.Context;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

public class StatUpdateAgent {
	public static void setTestMode() {
	}

	public static void checkUpdate(Context context, boolean isSilence, CheckUpdateListener listener) {
		// The listener runs at once, on the calling thread, before checkUpdate returns.
		listener.checkUpdateResponse(KirinCheckState.ALREADY_UP_TO_DATE, new HashMap<String, String>());
	}
}
