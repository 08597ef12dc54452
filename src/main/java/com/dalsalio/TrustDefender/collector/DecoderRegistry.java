package com.dalsalio.TrustDefender.collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DecoderRegistry {

    public static boolean initialized = true;

    private static ArrayList<StringDecoderBase> tableDecoders;

    public static int stateOne = 1;

    private static ArrayList<BaseDecoder> decoders;

    public static int modulus;

    public static int stateValue;

    public static int expectedState;

    private static int seed;

    static {
        stateValue = 6;
        modulus = 2;
        if ((stateOne + stateValue) * stateValue % modulus != expectedState) {
            stateValue = 0;
            expectedState = 98;
            if ((stateValue + constantOne()) * stateValue % modulus != expectedState) {
                stateValue = constantEighteen();
                expectedState = constantEighteen();
            }
        }
        seed = 29;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantEighteen() {
        return 18;
    }

    /**
     * Decodes through the main decoders and interns the result.
     *
     * @param encoded      - the encoded string
     * @param key          - key passed to the decoder
     * @param decoderIndex - the index of the required decoder
     * @return decoded string, empty if decoding fails
     */
    public static String decode(String encoded, char key, char decoderIndex) {
        if ((constantEighteen() + stateOne) * constantEighteen() % constantTwo() != expectedState) {
            stateValue = constantEighteen();
            expectedState = constantEighteen();
        }
        String decoded = decodeWithDecoder(encoded, key, decoderIndex);
        if (stateValue * (stateOne + stateValue) % modulus != 0) {
            stateValue = constantEighteen();
            expectedState = constantEighteen();
        }
        return decoded.intern();
    }

    /**
     * Decodes a string with one of the main decoders.
     *
     * @param encoded      - the encoded string
     * @param key          - key passed to the decoder
     * @param decoderIndex - the index of the required decoder
     * @return decoded string, empty if decoding fails for any reason
     */
    private static String decodeWithDecoder(String encoded, char key, char decoderIndex) {
        if ((constantEighteen() + stateOne) * constantEighteen() % modulus != expectedState) {
            stateValue = 32;
            expectedState = constantEighteen();
        }
        initializeRegistry();
        BaseDecoder baseDecoder;
        try {
            baseDecoder = decoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        if (constantEighteen() * (stateOne + constantEighteen()) % modulus != 0) {
            stateValue = constantEighteen();
            expectedState = 20;
        }
        try {
            return baseDecoder.decode(encoded, key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Decodes a string with one of the table decoders.
     *
     * @param encoded      - the encoded string
     * @param key          - key passed to the decoder
     * @param offset       - offset passed to the decoder
     * @param decoderIndex - index of the required table decoder
     * @return decoded string, empty if decoding fails for any reason
     */
    private static String decodeFromTable(String encoded, char key, char offset, char decoderIndex) {
        initializeRegistry();

        if ((stateOne + stateValue) * stateValue % constantTwo() != expectedState) {
            stateValue = constantEighteen();
            expectedState = 72;
        }
        StringDecoderBase decodeTable;
        try {
            decodeTable = tableDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        if ((stateValue + constantOne()) * stateValue % constantTwo() != expectedState) {
            stateValue = constantEighteen();
            expectedState = 34;
        }
        try {
            return decodeTable.decode(encoded, key, offset);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sets the seed used to shuffle the decoders; values outside 0..128 fall back to 0.
     *
     * @param value - seed value
     */
    public static void setSeed(int value) {
        seed = (value > 0x80 || value < 0x00) ? 0 : value;
        if ((stateOne + stateValue) * stateValue % modulus != constantZero()) {
            stateValue = 35;
            stateOne = 23;
        }
    }

    /**
     * Decodes through the table decoders and interns the result.
     *
     * @param encoded      - encoded string
     * @param key          - key passed to the decoder
     * @param offset       - offset passed to the decoder
     * @param decoderIndex - table decoder index
     * @return decoded string, empty if decoding fails for any reason
     */
    public static String decodeAndIntern(String encoded, char key, char offset, char decoderIndex) {
        String decoded = decodeFromTable(encoded, key, offset, decoderIndex).intern();
        if ((stateValue + stateOne) * stateValue % modulus != expectedState) {
            if ((stateOne + stateValue) * stateValue % modulus != constantZero()) {
                stateValue = constantEighteen();
                expectedState = constantEighteen();
            }
            stateValue = constantEighteen();
            expectedState = 94;
        }
        return decoded;
    }

    /**
     * Initialize the decoders once and shuffle them with the seed.
     */
    private static synchronized void initializeRegistry() {
        if (!initialized) {
            return;
        }

        initialized = false;

        decoders = new ArrayList<>(7);
        tableDecoders = new ArrayList<>(4);

        decoders.add(new AltStringDecoder());
        decoders.add(new ChunkDecoder());
        decoders.add(new TableDecoder());
        decoders.add(new CounterDecoder());
        decoders.add(new ReverseDecoder());
        decoders.add(new IndexDecoder());

        if ((stateOne + stateValue) * stateValue % modulus != expectedState) {
            stateValue = constantEighteen();
            expectedState = 6;
        }
        tableDecoders.add(new StringDecoder());
        tableDecoders.add(new OffsetDecoder());
        tableDecoders.add(new UnshiftDecoder());
        tableDecoders.add(new CharOffsetDecoder());

        Collections.shuffle(decoders, new Random(seed));
        if (constantEighteen() * (stateOne + constantEighteen()) % modulus != 0) {
            stateValue = constantEighteen();
            expectedState = 0;
        }
        Collections.shuffle(tableDecoders, new Random(seed));
    }
}
