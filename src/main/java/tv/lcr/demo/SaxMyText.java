/*
 * Turns a channel listing read by a SAX parser into a list of maps, one per channel element. Each
 * map holds the channel's six attributes and a list of maps for the nextepg elements met inside
 * that channel. startElement copies attribute values into fields, and endElement later builds and
 * stores the maps from them, so the two methods share state through those fields. All attributes
 * are read by position, not by name, so the XML must keep their order. liveType values are kept
 * only in TypeID and TypeName, and character data is ignored.
 */
package tv.lcr.demo;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxMyText extends DefaultHandler {
	private HashMap<String, Object> map;
	private HashMap<String, Object> map2;
	private ArrayList<HashMap<String, Object>> list = null;
	private ArrayList<HashMap<String, Object>> listepg = null;
	private String tagName;
	String TypeID;
	String TypeName;
	String mID;
	String mTime;
	String mDuration;
	String mName;
	String mEPG;
	String mURL;
	String mNextTime;
	String mNextDuration;
	String mNextName;

	public ArrayList<HashMap<String, Object>> getList() {
		return list;
	}

	public void setList(ArrayList<HashMap<String, Object>> list) {
		this.list = list;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public HashMap<String, Object> getMap() {
		return map;
	}

	public void setMap(HashMap<String, Object> map) {
		this.map = map;
	}

	public String getTypeID() {
		return TypeID;
	}

	public void setTypeID(String typeID) {
		this.TypeID = typeID;
	}

	@Override
	public void startDocument() throws SAXException {
		// Both lists are recreated on every parse, so a reused handler starts empty. Before any
		// parse, getList returns null. Each channel starts its own listepg, which holds the
		// nextepg entries that follow it.
		list = new ArrayList<HashMap<String, Object>>();
		listepg = new ArrayList<HashMap<String, Object>>();

	}

	/*
	 * @see
	 * org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
	 * java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// A liveType element's first two attributes are taken as its id and name; if either is
		// absent, getValue returns null and trim throws a NullPointerException.
		if (qName.equals("liveType")) {
			TypeID = attributes.getValue(0).trim();
			TypeName = attributes.getValue(1).trim();
		}

		if (qName.equals("channel")) {
			map = new HashMap<String, Object>();
			// A fresh list for each channel keeps one channel's nextepg entries out of the next
			// channel's map.
			listepg = new ArrayList<HashMap<String, Object>>();
			mID = attributes.getValue(0).trim();

			mTime = attributes.getValue(1).trim();

			mDuration = attributes.getValue(2).trim();

			mName = attributes.getValue(3).trim();

			mEPG = attributes.getValue(4).trim();

			mURL = attributes.getValue(5).trim();
		}

		if (qName.equals("nextepg")) {
			map2 = new HashMap<String, Object>();
			mNextTime = attributes.getValue(0).trim();

			mNextDuration = attributes.getValue(1).trim();

			mNextName = attributes.getValue(2).trim();
		}

		tagName = qName;

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	/*
	 * @see
	 * org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// For a channel holding two nextepg children, the stored map has seven keys and its
		// listepg holds two maps, because both children end before the channel does.
		if (qName.equals("channel")) {
			map.put("ItemID", mID);
			map.put("ItemTime", mTime);
			map.put("ItemDuration", mDuration);
			map.put("ItemName", mName);
			map.put("ItemEPG", mEPG);
			map.put("ItemURL", mURL);
			map.put("listepg", listepg);
			list.add(map);

		}

		if (qName.equals("nextepg")) {
			map2.put("mNextTime", mNextTime);
			map2.put("mNextDuration", mNextDuration);
			map2.put("mNextName", mNextName);
			// Entries go to whichever listepg is current; one met before any channel lands in the
			// list made by startDocument, which no map references.
			listepg.add(map2);
		}

		this.tagName = null;
	}

	@Override
	public void endDocument() throws SAXException {
	}
}
