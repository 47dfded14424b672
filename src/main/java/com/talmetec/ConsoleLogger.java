package com.talmetec;

/**
 * Console logging class.
 */
public class ConsoleLogger {
	/** Constructs object. */
	ConsoleLogger() {
	}

	/** Prints out the given content to the default output stream. */
	public void print(String message) {
		// Writes each message on its own line to standard output.
		System.out.println(message);
	}
}
