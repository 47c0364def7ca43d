// Stand-in for Facebook SDK 3's LoggingBehavior (sign-in service not reachable here): the one behaviour used.
package com.facebook;

public enum LoggingBehavior {
	INCLUDE_ACCESS_TOKENS
}
