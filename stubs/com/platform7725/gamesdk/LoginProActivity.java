// Stand-in for the publisher's game SDK (not served by any registry; sign-in service): opens the stand-in login screen.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class LoginProActivity {

	public static void login(int requestCode, ITopSDKEventsListener listener, Activity activity) {
		Log.i("LoginProActivity", "login " + requestCode + " " + listener + " " + activity);
		LoginActivity.requestCode = requestCode;
		LoginActivity.listener = listener;
		UserDeclare.loginActivity = true;
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
