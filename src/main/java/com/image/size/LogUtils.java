/*
 * Sends messages to Android's log under ImageLoader.TAG. Varargs are formatted with String.format,
 * and the stack trace is appended when an exception is given.
 */
package com.image.size;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class LogUtils {

  private static volatile boolean writeLogs = false;

  private static void println(int priority, Throwable ex, String message, Object... args) {

    // Formatting happens only when arguments are passed, so a message holding a literal % with no
    // args is logged unchanged.
    if (args.length > 0) {
      message = String.format(message, args);
    }

    // Add exception to log message
    if (ex != null) {
      // A null message falls back to the exception's own message, followed by the full stack trace
      // on the next line.
      message = (message == null) ? ex.getMessage() : message;
      message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(ex));
    }
    Log.println(priority, ImageLoader.TAG, message);
  }

  public static void debug(String message, Object... args) {
    println(Log.DEBUG, null, message, args);

  }

  public static void logError(Throwable ex) {

    // The null message makes the exception text and its trace the whole log entry.
    println(Log.ERROR, ex, null);
  }

  public static void info(String message, Object... args) {

    println(Log.INFO, null, message, args);
  }

  public static void warn(String message, Object... args) {

    println(Log.WARN, null, message, args);
  }

  public static void logErrorMessage(String message, Object... args) {

    println(Log.ERROR, null, message, args);
  }
}
