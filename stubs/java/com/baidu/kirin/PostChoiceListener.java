// Stand-in for Baidu's update-check SDK: the listener for the user's update choice.
package com.baidu.kirin;

import org.json.JSONObject;

public interface PostChoiceListener {
	void PostUpdateChoiceResponse(JSONObject choice);
}
