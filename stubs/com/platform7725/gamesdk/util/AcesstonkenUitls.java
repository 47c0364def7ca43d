// Stand-in for the publisher's game SDK (not served by any registry): the Facebook token the SDK holds, none unless one is set.
package com.platform7725.gamesdk.util;

import android.util.Log;

public class AcesstonkenUitls {

	private static String acesstoken;

	public static String getAcesstoken() {
		Log.i("AcesstonkenUitls", "getAcesstoken " + acesstoken);
		return acesstoken;
	}

	public static void setAcesstoken(String token) {
		acesstoken = token;
	}
}
