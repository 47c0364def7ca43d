// Stand-in for Facebook SDK 3's SessionState (sign-in service not reachable here).
package com.facebook;

public enum SessionState {
	/**
	 * Lacks CREATED_TOKEN_LOADED, OPENED_TOKEN_UPDATED and CLOSED_LOGIN_FAILED, which the SDK has.
	 */
	CREATED, OPENING, OPENED, CLOSED
}
