/*
 * Posts a form request for a programme-guide page, reads start times from span elements and
 * entries from li elements, and selects up to five entries beginning at the slot that holds the
 * current time. run is meant for a worker thread and delivers the result through the given
 * Handler.
 */
package tv.lcr.demo;

import android.os.Handler;
import android.os.Message;
import android.text.format.Time;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Fetches the EPG page off the main thread and posts it to handler as MianView.EPG; obj is null when
 * the page could not be fetched or read.
 */
public class HtmlReader implements Runnable {
	String url;
	ArrayList<String> nowEPG;
	Handler handler;
	public HtmlReader(String url,Handler handler){
		this.url=url;
		this.handler=handler;
	}
	@Override
	public void run() {
		try {
			ArrayList<String> nowE=getEPG(url);
			Message message = handler.obtainMessage();
			message.obj = nowE;
			message.what = MianView.EPG;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			Message message = handler.obtainMessage();
			message.obj = null;
			message.what = MianView.EPG;
			handler.sendMessage(message);
		}

	}

	/**
	 * Times and entries are matched by index: the i-th span gives the start of the i-th kept
	 * entry. An li is kept only if its text contains a colon after position zero.
	 */
	public ArrayList<String> getEPG(String url) throws IOException {
		ArrayList<String> epgTime = new ArrayList<String>();
		ArrayList<String> epgTV = new ArrayList<String>();
		nowEPG = new ArrayList<String>();
		Document document = Jsoup.connect(url).data("query", "Java")
				.userAgent("Mozilla").cookie("auth", "token").timeout(3000)
				.post();
		Elements links = document.select("li");
		Elements links2 = document
				.select("span");
		for (int i = 0; i < links.size(); i++) {
			String linkText = links.get(i).text();
			// links2 may have fewer elements than links. This guard stops span lookups past its
			// end.
			if (i < links2.size()) {
				String linkText2 = links2.get(i).text();
				epgTime.add(linkText2);
			}
			if (linkText.indexOf(":") > 0) {
				epgTV.add(linkText);
			}
		}
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int hour = t.hour; // 0-23
		int minute = t.minute;
		int second = t.second;
		// Minutes since midnight, for example 14:05 gives 14*60+5 = 845.
		int nowTime=hour*60+minute;
		int engT = 0;
		for (int i = 0; i < epgTime.size(); i ++) {
			String[] start;
			String[] end;
			// The last slot has no successor, so its own start is used as its end. The test below
			// can then never hold for it, because now would have to be both greater than and at
			// most the same value.
			if((i+1)<epgTime.size()){
				start = epgTime.get(i ).split(":");
				end = epgTime.get(i + 1).split(":");
			}else {
				start = epgTime.get(i ).split(":");
				end = epgTime.get(i ).split(":");
			}

			// A time that is not two colon-separated numbers throws NumberFormatException. It
			// leaves getEPG, and run's catch then sends a null list.
			long startTime = Integer.valueOf(start[0]) * 60 + Integer.valueOf(start[1]);
			long endTime = Integer.valueOf(end[0]) * 60 + Integer.valueOf(end[1]);
			// Start is exclusive and end is inclusive. With slots 09:30 and 10:00 at 10:00, now =
			// 600 falls in the first slot because 570 < 600 <= 600. If no slot matches, engT stays
			// 0 and the listing starts at the first entry.
			if ((nowTime > startTime) & (endTime >= nowTime)) {
				engT = i;
				break;
			}
		}
		// Takes the entry at engT and up to four that follow, as many as exist. If there is no
		// entry at engT, a single fallback line is returned instead.
		if(epgTV.size()>engT){
			if((engT+4)<epgTV.size()){
				nowEPG.add(epgTV.get(engT));
				nowEPG.add(epgTV.get(engT+1));
				nowEPG.add(epgTV.get(engT+2));
				nowEPG.add(epgTV.get(engT+3));
				nowEPG.add(epgTV.get(engT+4));
			}else if((engT+3)<epgTV.size()){
				nowEPG.add(epgTV.get(engT));
				nowEPG.add(epgTV.get(engT+1));
				nowEPG.add(epgTV.get(engT+2));
				nowEPG.add(epgTV.get(engT+3));
			}else if((engT+2)<epgTV.size()){
				nowEPG.add(epgTV.get(engT));
				nowEPG.add(epgTV.get(engT+1));
				nowEPG.add(epgTV.get(engT+2));
			}else if((engT+1)<epgTV.size()){
				nowEPG.add(epgTV.get(engT));
				nowEPG.add(epgTV.get(engT+1));
			}else{
				nowEPG.add(epgTV.get(engT));
			}
			}else{
				nowEPG.add("暂时没有节目信息");
			}

		return nowEPG;

	}

}
