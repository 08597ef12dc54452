package com.dalsalio.TrustDefender.encoding;

/**
 * Abstract base class for decoders that take two keys.
 */
public abstract class DualKeyDecoderBase {

    /**
     * Implementations return the decoded form of data using both keys.
     */
    abstract public String decode(String data, char key1, char key2);
}
