/*
 * Each doUpdate call builds and shows a new AlertDialog on the stored context, so that context
 * must be able to show dialogs, as an Activity can. The title is the appName given at construction
 * and the message is the note. The negative button has no listener, so it only dismisses the
 * dialog.
 */
package tv.lcr.demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.baidu.kirin.PostChoiceListener;

/**
 * Offers a newer version: a dialog titled with the app's name holding the update note, whose
 * update button opens the download address.
 */
public class UpdateDialog {
	private Context context;
	private String appName;

	public UpdateDialog(Context context, String appName, PostChoiceListener postChoiceListener) {
		this.context = context;
		this.appName = appName;
	}

	public void doUpdate(final String appUrl, String note) {
		new AlertDialog.Builder(context)
				.setTitle(appName)
				.setMessage(note)
				.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The address goes to whatever activity handles ACTION_VIEW for it; when
						// none does, startActivity throws ActivityNotFoundException.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
					}
				})
				.setNegativeButton(R.string.soft_update_later, null)
				.show();
	}
}
