/*
 * A lazily created single helper copies achievement arguments into a new, changeable ArrayList.
 */
package me.valnolio.factionsachievements.tools;

import java.util.ArrayList;
import java.util.List;

import me.valnolio.factionsachievements.obj.Achievement;

public class Util {
	
	private static Util instance = null;
	
	public static Util get() {
		if (instance == null) {
			instance = new Util();
		}
		return instance;
	}
	
	// Collect the given achievements into a list.
	public List<Achievement<?>> asList(Achievement<?>... achievements) {
		List<Achievement<?>> achievementsList = new ArrayList<Achievement<?>>();
		// Keeps the argument order and any duplicates, and passing no achievements gives an empty
		// list.
		for (Achievement<?> achievement : achievements){
			achievementsList.add(achievement);
		}
		return achievementsList;
	}
	
}
