// Stand-in for the publisher's game SDK (not served by any registry): shares to the LINE app through an ACTION_SEND intent.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class ShareByLINEActivity {

	private static final String TAG = "ShareByLINEActivity";

	public static void shareText(Activity activity, String text) {
		Log.i(TAG, "shareText " + text);
		activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("jp.naver.line.android")
				.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
	}

	public static void shareImage(Activity activity, String imagePath) {
		Log.i(TAG, "shareImage " + imagePath);
		activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("jp.naver.line.android")
				.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath))));
	}
}
