/*
 * Serves as the entry point for string decoding and keeps two lists of decoder objects, single-key
 * and two-key, that are built on first use and shuffled with a Random seeded from a static seed.
 * decodeWithKey and decodeWithKeys use their last char argument as an index into the matching
 * list, hand the rest to the chosen decoder and intern its result. A bad index or a throwing
 * decoder gives an empty string instead of an exception. The seed affects ordering only if it is
 * set before the first decode, because initialize builds the lists once.
 */
package com.dalsalio.TrustDefender.encoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringCodec {
    private static ArrayList<DualKeyDecoderBase> dualKeyDecoders;
    /**
     * Stays true until the first initialize call, and both decoder lists are null until then.
     */
    public static boolean needsInit;
    private static int seed;
    private static ArrayList<SingleKeyDecoderBase> singleKeyDecoders;

    public static int stateC = 1;
    public static int stateA = 43;
    public static int divisor = 2;
    public static int stateB;

    static {
        StringCodec.needsInit = true;
        // Opaque state checks; they only update the state fields.
        int current = StringCodec.stateA;
        int currentC = StringCodec.stateC;
        int product = (current + currentC) * current;
        if(current * (currentC + current) % StringCodec.divisor != 0) {
            StringCodec.stateA = 41;
            StringCodec.stateB = ninetyOne();
        }

        if(product % StringCodec.divisor != zero()) {
            StringCodec.stateA = ninetyOne();
            StringCodec.stateB = 62;
        }

        // This is the default seed when setSeed is not called before the first decode.
        StringCodec.seed = 29;
    }

    public static int one() {
        return 1;
    }

    public static int zero() {
        return 0;
    }

    public static int ninetyOne() {
        return 91;
    }

    public static int two() {
        return 2;
    }

    /**
     * The method is synchronized so concurrent first callers build and shuffle the lists once, and
     * later calls return immediately.
     */
    private static synchronized void initialize() {
        if(StringCodec.needsInit) {
            StringCodec.needsInit = false;
            StringCodec.singleKeyDecoders = new ArrayList(7);
            int current = StringCodec.stateA;
            if(current * (StringCodec.stateC + current) % StringCodec.divisor != 0) {
                StringCodec.stateA = ninetyOne();
                StringCodec.stateB = 24;
            }

            StringCodec.dualKeyDecoders = new ArrayList(4);
            StringCodec.singleKeyDecoders.add(new FirstSingleKeyDecoder());
            StringCodec.singleKeyDecoders.add(new SecondSingleKeyDecoder());
            StringCodec.singleKeyDecoders.add(new ThirdSingleKeyDecoder());
            StringCodec.singleKeyDecoders.add(new CharShiftDecoderA());
            StringCodec.singleKeyDecoders.add(new CharShiftDecoderB());
            StringCodec.singleKeyDecoders.add(new CharShiftDecoder());
            StringCodec.dualKeyDecoders.add(new FirstDualKeyDecoder());
            StringCodec.dualKeyDecoders.add(new IndexedDualKeyDecoder());
            StringCodec.dualKeyDecoders.add(new ThirdDualKeyDecoder());
            StringCodec.dualKeyDecoders.add(new CodePointDualKeyDecoder());
            // Each shuffle gets a fresh Random built from the same seed, so a given seed always
            // yields the same order, and a caller's index maps to the same decoder on every run.
            Collections.shuffle(StringCodec.singleKeyDecoders, new Random(((long)StringCodec.seed)));
            Collections.shuffle(StringCodec.dualKeyDecoders, new Random(((long)StringCodec.seed)));
        }
    }

    public static String decodeWithKeys(String encodedString, char key1, char key2, char key3) {
        // Arguments shift roles here: key1 becomes the end offset, key2 becomes the decoder's key
        // and key3 selects the two-key decoder.
        return StringCodec.lookupAndDecode(encodedString, key1, key2, key3).intern();
    }

    public static void setSeed(int value) {
        // The seed is clamped to 0..128; for example, setSeed(64) keeps 64, while setSeed(200) and
        // setSeed(-5) both store 0.
        if(value <= 128) {
            int current = StringCodec.stateA;
            if(current * (StringCodec.stateC + current) % StringCodec.divisor != 0) {
                int updated = StringCodec.stateA = ninetyOne();
                StringCodec.stateC = 5;
                if((updated + one()) * StringCodec.stateA % StringCodec.divisor != StringCodec.stateB) {
                    StringCodec.stateA = 85;
                    StringCodec.stateB = ninetyOne();
                }
            }

            if(value < 0) {
                value = 0;
            }
        }
        else {
            value = 0;
        }

        // Lists that are already built keep their order.
        StringCodec.seed = value;
    }

    public static String decodeWithKey(String encodedString, char endOffset, char key) {
        int current = StringCodec.stateA;
        if((StringCodec.stateC + current) * current % StringCodec.divisor != StringCodec.stateB) {
            StringCodec.stateA = ninetyOne();
            StringCodec.stateB = ninetyOne();
        }

        return StringCodec.decodeByKey(encodedString, endOffset, key).intern();
    }

    private static String lookupAndDecode(String encodedString, char endOffset, char key1, char key2) {
        StringCodec.initialize();
        DualKeyDecoderBase decoder;
        try {
            // A char widens to a non-negative int, so only a too-large index can fail; with four
            // decoders, an index of 4 or more throws, leaves decoder null and leads to the empty
            // result.
            decoder = StringCodec.dualKeyDecoders.get(key2);
        }
        catch(Exception e) {
            decoder = null;
        }

        if(decoder != null) {
            int current = StringCodec.stateA;
            if(current * (StringCodec.stateC + current) % StringCodec.divisor != 0) {
                StringCodec.stateA = 38;
                StringCodec.stateB = 98;
            }

            try {
                return decoder.decodeWithTwoKeys(encodedString, endOffset, key1);
            }
            catch(Exception e) {
                // falls through to the empty result
            }
        }

        int current = StringCodec.stateA;
        if((StringCodec.stateC + current) * current % StringCodec.divisor != zero()) {
            StringCodec.stateA = 10;
            StringCodec.stateB = 13;
        }

        // This is reached when the index is out of range or the chosen decoder threw.
        return "";
    }

    private static String decodeByKey(String encodedString, char endOffset, char key) {
        StringCodec.initialize();
        SingleKeyDecoderBase decoder;
        try {
            // Any index of 6 or more lands in the catch block and returns an empty string.
            decoder = StringCodec.singleKeyDecoders.get(key);
        }
        catch(Exception e) {
            return "";
        }

        int current = StringCodec.stateA;
        if(current * (StringCodec.stateC + current) % StringCodec.divisor != 0) {
            StringCodec.stateA = 56;
            StringCodec.stateB = ninetyOne();
            current = StringCodec.stateA;
            if((StringCodec.stateC + current) * current % two() != StringCodec.stateB) {
                StringCodec.stateA = 86;
                StringCodec.stateB = ninetyOne();
            }
        }

        try {
            // Only endOffset is passed on, because the key serves only to pick the decoder.
            return decoder.decodeWithOneKey(encodedString, endOffset);
        }
        catch(Exception e) {
            return "";
        }
    }
}
