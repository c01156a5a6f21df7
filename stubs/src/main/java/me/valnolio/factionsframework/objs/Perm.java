// Stand-in for the framework's permission node with the message for those who lack it.
package me.valnolio.factionsframework.objs;

public class Perm {
	private final String node, message;

	public static Perm get(String node, String message) { return new Perm(node, message); }

	private Perm(String node, String message) {
		this.node = node;
		this.message = message;
	}

	public String getNode() { return node; }

	public String getMessage() { return message; }
}
