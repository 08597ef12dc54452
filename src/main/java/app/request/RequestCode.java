/*
 * Wraps an int request code in a value object that can only be made through of. Equality, hash and
 * text all come from that int through the static helpers.
 */
package app.request;

public final class RequestCode {

  public static final RequestCode of(int value) {
    return new RequestCode(value);
  }

  private final int value;

  private RequestCode(int value) {
    super();
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return RequestCode.hashCodeImpl(this.value);
  }

  @Override
  public boolean equals(Object other) {
    return RequestCode.equalsImpl(this.value, other);
  }

  @Override
  public String toString() {
    return RequestCode.toStringImpl(this.value);
  }

  public static int requireValue(int value) {
    return value;
  }

  /**
   * Matches only other RequestCode instances, so RequestCode.of(5) equals RequestCode.of(5) but
   * not the Integer 5.
   */
  public static boolean equalsImpl(int thisValue, Object other) {
    if (!(other instanceof RequestCode)) return false;
    return thisValue == ((RequestCode) other).getValue();
  }

  public static int hashCodeImpl(int value) {
    return Integer.hashCode(value);
  }

  public static String toStringImpl(int value) {
    return "RequestCode(value=" + value + ')';
  }
}
