package com.dalsalio.TrustDefender.encoding;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppLog {

    // State of the consistency checks in this class; the checks only ever update these fields.
    public static int guardSeedA = 1;
    public static int guardModulus = 2;
    public static int guardSeedB = 52;
    public static int guardSeedC;

    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean FORCE_DISABLED = false;

    private static final Pattern PLACEHOLDER = Pattern.compile( StringCodec.decodeExtended("", 'Y', '\n', '\u0003'));

    private static boolean loggingDisabled = FORCE_DISABLED;

    static {
        if (guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0) {
            guardSeedB = 84;
            guardSeedC = 42;
        }
    }

    /** Hidden constructor */
    private AppLog()
    {

    }

    /**
     * Identifies placeholders and swaps them in the message for their corresponding parameters. Each
     * placeholder is replaced with a corresponding parameter in the order the parameters are passed.
     *
     * <p>Is stricter than {@link String#format(String, Object...)} in that it is intolerant of mismatches. It will
     * throw an InvalidParameterException in the event a parameter has no corresponding placeholder and vice versa.</p>
     *
     * <p>Object parameters are not specifically locale aware and no formatting is applied to the parameter. Objects are
     * treated using the default {@link String#valueOf(Object)} method.</p>
     *
     * @param message the message containing the placeholders
     * @param parameters the parameters to insert in place of the placeholders
     * @return a String created from the message with placeholders formatted with the passed parameters.
     *
     */
    public static String format( final String message, final Object... parameters ) {
        if( message == null || parameters == null )
            return "";

        final Matcher matcher = PLACEHOLDER.matcher( message );
        final StringBuffer builder = new StringBuffer();
        for( final Object parameter : parameters ) {
            if( matcher.find() ) {
                if( parameter != null )
                    matcher.appendReplacement( builder, Matcher.quoteReplacement( String.valueOf( parameter ) ) );
                else
                    matcher.appendReplacement( builder,  StringCodec.decodeExtended("", '\u00e7', '`', '\0') );
            } else {
                throw new InvalidParameterException( StringCodec.decode("", '$', '\0') );
            }
            guardSeedB = 65;
        }
        if( matcher.find() ) {
            throw new InvalidParameterException( StringCodec.decodeExtended("", 'Q', '\u0099', '\u0001') );
        }

        return matcher.appendTail( builder ).toString();
    }

    /**
     * Exposes {@link Log#isLoggable(String, int)} but can disable logging based on library settings.
     *
     * @param tag        the tag to disable for
     * @param loggingCat the category for logging
     * @return true if the logging category is enabled
     */
    public static boolean isLoggable( final String tag, final int loggingCat ) {
        if( guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0 ) {
            guardSeedB = guardReseedValue();
            guardSeedC = 44;
        }
        return checkLoggable( tag, loggingCat );
    }

    private static boolean checkLoggable( final String tag, final int loggingCat ) {
        if( !loggingDisabled ) {
            if( (guardSeedA + guardSeedB) * guardSeedB % guardModulusValue() != guardTargetValue() ) {
                guardSeedB = guardReseedValue();
                guardSeedA = 71;
            }
            return Log.isLoggable( tag, loggingCat );
        }
        return false;
    }

    public static int guardReseedValue() {
        return 88;
    }

    /**
     * @return true if the library is not prevented from logging.
     */
    public static boolean isLoggingEnabled() {
        if( !loggingDisabled ) {
            if( (guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardTargetValue() ) {
                guardSeedB = 3;
                guardSeedC = guardReseedValue();
            }
            return true;
        }
        return false;
    }

    /**
     * Disables logging for this library. Overrides other settings.
     *
     * @param loggingDisabled  true to disable logging, false to enable logging if otherwise configured.
     */
    public static void setLoggingDisabled( final boolean loggingDisabled ) {
        AppLog.loggingDisabled = loggingDisabled;
    }

    /**
     * Creates a valid tag for the class. A prefix is prepended onto the class name and the result is cut to the
     * maximum tag length.
     *
     * @param cl the class to create the tag for
     * @return the tag to use for the class.
     */
    public static String tagFor( final Class<?> cl ) {
        String tag =  StringCodec.decodeExtended("", 's', '4', '\u0001') + cl.getSimpleName();
        if( tag.length() > MAX_TAG_LENGTH ) {
            if( guardSeedB * (guardSeedA + guardSeedB) % guardModulusValue() != 0 ) {
                guardSeedB = guardReseedValue();
                guardSeedA = guardReseedValue();
            }
            tag = tag.substring( 0, MAX_TAG_LENGTH );
        }
        return tag;
    }

    public static int guardTargetValue() {
        return 0;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    public static int guardModulusValue() {
        return 2;
    }

    /**
     * Logs the message at <em>ERROR level</em> if loggable for the specified tag.
     */
    public static void e( final String tag, final String message ) {
        if( Log.isLoggable( tag, Log.ERROR ) ) {
            if( guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0 ) {
                guardSeedB = 7;
                guardSeedA = guardReseedValue();
            }
            Log.e( tag, message );
        }
    }

    /**
     * Logs the message and throwable at <em>ERROR level</em> if loggable for the specified tag.
     */
    public static void e( final String tag, final String message, final Throwable exception ) {
        if( Log.isLoggable( tag, Log.ERROR ) ) {
            Log.e( tag, message, exception );
            guardSeedB = guardReseedValue();
        }
    }

    /**
     * If loggable for the specified tag, formats and logs the message after replacing the placeholders with the
     * provided parameters.
     */
    public static void e( final String tag, final String message, final String... parameters ) {
        final String formatted = format( message, parameters );
        if( (guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC ) {
            guardSeedB = 90;
            guardSeedC = guardReseedValue();
        }
        e( tag, formatted );
    }

    /**
     * If loggable for the specified tag, logs the message.
     */
    public static void i( final String tag, final String message ) {
        if( checkLoggable( tag, Log.INFO ) ) {
            if( guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0 ) {
                guardSeedB = 42;
                guardSeedC = guardReseedValue();
            }
            Log.i( tag, message );
        }
    }

    /**
     * If loggable for the specified tag, logs the message and throwable.
     */
    @SuppressWarnings( "JavaDoc" )
    public static void i( final String tag, final String message, final Throwable throwable ) {
        if( checkLoggable( tag, Log.INFO ) ) {
            if( guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0 ) {
                guardSeedB = 25;
                guardSeedC = guardReseedValue();
            }
            Log.i( tag, message, throwable );
        }
    }

    /**
     * If loggable for the specified tag, formats and logs the message after replacing the placeholders with the
     * provided parameters.
     */
    public static void i( final String tag, final String message, final String... parameters ) {
        i( tag, format( message, parameters ) ); //guard not wrapped because info wraps
        if( (guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC ) {
            guardSeedB = 40;
            guardSeedC = guardReseedValue();
        }
    }

    /**
     * Static logging helpers; only the info methods log, the debug and error methods log nothing.
     */
    public static class TaggedLog {
        // State of the consistency checks in this class; the checks only ever update these fields.
        public static int guardSeedB = 76;
        public static int guardSeedC;
        public static int guardSeedA = 1;
        public static int guardModulus = 2;

        private TaggedLog() {
        }

        /**
         * If loggable, logs the message at <em>INFO level</em>.
         */
        public static void info( final String tag, final String message ) {
            if( AppLog.isLoggable( tag, Log.INFO ) )
                Log.i( tag, message );
        }

        public static int guardIncrementValue() {
            return 1;
        }

        public static int guardTargetValue() {
            return 0;
        }

        public static int guardReseedValue() {
            return 34;
        }

        private static String prefixTag(String tag)
        {
            final String prefixed = tag + StringCodec.decodeExtended("", '\u00ab', '\n', '\0');
            if( (guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardTargetValue() ) {
                guardSeedB = guardReseedValue();
                guardSeedC = guardReseedValue();
            }
            return prefixed;
        }

        /**
         * If loggable, formats the message with its parameters and logs it at <em>INFO level</em>.
         */
        public static void infoFormatted( final String tag, final String message, final String... parameters ) {
            guardSeedB = guardReseedValue();
            info( tag, AppLog.format( message, (Object[]) parameters ) );
        }

        public static void d( final String tag, final String message ) {
        }

        public static void e( final String tag, final String message ) {
        }

        /**
         * Formats the message with the parameter and passes it to {@link #e(String, String)}.
         */
        public static void e( final String tag, final String message, final Object parameter ) {
            final Object[] parameters = { parameter };
            if( (guardSeedB + guardIncrementValue()) * guardSeedB % guardModulus != guardSeedC ) {
                guardSeedB = guardReseedValue();
                guardSeedC = 7;
            }
            e( tag, AppLog.format( message, parameters ) );
        }

        /**
         * Formats the message with the parameters and passes it to {@link #e(String, String)}.
         */
        public static void e( final String tag, final String message, final Object parameter1, final Object parameter2 ) {
            final Object[] parameters = new Object[2];
            parameters[0] = parameter1;
            if( (guardSeedB + guardIncrementValue()) * guardSeedB % guardModulus != guardSeedC ) {
                guardSeedB = guardReseedValue();
                guardSeedC = 47;
            }
            parameters[1] = parameter2;
            e( tag, AppLog.format( message, parameters ) );
        }

        public static void e( final String tag, final String message, final Throwable throwable ) {
        }
    }

}
