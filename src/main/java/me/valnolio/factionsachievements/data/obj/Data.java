package me.valnolio.factionsachievements.data.obj;

import java.util.HashMap;

/**
 * Base for stored values. It keeps one Key per collection and key; the keys of one collection
 * share one loaded store file.
 */
public abstract class Data {
	private HashMap<String, Key> keySet = new HashMap<String, Key>();

	public Data() {

	}

	@Override
	public abstract String toString();

	public final Key getKey(String collection, String key) {
		String keyId = collection + "-" + key;

		if (!keySet.containsKey(keyId)) {
			keySet.put(keyId, new Key(collection, key));
		}

		return keySet.get(keyId);
	}

}
