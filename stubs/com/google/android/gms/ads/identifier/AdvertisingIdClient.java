// Stand-in for Google Play services' AdvertisingIdClient: no Play services here, so each lookup gives a fresh random id.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class AdvertisingIdClient {

	public static Info getAdvertisingIdInfo(Context context) {
		// Unlike Play services, this throws nothing and allows calls from the main thread.
		Log.i("AdvertisingIdClient", "getAdvertisingIdInfo " + context);
		return new Info(UUID.randomUUID().toString());
	}

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
