/*
 * Collects a programme guide from an XML document into one result map. startDocument creates fresh
 * collections, startElement reads values from attributes by position, endElement stores them, and
 * endDocument adds the item list, so getMap is complete only after parsing finishes. The map
 * carries nowPlay and nextPlay from the header and, under list, the EpgBean items in document
 * order. Element text is ignored, since characters does nothing.
 */
package tv.lcr.demo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxEPGXml extends DefaultHandler{

	private ArrayList<MyHashMap<String,Object>> epgList;//节目列表
	private EpgBean epgBean;
	private ArrayList<EpgBean> list;//节目item列表
	private MyHashMap<String, Object> map;
	private String tagName;
	String nowPlay;//当前正在播放的节目
	String nextPlay;//下一个节目
	/**
	 * method 获取节目列表
	 * */
	
	public ArrayList<MyHashMap<String, Object>> getEpgList() {
		return epgList;
	}

	/**
	 * method 获取节目bean
	 * */
	public EpgBean getEpgBean() {
		return epgBean;
	}

	public void setEpgBean(EpgBean epgBean) {
		this.epgBean = epgBean;
	}

	/**
	 * method 获取节目列表
	 * */
	public ArrayList<EpgBean> getList() {
		return list;
	}

	public void setList(ArrayList<EpgBean> list) {
		this.list = list;
	}

	/**
	 * method 获取标签
	 * */
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	/**
	 * method 获取解析结果map
	 * */
	public MyHashMap<String, Object> getMap() {
		return map;
	}
	public void setMap(MyHashMap<String, Object> map) {
		this.map = map;
	}

	/**
	 * method 设置节目列表
	 * */
	public void setEpgList(ArrayList<MyHashMap<String, Object>> epgList) {
		this.epgList = epgList;
	}

	/**
	 * method 初始化一些数据，必做操作
	 * */
	@Override
	public void startDocument() throws SAXException {
		// Runs at the start of every parse, so reusing the handler replaces earlier results
		// instead of appending to them.
		list=new ArrayList<EpgBean>();
		epgList = new ArrayList<MyHashMap<String,Object>>();
		map=new MyHashMap<String,Object>();
	}


	/**
	 * method 解析xml 到达此节点 执行
	 * */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if(qName.endsWith("header")){
			// Header attributes are taken by position: index 1 is the current programme and index
			// 2 the next one. Index 0 is not read.
			nowPlay=attributes.getValue(1);
			nextPlay=attributes.getValue(2);
			
		}
		if(qName.equals("content")){
			
		}
		if(qName.equals("item")){
			// Each item gets a new bean, with attribute 0 as the play time and attribute 1 as the
			// programme. It is added to list when the item closes.
			epgBean=new EpgBean();
			epgBean.setPlayTime(attributes.getValue(0));
			epgBean.setTvProgram(attributes.getValue(1));
		}
		this.tagName=qName;
	}

	/**
	 * method 节点结束 执行
	 * */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(qName.equals("header")){
			map.put("nowPlay", nowPlay);
			map.put("nextPlay", nextPlay);
		}
		if(qName.equals("item")){
			list.add(epgBean);
		}
		this.tagName=null;
	}

	/**
	 * method 结束解析
	 * */
	@Override
	public void endDocument() throws SAXException {
		// The map keeps the same list object, so it holds all items gathered during the parse.
		map.put("list", list);
	}

	/**
	 * method 处理文本节点
	 * */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		
	}

}
