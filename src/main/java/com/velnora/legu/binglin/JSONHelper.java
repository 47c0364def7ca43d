/*
 * One Gson instance, built once at class load, serves every toJSON call and writes null fields and
 * null map values instead of dropping them.
 */
package com.velnora.legu.binglin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Turns the maps, sets, lists and friend objects sent to Unity into JSON. Null values are kept.
 */
public class JSONHelper {

	private static final Gson GSON = new GsonBuilder().serializeNulls().create();

	public static String toJSON(Object object) {
		return GSON.toJson(object);
	}
}
