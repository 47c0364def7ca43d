// Stand-in for the publisher's game SDK (not served by any registry): Facebook sharing and invites. No Facebook here: share and invites answer
// at once as cancelled, and the friend lists hold only the friends a test adds.
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.platform7725.gamesdk.entity.FbInvitableUser;

import java.util.ArrayList;
import java.util.List;

public class ShareByFacebookActivity {

	private static final String TAG = "ShareByFacebookActivity";

	public static final List<FbInvitableUser> friends = new ArrayList<FbInvitableUser>();

	public static void show(Activity activity, int requestCode, ArrayList<String> permissions,
			IFacebookShareResultListener listener) {
		Log.i(TAG, "show " + requestCode + " " + permissions);
		listener.onClickListener(requestCode, Activity.RESULT_CANCELED);
	}

	public static void inviteFriends(Activity activity, int requestCode, String facebookId,
			IFacebookInviteFriendsResultListener listener) {
		Log.i(TAG, "inviteFriends " + requestCode + " " + facebookId);
		listener.onCompleted(Activity.RESULT_CANCELED, facebookId);
	}

	public static void showInvateView(Activity activity, int requestCode, IFacebookInviteResultListener listener) {
		Log.i(TAG, "showInvateView " + requestCode);
		listener.onClickListener(requestCode, Activity.RESULT_CANCELED);
	}

	public static void getInvitableFriends(Activity activity, int requestCode,
			IFacebookInvitableFriendsResultListener listener) {
		Log.i(TAG, "getInvitableFriends " + requestCode);
		listener.onCompleted(Activity.RESULT_OK, new ArrayList<FbInvitableUser>(friends));
	}

	public static void getFriends(Activity activity, int requestCode, IFacebookInvitableFriendsResultListener listener) {
		Log.i(TAG, "getFriends " + requestCode);
		listener.onCompleted(Activity.RESULT_OK, new ArrayList<FbInvitableUser>(friends));
	}

	public interface IFacebookShareResultListener {
		void onClickListener(int requestCode, int response);
	}

	public interface IFacebookInviteFriendsResultListener {
		void onCompleted(int responseCode, String requestResult);
	}

	public interface IFacebookInviteResultListener {
		void onClickListener(int requestCode, int resultCode);
	}

	public interface IFacebookInvitableFriendsResultListener {
		void onCompleted(int responseCode, List<FbInvitableUser> users);
	}
}
