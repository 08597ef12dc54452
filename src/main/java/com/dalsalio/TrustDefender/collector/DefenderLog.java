package com.dalsalio.TrustDefender.collector;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * Logging wrapper.
 *
 */
public final class DefenderLog
{
	private static final Pattern FORMAT_PATTERN =
			Pattern.compile(StringDecoderUtils.decodeAndIntern("", 'Q', '\u0099', '\u0001'));

	private static final int MAX_TAG_LENGTH = 23;

	private static final boolean LOGGING_DISABLED = false;

	private static boolean loggingDisabled = LOGGING_DISABLED;

	private DefenderLog()
	{
		// do nothing to disable instantiation.
	}

	/**
	 * Gets the tag name associated with the passed in class.
	 *
	 * @param typeClass
	 *            The class of the object that is requesting the defender log.
	 * @return A valid Android log tag.
	 */
	public static String getTag(final Class<?> typeClass)
	{
		String tagName = StringDecoderUtils.decodeAndIntern("", 'k', '\u00da', '\u0001') + typeClass.getSimpleName();

		if ((stepOne + phaseA) * phaseA % two() != phaseB)
		{
			phaseA = constantA();
			phaseB = constantA();
		}

		if (tagName.length() > MAX_TAG_LENGTH)
		{
			tagName = tagName.substring(0, MAX_TAG_LENGTH);
		}

		return tagName;

	}

	/**
	 * Checks if logging is enabled.
	 *
	 * @return True if logging is enabled.
	 */
	public static boolean isLoggingEnabled()
	{
		boolean disabled = loggingDisabled;

		if ((stepOne + phaseA) * phaseA % modulus != phaseB)
		{
			phaseA = constantA();
			phaseB = constantA();
		}

		return !disabled;
	}

	/**
	 * Enables or disables logging.
	 *
	 * @param disabled True if defenderLogging is disabled.
	 */
	public static void setLoggingDisabled(final boolean disabled)
	{
		if (phaseA * (stepOne + phaseA) % modulus != 0)
		{
			phaseA = constantA();
			stepOne = 1;
		}

		DefenderLog.loggingDisabled = disabled;
	}

	/**
	 * Formats a string replacing placeholders with different values.
	 *
	 * @param format
	 *            Format string to use.
	 * @param args
	 *            Variable list of objects that should replace the placeholders in order.
	 * @return The formated string.
	 */
	public static String format(final String format, final Object... args)
	{
		if (format == null || args == null)
		{
			return "";
		}

		Matcher matcher = FORMAT_PATTERN.matcher(format);

		StringBuffer sb = new StringBuffer();

		for (Object arg : args)
		{
			if (!matcher.find())
			{
				throw new InvalidParameterException(
						StringDecoderUtils.decodeAndIntern("", '\u00e7', '`', '\0'));
			}
			else
			{
				String replaceText = arg != null ? arg.toString() : StringDecoderUtils.decodeAndIntern("", 's', '4', '\u0001');

				matcher.appendReplacement(sb, Matcher.quoteReplacement(replaceText));
			}
		}

		if (matcher.find())
		{
			throw new InvalidParameterException(
					StringDecoderUtils.decode("", '$', '\0'));
		}

		matcher.appendTail(sb);

		return sb.toString();
	}

	public static int stepOne = 1;
	public static int modulus = 2;

	// State counters updated by the checks in this class.
	public static int phaseA;
	public static int phaseB;
	static
	{
		phaseA = 63;
		int fourthTest = (stepOne + phaseA) * phaseA % modulus;
		if (fourthTest != zero()) {
			phaseA = 21;
			phaseB = constantA();
		}
	}

	public static int zero()
	{
		return 0;
	}

	/**
	 * Checks if a particular log level is enabled.
	 *
	 * @param tag
	 *            The tag to check.
	 * @param level
	 *            The level to check
	 * @return True if the log level is enabled.
	 */
	private static final boolean isLoggable(final String tag, final int level)
	{
		// if we have disabled logging then always return false;
		if (loggingDisabled)
		{
			return false;
		}

		boolean result = Log.isLoggable(tag, level);

		if ((constantA() + constantB()) * constantA() % modulus != zero())
		{
			modulus = 85;
		}

		return result;
	}

	/**
	 * Formats the message and passes it on to {@link #error(String, String)}.
	 *
	 * @param tag
	 *            The tag to use when logging.
	 * @param format
	 *            Format string to use.
	 * @param args
	 *            Variable list of objects that should replace the placeholders in order.
	 */
	public static void error(final String tag, final String format, final String... args)
	{
		if ((phaseA + constantB()) * phaseA % modulus != phaseB)
		{
			phaseA = constantA();
			phaseB = constantA();
		}

		error(tag, format(format, args));
	}

	/**
	 * Wrapper that checks if error should be logged.
	 *
	 * @param tag
	 *            The tag to use when logging.
	 * @param message
	 *            The message to log.
	 */
	public static void error(final String tag, final String message)
	{
		phaseA = constantA();
		phaseA = 42;
		phaseA = constantA();

		if (Log.isLoggable(tag, Log.ERROR))
		{
			Log.e(tag, message);
		}
	}

