// Stand-in for Facebook SDK 3's Session (sign-in service not reachable here): opening moves a session to OPENING;
// with no Facebook login here nothing ever calls back.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Session {

	private static final String TAG = "Session";

	private static Session activeSession;

	private SessionState state = SessionState.CREATED;

	private StatusCallback callback;

	public Session(Context context) {
		Log.i(TAG, "Session " + context);
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		Log.i(TAG, "setActiveSession " + session);
		activeSession = session;
	}

	/** Nothing here saves a session into a bundle, so none is restored. */
	public static Session restoreSession(Context context, Object cachingStrategy, StatusCallback callback,
			Bundle bundle) {
		Log.i(TAG, "restoreSession " + bundle);
		return null;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		// allowLoginUI is only logged: this always opens and returns the new session, while
		// Facebook SDK 3 returns null without opening when it is false and no token is cached.
		Log.i(TAG, "openActiveSession " + allowLoginUI + " " + callback);
		Session session = new Session(activity);
		setActiveSession(session);
		session.openForRead(new OpenRequest(activity).setCallback(callback));
		return session;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	public void openForRead(OpenRequest request) {
		Log.i(TAG, "openForRead " + this + " " + request.callback);
		state = SessionState.OPENING;
		callback = request.callback;
	}

	public static class OpenRequest {
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
			Log.i(TAG, "OpenRequest " + activity);
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}
