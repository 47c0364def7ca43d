// Stand-in for the publisher's game SDK (not served by any registry): the normal logout, logged only.
package com.platform7725.gamesdk.manager;

import android.app.Activity;
import android.util.Log;

public class OtherManager {

	public static void exitGameNormal(Activity activity) {
		Log.i("OtherManager", "exitGameNormal " + activity);
	}
}
