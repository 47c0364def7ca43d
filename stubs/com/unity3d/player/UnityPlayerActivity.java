// Stand-in for the Unity engine's UnityPlayerActivity: no engine here, only the Android activity it extends.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's activity, which creates the player view and passes lifecycle calls to it.
 */
public class UnityPlayerActivity extends Activity {
}
