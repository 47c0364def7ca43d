// Stand-in for the publisher's game SDK (not served by any registry; sign-in service): the login screen. With no sign-in server here it signs the
// device in as its guest (quick-login) account, hands the user to the listener and finishes.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.platform7725.gamesdk.entity.User;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class LoginActivity extends Activity {

	private static final String TAG = "LoginActivity";

	static int requestCode;
	static ITopSDKEventsListener listener;
	private static LoginActivity alive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alive = this;
		SharedPreferences prefs = getSharedPreferences("guest", MODE_PRIVATE);
		String id = prefs.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("id", id).apply();
		}
		String userid = Integer.toUnsignedString(id.hashCode());
		String game = getPackageName();
		String logintime = String.valueOf(System.currentTimeMillis() / 1000);
		User user = new User(sign(userid + game + logintime), userid, id, "guest" + userid, "0", logintime, game,
				User.QUICK_LOGIN);
		Log.i(TAG, "guest login " + userid);
		UserDeclare.loginActivity = false;
		listener.onEventDispatch(requestCode, new Intent().putExtra("user", user));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (alive == this) {
			alive = null;
		}
	}

	private static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean isAlive() {
		LoginActivity activity = alive;
		return activity != null && !activity.isFinishing();
	}

	public static void kill() {
		Log.i(TAG, "kill");
		LoginActivity activity = alive;
		if (activity != null) {
			activity.finish();
		}
	}
}
