/*
 * Shows a centred loading dialog with a custom style and layout whose image background animates
 * once the window gains focus. createDialog stores the newest instance in a static field. The
 * instance methods act on that field rather than on this, so they follow whichever dialog was
 * created last.
 */
package tv.lcr.demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class MyDialog extends Dialog {
	private static MyDialog myDialog = null;
	private Context context = null;

	public MyDialog(Context context) {
		super(context);
		this.context = context;
	}

	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	public static MyDialog createDialog(Context context) {
		myDialog = new MyDialog(context, R.style.mydialog);// 创建自定义样式dialog
		myDialog.setContentView(R.layout.mydialog);// 设置布局
		myDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return myDialog;
	}

	/**
	 * An AnimationDrawable does not run before its window is attached, so the animation starts
	 * when the window first gains focus. The cast requires the image's background to be an
	 * AnimationDrawable.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		if (myDialog == null) {
			return;
		}
		ImageView imageView = (ImageView) myDialog
				.findViewById(R.id.imageView_dialog);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();

	}

	public MyDialog setTitile(String strTitle) {
		return myDialog;

	}

	public MyDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) myDialog.findViewById(R.id.textView_dialog);
		// A layout without this text view leaves the message unset instead of throwing.
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}
		return myDialog;

	}
}
