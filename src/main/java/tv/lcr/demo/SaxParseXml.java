/*
 * SAX handler that collects show links. startDocument makes a fresh list, startElement builds a
 * MyBean from an item element's attributes, and endElement appends it when the item closes.
 * getList returns null before any parse, and a new parse with the same handler replaces the list.
 */
package tv.lcr.demo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The show-link list: each item(cid, name, icon, src, server), read by position, becomes a
 * MyBean.
 */
public class SaxParseXml extends DefaultHandler {
	private ArrayList<MyBean> list;
	private MyBean myBean;

	public ArrayList<MyBean> getList() {
		return list;
	}

	@Override
	public void startDocument() throws SAXException {
		list = new ArrayList<MyBean>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (qName.equals("item")) {
			myBean = new MyBean();
			// Attributes are read by index, not by name, so their order in the element decides the
			// field: the first is always taken as cid, whatever it is called.
			myBean.setCid(attributes.getValue(0));
			myBean.setName(attributes.getValue(1));
			myBean.setIcon(attributes.getValue(2));
			myBean.setSrc(attributes.getValue(3));
			myBean.setServer(attributes.getValue(4));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (qName.equals("item")) {
			list.add(myBean);
		}
	}
}
