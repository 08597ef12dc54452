/*
 * Holds the account title and message string ids from the generated R class as int constants.
 */
package app.account;

import com.fd.accessplusecs.aqua.R;

/**
 * String resource ids.
 */
public final class StringIds {

    public static final int STRING_TITLE = R.string.account_string_ids_string_title;
    public static final int STRING_MESSAGE = R.string.account_string_ids_string_message;
}
