package com.talmetec;

/**
 * Sessions count class.
 */
class SessionCounter {
	final SessionState owner;

	/** Constructs object. */
	SessionCounter(SessionState owner) {
		this.owner = owner;
	}

	/** Returns the number of sessions. */
	public int getSessionCount() {
		// Read from the owner's storage on every call, not cached.
		return owner.storage.getSessionCount();
	}
}
