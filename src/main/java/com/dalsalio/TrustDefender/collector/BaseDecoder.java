package com.dalsalio.TrustDefender.collector;

/**
 * Base class for string decoders.
 */
public abstract class BaseDecoder {

    public abstract String decodeWithOffset(String payload, char offset);
}
