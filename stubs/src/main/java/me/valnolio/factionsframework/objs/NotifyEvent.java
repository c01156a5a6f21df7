// Stand-in for the framework's notifications to the command manager.
package me.valnolio.factionsframework.objs;

public enum NotifyEvent {
	Loaded
}
