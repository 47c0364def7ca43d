// Stand-in for the Unity engine's UnityPlayer: no engine here, so each message meant for Unity is logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	/**
	 * Only logs the three strings, unlike Unity, which calls the named method on the named
	 * GameObject with the message.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + " " + method + " " + message);
	}
}
