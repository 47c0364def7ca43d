// Stand-in for the publisher's game SDK (not served by any registry): whether a login is open.
package com.platform7725.gamesdk;

import android.util.Log;

public class UserDeclare {

	static volatile boolean loginActivity;

	public static boolean isLoginActivity() {
		Log.i("UserDeclare", "isLoginActivity " + loginActivity);
		return loginActivity;
	}
}
