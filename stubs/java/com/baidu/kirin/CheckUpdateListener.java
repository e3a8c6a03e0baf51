// Stand-in for Baidu's update-check SDK: the listener that an update check answers.
package com.baidu.kirin;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

public interface CheckUpdateListener {
	void checkUpdateResponse(KirinCheckState state, HashMap<String, String> dataContainer);
}
