package com.velnora.legu.binglin;

import com.google.gson.GsonBuilder;

/**
 * Turns the maps, sets, lists and friend objects sent to Unity into JSON. Null values are kept.
 */
public class JSONHelper {

	public static String toJSON(Object object) {
		return new GsonBuilder().serializeNulls().create().toJson(object);
	}
}
