/*
 * Plain holder filled by SaxParseXml, which sets cid, name, icon, src and server from an item's
 * first five attributes in that order. A field stays null when its attribute is missing, because
 * SAX returns null for an index out of range.
 */
package tv.lcr.demo;

/**
 * One show link as ActShowLinksParse returns it, with the fields that TallyDB stores.
 */
public class MyBean {
	private String name;
	private String cid;
	private String icon;
	private String src;
	private String server;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}
}
