// Stand-in for the publisher's game SDK (not served by any registry): server, role and payment settings, logged only.
package com.platform7725.gamesdk.manager;

import android.content.Context;
import android.util.Log;

public class UserManager {

	private static final String TAG = "UserManager";

	public static void setServer(Context context, String serverid) {
		Log.i(TAG, "setServer " + serverid);
	}

	public static void setServer(Context context, String serverid, String noticeUrl) {
		Log.i(TAG, "setServer " + serverid + " " + noticeUrl);
	}

	public static void setRole(Context context, String roleid, String rolename) {
		Log.i(TAG, "setRole " + roleid + " " + rolename);
	}

	public static void setEnableThirdPartyPayment(boolean enable) {
		Log.i(TAG, "setEnableThirdPartyPayment " + enable);
	}
}
