// Stand-in for Facebook SDK 3's Settings (sign-in service not reachable here): logs the behaviour asked for.
package com.facebook;

import android.util.Log;

public class Settings {

	public static void addLoggingBehavior(LoggingBehavior behavior) {
		// Only logs; the SDK records the enabled behaviours.
		Log.i("Settings", "addLoggingBehavior " + behavior);
	}
}
