/*
 * Holds process-wide state. A static Context is set once in onCreate, and there are static flags
 * and a server base string. Per-instance replay and item fields are read and written through plain
 * getters and setters. Nothing here is persisted, so every value lasts only as long as the
 * process.
 */
package tv.lcr.demo;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public class App extends Application {
	public static Context context = null;
	public static boolean threadisStop = true;
	public static boolean sleepStop = true;
	public static boolean itemStop = true;
	public static boolean speedStop = true;
	public static boolean RorN = true;
	public static String server = "http://stream.example/api/";
	public ArrayList<MyHashMap<String, Object>> replayUrlArray;
	public int itemRe;
	public String nowsur;
	public int item;
	public int indexItem;
	public int nowTn;
	public boolean replay = true;
	public int rebutten = 0;

	public int getRebutten() {
		return rebutten;
	}

	public void setRebutten(int rebutten) {
		this.rebutten = rebutten;
	}

	public boolean isReplay() {
		return replay;
	}

	public void setReplay(boolean replay) {
		this.replay = replay;
	}

	public ArrayList<MyHashMap<String, Object>> getReplayUrlArray() {
		return replayUrlArray;
	}

	public void setReplayUrlArray(
			ArrayList<MyHashMap<String, Object>> replayUrlArray) {
		this.replayUrlArray = replayUrlArray;
	}

	public int getItemRe() {
		return itemRe;
	}

	public void setItemRe(int itemRe) {
		this.itemRe = itemRe;
	}

	public String getNowsur() {
		return nowsur;
	}

	public void setNowsur(String nowsur) {
		this.nowsur = nowsur;
	}

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public int getIndexItem() {
		return indexItem;
	}

	public void setIndexItem(int indexItem) {
		this.indexItem = indexItem;
	}

	public int getNowTn() {
		return nowTn;
	}

	public void setNowTn(int nowTn) {
		this.nowTn = nowTn;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The context is set only while it is still null, so the first Application instance in the
		// process remains the shared context. The application context lives as long as the
		// process, so holding it in a static field does not keep any Activity alive.
		if (context == null) {
			context = this;
		}
	}
}
