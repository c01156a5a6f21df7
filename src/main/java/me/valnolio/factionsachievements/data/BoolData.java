/*
 * Boolean flag stored as the string "true" or "false" under one collection and key. get hands out
 * one shared instance per pair, cached under the combined "col->key" string.
 */
package me.valnolio.factionsachievements.data;

import java.util.HashMap;

import me.valnolio.factionsachievements.data.obj.Data;

public class BoolData extends Data {
	private static HashMap<String, BoolData> boolMap = new HashMap<String, BoolData>();
	public static BoolData get(String col, String key) {
		if (!BoolData.boolMap.containsKey(col + "->" + key)) {
			BoolData.boolMap.put(col + "->" + key, new BoolData(col, key));
		}

		return BoolData.boolMap.get(col + "->" + key);
	}

	private String collection;
	private String key;
	public BoolData(String collection, String key) {
		this.collection = collection;
		this.key = key;
	}

	@Override
	public String toString() {
		return getKey(this.collection, this.key).getRaw();
	}

	public Boolean getValue() {
		// Boolean.valueOf is true only for "true", ignoring case. A missing key or any other text
		// reads as false.
		Boolean value = Boolean.valueOf(toString());
		if (value == null) {
			return false;
		}
		return value;
	}

	public void set (boolean b) {
		this.getKey(this.collection, this.key).writeRaw(String.valueOf(b));
	}
}
