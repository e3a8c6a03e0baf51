/*
 * Plain holder with no logic: RePlayBean extends it, and ReplayAdapter shows playTime in the time
 * view and tvProgram as the title.
 */
package tv.lcr.demo;

/**
 * One row of the EPG feed: its start time and programme.
 */
public class EpgBean {
	private String playTime;
	private String tvProgram;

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
}
