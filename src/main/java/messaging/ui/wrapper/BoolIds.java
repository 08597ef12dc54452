/*
 * One boolean resource id, stored as a fixed int literal.
 */
package messaging.ui.wrapper;

public final class BoolIds {
    public static final int boolIdA = 2131951930;
}
