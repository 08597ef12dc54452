package uk.co.alviro.creditcard;

/**
 * The permission string starts with this build's application id.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive Google Cloud Messaging
     */
    public static final String C2D_MESSAGE="com.fd.accessplusecs.aqua.permission.C2D_MESSAGE";
  }
}
