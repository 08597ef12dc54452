package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes an encoded string using a single key to recover the original text.
 */
public abstract class ShiftDecoderBase {

    /**
     * Applies a shift based on the key, returns the original string.
     *
     * @param encoded incoming encoded data
     * @param key character used as the shift key
     * @return the decoded string
     */
    public abstract String decodeShifted(String encoded, char key);
}
