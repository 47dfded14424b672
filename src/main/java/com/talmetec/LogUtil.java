package com.talmetec;

import java.lang.reflect.Method;

/**
 * Common code for the various loggers. 
 */
public final class LogUtil {
	/** Holds the String.format method. */
	private static Method formatMethod;

	/** Logger instance to use to print output. */
	private static ConsoleLogger logger = new ConsoleLogger();

	static {
		try {
			// String.format is looked up once by reflection when the class loads.
			formatMethod = String.class.getDeclaredMethod(
					"format", new Class[] { String.class, Object[].class });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints a formatted message; the level is not evaluated.
	 */
	public static synchronized void log(
			int level, String format, Object... args) {
		if (logger != null) {
			String line = "";
			try {
				// If formatting throws, the error is printed and an empty line is still output.
				line = (String) formatMethod.invoke(null, format, args);
			} catch (Exception e) {
				e.printStackTrace();
			}
			logger.print(line);
		}
	}
}
