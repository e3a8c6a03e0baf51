package tv.lcr.demo;

/**
 * One programme of a replay day list: its time, name and the address of its segment list.
 */
public class RePlayBean {
	private String playTime;
	private String tvProgram;
	private String playUrl;

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getTvProgram() {
		return tvProgram;
	}

	public void setTvProgram(String tvProgram) {
		this.tvProgram = tvProgram;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
}
