// Stand-in for the publisher's game SDK (not served by any registry; billing service): logs the order and leaves it unpaid. Nothing is charged or delivered.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

public class DepositsActivity {

	public static void pay(Activity activity, String orderInfo, String unityMsg, int isSDK, boolean isUnity) {
		Log.i("DepositsActivity", "pay " + orderInfo + " " + unityMsg + " " + isSDK + " " + isUnity + ": unpaid");
	}
}