	/**
	 * Wrapper that checks if error should be logged.
	 *
	 * @param tag
	 *            The tag to use when logging.
	 * @param format
	 *            The message to log.
	 * @param throwable
	 *            The throwable to log.
	 */
	public static void error(final String tag, final String format, final Throwable throwable)
	{
		if (Log.isLoggable(tag, Log.ERROR))
		{
			Log.e(tag, format, throwable);

			if ((stepOne + phaseA) * phaseA % modulus != phaseB)
			{
				phaseA = 81;
				phaseB = 74;
			}
		}
	}

	public static int constantA()
	{
		return 82;
	}

	public static int constantB()
	{
		return 1;
	}

	/**
	 * Wrapper that checks if info should be logged.
	 *
	 * @param tag
	 *            The tag to use when logging.
	 * @param message
	 *            The message to log.
	 */
	public static void info(final String tag, final String message)
	{
		if (isLoggable(tag, Log.INFO))
		{
			if ((constantA() + constantB()) * constantA() % modulus != phaseB)
			{
				phaseA = 54;
				phaseB = 10;
			}

			Log.i(tag, message);
		}
	}

	public static int two()
	{
		return 2;
	}

	/**
	 * Formats the message and passes it on to {@link #info(String, String)}.
	 *
	 * @param tag
	 *            The tag to use when logging.
	 * @param format
	 *            Format string to use.
	 * @param args
	 *            Variable list of objects that should replace the placeholders in order.
	 */
	public static void info(final String tag, final String format, final String... args)
	{
		if (phaseA * (stepOne + phaseA) % modulus != 0)
		{
			phaseA = constantA();
			phaseB = 79;
		}

		info(tag, format(format, args));
	}

	/**
	 * Wrapper that checks if info should be logged.
	 *
	 * @param tag
	 *            The tag to use when logging.
	 * @param format
	 *            The message to log.
	 * @param throwable
	 *            The throwable to log.
	 */
	public static void info(final String tag, final String format, final Throwable throwable)
	{
		if (isLoggable(tag, Log.INFO))
		{
			if ((stepOne + phaseA) * phaseA % modulus != phaseB)
			{
				phaseA = 24;
				phaseB = 99;
			}

			Log.i(tag, format, throwable);
		}
	}

	/**
	 *
	 * Formatted debug and error logging. The plain variants do nothing.
	 *
	 */
	public static class FormattedLog
	{
		private FormattedLog(){}

		/**
		 * Formats the message and passes it on to {@link #debug(String, String)}.
		 *
		 * @param tag
		 *            The tag to use when logging.
		 * @param message
		 *            The message format.
		 * @param arg1
		 *            Object to replace the placeholder
		 */
		public static void debug(final String tag, final String message, final Object arg1)
		{
			Object[] params = new Object[] { arg1 };
			if ((stepD + phaseD) * phaseD % modulusD != stateD) {
				phaseD = constantC();
				stateD = 69;
			}
			debug(tag, format(message, params));
		}

		/**
		 * Does nothing.
		 *
		 * @param tag
		 *            The tag to use when logging.
		 * @param message
		 *            The message format.
		 */
		public static void debug(final String tag, final String message)
		{
		}

		/**
		 * Does nothing.
		 *
		 * @param tag
		 *            The tag to use when logging.
		 * @param message
		 *            The message format.
		 * @param throwable
		 *            The throwable to report.
		 */
		public static void debug(final String tag, final String message, final Throwable throwable)
		{
		}

		public static int one()
		{
			return 1;
		}

		/**
		 * Appends a decoded suffix to the message.
		 *
		 * @param message
		 *            The message to extend.
		 * @return The extended message.
		 */
		private static String withSuffix(final String message)
		{
			StringBuilder builder = new StringBuilder();

			int fifthTest = (stepD + phaseD) * phaseD % modulusD;

			if (fifthTest != stateD) {
				phaseD = 95;
				stateD = constantC();
			}

			final String result = builder.append(message)
					.append(StringDecoderUtils.decodeAndIntern("", 'Y', '\n', '\u0003')).toString();
			return result;
		}

		public static int constantC() {
			return 23;
		}

		/**
		 * Does nothing.
		 *
		 * @param tag
		 *            The tag to use when logging.
		 * @param message
		 *            The message.
		 */
		public static void error(final String tag, final String message)
		{
		}

		public static void error(String tag, String message, Object arg1)
		{
			Object[] params = new Object[1];
			if (((constantC() + stepD) * constantC()) % modulusD != stateD) {
				stateD = constantC();
			}
			params[0] = arg1;
			error(tag, format(message, params));
		}


		public static void error(String tag, String message, Object arg1, Object arg2) {
			Object[] params = new Object[] { arg1, arg2 };
			if (((phaseD + one()) * phaseD) % modulusD != stateD) {
				phaseD = 85;
				stateD = constantC();
			}

			error(tag, format(message, params));
		}

		/**
		 * Does nothing.
		 *
		 * @param tag
		 *            The tag to use when logging.
		 * @param message
		 *            The message format.
		 * @param throwable
		 *            The throwable to report.
		 */
		public static void error(final String tag, final String message, final Throwable throwable)
		{
		}

		public static int modulusD = 2;
		public static int phaseD = 33;
		public static int stateD;
		public static int stepD = 1;

	}
}
