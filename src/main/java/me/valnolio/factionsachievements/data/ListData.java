/*
 * Per-faction string lists, such as the list of killed enemies. On construction the list is loaded
 * from the store's configuration. After that, reads are answered from memory and each mutator
 * saves the whole list.
 */
package me.valnolio.factionsachievements.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.valnolio.factionsachievements.data.obj.Data;

/**
 * A string list held in memory, starting from the stored list and written whole to its key after
 * every change. One instance is shared per collection and key pair.
 */
public class ListData extends Data {
	private static HashMap<String, ListData> listMap = new HashMap<String, ListData>();
	public static ListData get(String col, String key) {
		if (!ListData.listMap.containsKey(col + "->" + key)) {
			ListData.listMap.put(col + "->" + key, new ListData(col, key));
		}

		return ListData.listMap.get(col + "->" + key);
	}

	private String collection;
	private String key;
	public ListData(String collection, String key) {
		this.collection = collection;
		this.key = key;
		// Field initializers run before this constructor body, so realList already exists here.
		// Bukkit's getStringList gives an empty list when nothing is stored yet.
		realList.addAll(getKey(collection, key).getRawConfiguration().getStringList(key));
	}

	@Override
	public String toString() {
		return getKey(this.collection, this.key).getRaw();
	}

	private List<String> realList = new ArrayList<String>();

	/**
	 * Callers get a view that cannot change the list, so every change has to go through the
	 * methods that save it.
	 */
	public List<String> getAllAsReadOnly() {
		return Collections.unmodifiableList(realList);
	}

	public Boolean contains(String s) {
		return realList.contains(s);
	}

	public void add(String s) {
		realList.add(s);
		this.getKey(this.collection, this.key).writeRaw(realList);
	}

	public void remove(String s) {
		// Removes only the first matching entry. The list is saved even if nothing matched.
		realList.remove(s);
		this.getKey(this.collection, this.key).writeRaw(realList);
	}

	public void remove(int n) {
		// A bad index throws before the write, so nothing is saved in that case.
		realList.remove(n);
		this.getKey(this.collection, this.key).writeRaw(realList);
	}

	public String get(int n) {
		return realList.get(n);
	}

}
