// Stand-in for the publisher's game SDK (not served by any registry): the SDK's lifecycle, purchase report and binding view, logged only.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

public class P7725SDK {

	private static final String TAG = "P7725SDK";

	public static void initThirdPartyPlugins(Activity activity) {
		Log.i(TAG, "initThirdPartyPlugins " + activity);
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate " + activity);
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart " + activity);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity);
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity);
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop " + activity);
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy " + activity);
	}

	public static void onBackPressed(Activity activity) {
		Log.i(TAG, "onBackPressed " + activity);
	}

	public static void onPurchase(Activity activity, String currency, String amount) {
		Log.i(TAG, "onPurchase " + currency + " " + amount);
	}

	public static void showBindingView(Activity activity, String msg) {
		Log.i(TAG, "showBindingView " + msg);
	}
}
