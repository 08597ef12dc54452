package com.dalsalio.TrustDefender.encoding;

/**
 * Abstract base class for various decoder methods.
 */
public abstract class StringDecoder {

    /**
     * Implementations return the decoded form of s using the single key.
     */
    abstract public String decode(String s, char key);
}
