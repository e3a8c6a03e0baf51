/*
 * Reads one value from the application's manifest meta-data through PackageManager with
 * GET_META_DATA. No meta-data block, a missing key, or a value stored as another type such as a
 * number all give null, since Bundle.getString returns null for a type that does not match.
 */
package tv.lcr.demo.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
	/**
	 * The application's meta-data value for name, null when it has none.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			return metaData == null ? null : metaData.getString(metaKey);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
