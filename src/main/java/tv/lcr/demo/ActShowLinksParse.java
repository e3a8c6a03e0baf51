/*
 * Fetches an XML document with an HTTP POST carrying an empty form body and parses it with
 * SaxParseXml into a list of MyBean. One instance is created lazily and handed out by getInstance.
 */
package tv.lcr.demo;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;

public class ActShowLinksParse {
	private String Url = "http://tvlist.example:81/api/plist/tvlist.xml";
	private static ActShowLinksParse tools;

	public static ActShowLinksParse getInstance() {
		if (tools == null) {
			tools = new ActShowLinksParse();
		}
		return tools;
	}

	/**
	 * Returns null if the request throws or the body is the literal text "null". A null body makes
	 * equals throw, and the outer catch turns that into null as well. A parse error partway
	 * through still returns whatever SaxParseXml had collected before the error.
	 */
	public  ArrayList<MyBean> getshowlinksList(String url) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		ArrayList<MyBean> listBean = null;
		String dataString;
		SAXParser parser;
		SaxParseXml parseXml;
		InputStream inStream;
		try {
			dataString = HttpTools.getInstance().httpPostData(url, params);
			Log.i("getshowlinksList()  url:", Url+"\n  "+dataString);
			if (!dataString.equals("null")){
				parser = SAXParserFactory.newInstance().newSAXParser();
				parseXml = new SaxParseXml();
				inStream = StringTOInputStream(dataString);
				try {
					parser.parse(inStream, parseXml);
				} catch (Exception e) {
					System.out.println("parseXml:" + parseXml);
				}
				listBean = parseXml.getList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listBean;
	}

	public static InputStream StringTOInputStream(String in) throws Exception {

		return new ByteArrayInputStream(in.getBytes("utf-8"));
	}

	
	
}
