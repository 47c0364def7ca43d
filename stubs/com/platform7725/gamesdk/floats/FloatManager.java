// Stand-in for the publisher's game SDK (not served by any registry): the float window, logged only.
package com.platform7725.gamesdk.floats;

import android.app.Activity;
import android.util.Log;

public class FloatManager {

	private static final String TAG = "FloatManager";

	public static void init(Activity activity, int position) {
		Log.i(TAG, "init " + activity + " " + position);
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
