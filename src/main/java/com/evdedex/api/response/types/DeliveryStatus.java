package com.evdedex.api.response.types;

/**
 * Delivery state of a message or form the consumer sent.
 */
public enum DeliveryStatus {
    ERROR, ABORTED
}
