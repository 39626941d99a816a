/*
 * Stand-in only: the binding of a mouse modifier to a user action in the commercial chart library
 * (jclass.chart). The stand-in chart keeps the bindings and takes no user actions on them.
 */
package jclass.chart;

public class EventTrigger {

	private final int modifiers;
	private final int action;

	public EventTrigger(int modifiers, int action) {
		this.modifiers = modifiers;
		this.action = action;
	}

	public int getModifiers() {
		return modifiers;
	}

	public int getAction() {
		return action;
	}
}
