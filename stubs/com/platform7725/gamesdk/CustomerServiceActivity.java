// Stand-in for the publisher's game SDK (not served by any registry): the customer-service screen, logged only.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

public class CustomerServiceActivity {

	public static void customer(Activity activity) {
		Log.i("CustomerServiceActivity", "customer " + activity);
	}
}
