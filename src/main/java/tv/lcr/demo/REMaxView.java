/*
 * Activity that inflates the remaxview layout, keeps a reference to its VideoViewMy, then calls
 * the empty init.
 */
package tv.lcr.demo;

import android.app.Activity;
import android.os.Bundle;

public class REMaxView extends Activity {
private  VideoViewMy reVideoView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remaxview);
		reVideoView=(VideoViewMy)findViewById(R.id.videoView_re);
		init();
	}
	private void init(){
		
	}
}
