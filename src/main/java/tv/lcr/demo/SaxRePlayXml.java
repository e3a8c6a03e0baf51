/*
 * Builds a list of RePlayBean objects from a replay listing parsed by SAX, one for each item
 * element. Each bean takes its play time, program and URL from the item's first three attributes,
 * by position. The header's second attribute is stored in map under "data". When the document
 * ends, the whole list is stored in map under "list", so map is complete only after parsing
 * finishes.
 */
package tv.lcr.demo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxRePlayXml extends DefaultHandler {

	String nextPlay;

	String data;

	private ArrayList<RePlayBean> list;

	private RePlayBean rePlayBean;

	public RePlayBean getRePlayBean() {
		return rePlayBean;
	}

	public void setRePlayBean(RePlayBean rePlayBean) {
		this.rePlayBean = rePlayBean;
	}

	public ArrayList<RePlayBean> getList() {
		return list;
	}

	public void setList(ArrayList<RePlayBean> list) {
		this.list = list;
	}

	private String tagName;

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	private MyHashMap<String, Object> map;

	public MyHashMap<String, Object> getMap() {
		return map;
	}

	public void setMap(MyHashMap<String, Object> map) {
		this.map = map;
	}

	/*
	 * 在开始解析到所有子节点之前触发
	 */
	@Override
	public void startDocument() throws SAXException {
		list = new ArrayList<RePlayBean>();
		map = new MyHashMap<String, Object>();
	}

	/*
	 * 每解析到一个节点的起始节点标签时候会触发该方法
	 * 
	 * @see
	 * org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
	 * java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Any element whose name ends in header sets data, but only an element named exactly
		// header puts it into the map when it closes.
		if (qName.endsWith("header")) {

			data = attributes.getValue(1);

		}

		if (qName.equals("content")) {

		}

		if (qName.equals("item")) {
			rePlayBean = new RePlayBean();

			rePlayBean.setPlayTime(attributes.getValue(0));
			rePlayBean.setTvProgram(attributes.getValue(1));
			// Every m3u8 in the URL becomes xml, so a/b.m3u8 yields a/b.xml; a missing third
			// attribute makes replace throw a NullPointerException.
			rePlayBean.setPlayUrl(attributes.getValue(2).replace("m3u8", "xml"));
		}
		tagName = qName;

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	/*
	 * 每当触发了一个节点的结尾标签时，进入该方法
	 * @see
	 * org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (qName.equals("header")) {
			map.put("data", data);
		}

		if (qName.equals("item")) {
			list.add(rePlayBean);
		}

		this.tagName = null;
	}

	/*
	 * 整个解析方法结束的时候
	 */
	@Override
	public void endDocument() throws SAXException {
		map.put("list", list);
	}
}
