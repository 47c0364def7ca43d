// Stand-in for the publisher's game SDK (not served by any registry; ad service): the float ad, logged only.
package com.platform7725.gamesdk.floatads;

import android.app.Activity;
import android.util.Log;

public class FloatAdsManager {

	public static void init(Activity activity, int left, int top) {
		Log.i("FloatAdsManager", "init " + left + " " + top);
	}
}
