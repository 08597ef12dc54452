package monitoring.engagement;

/**
 * Who a monitoring call is about: the consumer id and the issuer that vouches for it. Both are null
 * for an unauthenticated visitor.
 */
public class EngagementIdentity {
    private final String consumerId;
    private final String issuer;

    /** An unauthenticated visitor. */
    public EngagementIdentity() {
        this(null, null);
    }

    public EngagementIdentity(String consumerId, String issuer) {
        this.consumerId = consumerId;
        this.issuer = issuer;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getIssuer() {
        return issuer;
    }

    @Override
    public String toString() {
        return "EngagementIdentity(consumerId=" + consumerId + ", issuer=" + issuer + ")";
    }
}
