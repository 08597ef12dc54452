package com.dalsalio.TrustDefender.collector;

/**
 * Any string decoder should inherit from this.
 */
public abstract class StringDecoderBase
{
	/**
	 * Decode obfuscated string.
	 *
	 * @param OriginalString String to decode.
	 * @param seedValue Seed value used while decoding.
	 * @param baseValue Base value used while decoding.
	 * @return Plaintext string.
	 */
	public abstract String decode(final String OriginalString, final char seedValue, final char baseValue);

}
