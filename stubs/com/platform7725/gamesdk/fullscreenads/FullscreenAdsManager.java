// Stand-in for the publisher's game SDK (not served by any registry; ad service): the full-screen ad, logged only.
package com.platform7725.gamesdk.fullscreenads;

import android.app.Activity;
import android.util.Log;

public class FullscreenAdsManager {

	private static final String TAG = "FullscreenAdsManager";
	private static final FullscreenAdsManager INSTANCE = new FullscreenAdsManager();

	public static void init(Activity activity) {
		Log.i(TAG, "init " + activity);
	}

	public static FullscreenAdsManager instance() {
		return INSTANCE;
	}

	public void show(Activity activity) {
		Log.i(TAG, "show " + activity);
	}
}
