/*
 * Turns a channel-list XML document into a list of category maps, each holding its channels. Start
 * events copy attributes by position into fields, and end events assemble them. An addressInfo end
 * appends the address to the current channel's list, and a channel end adds the channel map to the
 * current category's list. A liveType end wraps that list with the category ID and name into an
 * entry of list. Nesting is therefore assumed: channel inside liveType, and addressInfo, epg and
 * replay inside channel. setMAC must be called before parsing any address containing the
 * placeholder.
 */
package tv.lcr.demo;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxMyTVlist extends DefaultHandler{
	
	private ArrayList<MyHashMap<String, Object>> list;
    private MyHashMap<String, Object> map;
    private MyHashMap<String, Object>map2;
    private String tagName;
    String urltn;
    String urlepg;
    String urlreplay;
    ///一级分类ID
    String TypeID;
    //一级分类名称
    String TypeName;

    //二级分类中 
    String ItemID;
    String ItemIcon;
    String ItemName;
    String Itemreplay;
    String Itemmytv;
	String urlID;
    private ArrayList<String> urllist;
    private ArrayList<MyHashMap<String, Object>> TVItemlist;
    String MAC=null;
	public ArrayList<MyHashMap<String, Object>> getList() {
		return list;
	}
	public void setList(ArrayList<MyHashMap<String, Object>> list) {
		this.list = list;
	}
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
    public MyHashMap<String,Object> getMap() {
		return map;
	}
	public void setMap(MyHashMap<String,Object> map) {
		this.map = map;
	}
	@Override
	public void startDocument() throws SAXException {
        list=new ArrayList<MyHashMap<String, Object>>();
		
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if(qName.equals("liveType")){
			// A fresh list per category, because the category map stores this reference rather
			// than a copy.
			TVItemlist=new ArrayList<MyHashMap<String, Object>>();
			// Attribute order must be ID then name. SAX getValue returns null for a missing index,
			// so trim would then throw NullPointerException.
			TypeID=attributes.getValue(0).trim();
			TypeName=attributes.getValue(1).trim();
			Log.i("TypeName", TypeName);
		}
		
		if(qName.equals("channel")){
			// The address list starts here, so addressInfo elements must sit inside a channel to
			// be collected. A channel without epg or replay keeps "null" and null, not the last
			// channel's.
			urllist=new ArrayList<String>();
			urlepg="null";
			urlreplay=null;
			map2=new MyHashMap<String, Object>();
			ItemID=attributes.getValue(0).trim();
			ItemIcon=attributes.getValue(1).trim();
			ItemName=attributes.getValue(2).trim();
			Itemreplay=attributes.getValue(3).trim();
			Itemmytv=attributes.getValue(4).trim();
		}
		if(qName.equals("addressInfo")){
			urlID=attributes.getValue(0).trim();
			String address=attributes.getValue(1).trim();
			// "***" in an address is a placeholder for the device MAC
			if(address.indexOf("***")>0){
			 // indexOf>0 means a placeholder at the very start of the address is not replaced, and
			 // the address is kept as given.
			 urltn=changUrl(address).trim();}else{urltn=address;}
		}
		if(qName.equals("epg")){
			// Values of five characters or fewer, an empty attribute for example, become the
			// string "null", the same marker used when a channel starts.
			if(attributes.getValue(0).trim().length()>5){
			urlepg=attributes.getValue(0).trim();}
			else{urlepg="null";}
		}
		if(qName.equals("replay")){
			if(attributes.getValue(0).indexOf("***")>0){
			urlreplay=changUrl(attributes.getValue(0)).trim();}else{urlreplay=attributes.getValue(0).trim();}
		}
		this.tagName=qName;
		
	}
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(qName.equals("liveType")){
			// A new map per category, so earlier entries already in list are not overwritten.
			map=new MyHashMap<String, Object>();
			map.put("TypeID", TypeID);
			map.put("TypeName", TypeName);
			map.put("TVItemlist", TVItemlist);
			list.add(map);
		}
		if(qName.equals("addressInfo")){
			urllist.add(urltn);
		}
		if(qName.equals("channel")){
			map2.put("ItemID", ItemID);
			map2.put("ItemIcon",ItemIcon);
			map2.put("ItemName",ItemName);
			map2.put("Itemreplay",Itemreplay);
			map2.put("Itemmytv",Itemmytv);
			map2.put("urlepg",urlepg);
			map2.put("urlreplay",urlreplay);
			map2.put("urllist", urllist);
			TVItemlist.add(map2);
		}
	    this.tagName=null;
	}
	@Override
	public void endDocument() throws SAXException {
		
		
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
		
	}
	public void setMAC(String MAC) {
		this.MAC=MAC;
 	}
	/**
	 * Replaces every occurrence. String.replace throws NullPointerException on a null replacement,
	 * so MAC must be set first.
	 */
	private String changUrl(String urlString){
		return urlString.replace("***",MAC);
	}
}
