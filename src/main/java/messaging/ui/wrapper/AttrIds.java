/*
 * Three attribute ids, stored as fixed int literals.
 */
package messaging.ui.wrapper;

public final class AttrIds {
    public static final int attrIdA = 2130772007;
    public static final int attrIdB = 2130772010;
    public static final int attrIdC = 2130772011;
}
