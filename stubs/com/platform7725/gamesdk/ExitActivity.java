// Stand-in for the publisher's game SDK (not served by any registry): asks the player whether to leave.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class ExitActivity {

	public static void exit(Activity activity, final IExitEventsListener listener) {
		Log.i("ExitActivity", "exit " + activity + " " + listener);
		new AlertDialog.Builder(activity).setMessage("確定要離開遊戲嗎？")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExitEventDispatch();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
