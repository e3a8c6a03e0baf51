/*
 * SAX handler for a segment list. Each item's first attribute goes under "nid" and its second
 * under "videoUrl", read by position, and the map is appended when the item closes. A document
 * with no item element, such as "<list />", yields an empty list; before any parse getList returns
 * null.
 */
package tv.lcr.demo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A replay programme's segment list: each item(nid, videoUrl), read by position, becomes a map
 * with "nid" and "videoUrl".
 */
public class SaxXmlRe extends DefaultHandler {
	private ArrayList<MyHashMap<String, Object>> list;
	private MyHashMap<String, Object> map;

	public ArrayList<MyHashMap<String, Object>> getList() {
		return list;
	}

	@Override
	public void startDocument() throws SAXException {
		list = new ArrayList<MyHashMap<String, Object>>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (qName.equals("item")) {
			map = new MyHashMap<String, Object>();
			map.put("nid", attributes.getValue(0));
			map.put("videoUrl", attributes.getValue(1));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (qName.equals("item")) {
			list.add(map);
		}
	}
}
