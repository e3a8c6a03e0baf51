// Stand-in for Baidu's statistics SDK: the send strategies MianView names.
package com.baidu.mobstat;

public enum SendStrategyEnum {
	APP_START, ONCE_A_DAY
}
