/*
 * Adds the segment-list address to the inherited time and programme; ReplayAdapter shows only the
 * inherited two.
 */
package tv.lcr.demo;

/**
 * One programme of a replay day list: a guide row with the address of its segment list.
 */
public class RePlayBean extends EpgBean {
	private String playUrl;

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
}
