package com.talmetec;

/**
 * The result of a status query.
 */
public final class StatusMessage {
	/** The status code. */
	public int code;

	/** The status message. */
	public String message;

	/** Constructs object. */
	public StatusMessage(int code, String message, String diagnostics) {
		// Fields stay public and can be changed after construction.
		this.code = code;
		this.message = message;
	}
}
