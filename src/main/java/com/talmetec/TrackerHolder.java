package com.talmetec;

/**
 * Simple class that allows other objects to get the tracker. 
 */
public class TrackerHolder {
	/** The shared tracker. */
	protected OpenEventSender tracker = null;

	/** Sets the shared tracker. */
	public final void setTracker(OpenEventSender tracker) {
		// Replaces any previous tracker, and null is stored as given.
		this.tracker = tracker;
	}
}
