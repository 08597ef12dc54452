package app.account;

/**
 * String resource ids kept as plain int literals, not R references.
 */
public final class StringIds {

    public static final int STRING_TITLE = 2131887636;
    public static final int STRING_MESSAGE = 2131887657;
}
