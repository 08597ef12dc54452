package models;

import authparams.AuthParams;

import java.util.Objects;

/**
 * An authenticated consumer of a brand: the id the messaging server knows them by, and the token
 * their requests carry.
 */
public class Consumer {
    private final String consumerId;
    private final String brandId;
    private final String token;
    private final AuthParams authParams;

    public Consumer(String consumerId, String brandId, String token, AuthParams authParams) {
        this.consumerId = consumerId;
        this.brandId = brandId;
        this.token = token;
        this.authParams = authParams;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getId() {
        return consumerId;
    }

    public String brandId() {
        return brandId;
    }

    public String token() {
        return token;
    }

    public AuthParams authParams() {
        return authParams;
    }

    /** Consumers are the same person when brand and consumer id match; the token may differ. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Consumer)) return false;
        Consumer other = (Consumer) o;
        return Objects.equals(consumerId, other.consumerId) && Objects.equals(brandId, other.brandId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(consumerId, brandId);
    }

    @Override
    public String toString() {
        return "Consumer{consumerId=" + consumerId + ", brandId=" + brandId + "}";
    }
}
