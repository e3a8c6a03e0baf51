/*
 * SAX handler for the picture list. Each item's first attribute, trimmed, becomes "bitmap_url" in
 * a fresh map, added as soon as the item opens, so no end handler is needed. getList returns null
 * until a parse has started.
 */
package tv.lcr.demo.bitmap;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The picture list: each item(url), read by position, becomes a map with "bitmap_url".
 */
public class SaxMyBitmap extends DefaultHandler {
	private ArrayList<HashMap<String, Object>> list;

	public ArrayList<HashMap<String, Object>> getList() {
		return list;
	}

	@Override
	public void startDocument() throws SAXException {
		list = new ArrayList<HashMap<String, Object>>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (qName.equals("item")) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bitmap_url", attributes.getValue(0).trim());
			list.add(map);
		}
	}
}
