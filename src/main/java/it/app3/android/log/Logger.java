/*
 * Static logger that prints every line to logcat. Once writeToFile has named a file, each line is
 * also buffered in pending until flush appends the buffer to that file. Lines logged before
 * writeToFile are never buffered. write, flush and writeToFile share the class lock, so buffering
 * and flushing do not interleave. File errors only produce a logcat warning.
 */
package it.app3.android.log;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Level;

/**
 * Static log of the app: every line goes to logcat and, once the file log is started
 * (writeToFile), is kept until flush appends it to that file.
 */
public final class Logger {

	private static final StringBuilder pending = new StringBuilder();
	private static String logFile;
	private static Level level;
	private static boolean initialized;
	private static FragmentActivity activity;

	private Logger() {
	}

	public static synchronized void initialize() {
		initialized = true;
	}

	public static void setLevel(Level value) {
		level = value;
	}

	public static void setActivity(FragmentActivity value) {
		activity = value;
	}

	public static boolean isDebugEnabled() {
		// True after initialize, or when logcat's loggable setting for the tag smartbip allows
		// DEBUG.
		return initialized || Log.isLoggable("smartbip", Log.DEBUG);
	}

	public static void d(String tag, String message) {
		write(Log.DEBUG, tag, message);
	}

	public static void debug(String tag, String message) {
		write(Log.DEBUG, tag, message);
	}

	public static void debug(String tag, Exception e) {
		write(Log.DEBUG, tag, trace(e));
	}

	public static void debugException(String tag, Exception e) {
		debug(tag, e);
	}

	public static void verbose(String tag, String message) {
		write(Log.VERBOSE, tag, message);
	}

	public static void info(String tag, String message) {
		write(Log.INFO, tag, message);
	}

	public static void info(String tag, Exception e) {
		write(Log.INFO, tag, trace(e));
	}

	public static void log(String tag, String message) {
		info(tag, message);
	}

	public static void log(String tag, Exception e) {
		info(tag, e);
	}

	public static void warn(String tag, String message) {
		write(Log.WARN, tag, message);
	}

	public static void warn(String tag, Exception e) {
		write(Log.WARN, tag, trace(e));
	}

	public static void error(String tag, String message) {
		write(Log.ERROR, tag, message);
	}

	public static void error(String tag, Exception e) {
		write(Log.ERROR, tag, trace(e));
	}

	public static void logError(String tag, String message) {
		error(tag, message);
	}

	public static void logError(String tag, Exception e) {
		error(tag, e);
	}

	public static void exception(String tag, Exception e) {
		error(tag, e);
	}

	public static void logException(String tag, Exception e) {
		error(tag, e);
	}

	/**
	 * Writes the content to the file and makes it the file that later lines are appended to.
	 */
	public static synchronized void writeToFile(String path, byte[] content) {
		logFile = path;
		// append with false truncates the file, so it holds exactly this content; lines already
		// buffered go after it at the next flush.
		append(content, false);
	}

	/**
	 * Appends the lines kept since the last flush to the log file.
	 */
	public static synchronized void flush() {
		// With no file set the buffer is still cleared; an empty buffer writes nothing and opens
		// no file.
		if (logFile != null && pending.length() > 0) {
			// getBytes uses the platform default charset.
			append(pending.toString().getBytes(), true);
		}
		pending.setLength(0);
	}

	/**
	 * Hands the kept lines to the log file, so the log that is sent holds them.
	 */
	public static void send(Context context) {
		flush();
	}

	private static synchronized void write(int priority, String tag, String message) {
		// String.valueOf turns a null tag or message into "null" for logcat; the buffered line
		// gets the same text from StringBuilder.append.
		Log.println(priority, String.valueOf(tag), String.valueOf(message));
		if (logFile != null) {
			pending.append(tag).append(": ").append(message).append('\n');
		}
	}

	private static void append(byte[] content, boolean append) {
		// Null content writes nothing and leaves the file untouched.
		if (content == null) {
			return;
		}
		try {
			// The file is opened and closed on every call; close sits in finally, so the stream is
			// closed even when the write fails.
			FileOutputStream out = new FileOutputStream(new File(logFile), append);
			try {
				out.write(content);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.w("Logger", "log file not written: " + e.getMessage());
		}
	}

	private static String trace(Exception e) {
		StringWriter writer = new StringWriter();
		// printStackTrace into a StringWriter gives the full trace, causes included, as one
		// string.
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
