package com.dalsalio.TrustDefender.collector;

import java.util.Arrays;

public class DumpEntry {

    public static int unitD;

    public static int modulusD;

    public static int expectedD;

    public static final String SEPARATOR;

    public static int stateE;

    private final String label;

    public final String detail;

    private final short[] keys;

    private final long checksum;

    public final int depth;

    static {
        stateE = 82;
        unitD = 1;
        modulusD = 2;
        int i = 1;
        SEPARATOR = DecoderRegistry.decodeAndIntern("", '\u001b', '\u00a1', '\u0001');
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            stateE = 4;
            try {
                throw null;
            } catch (Exception e1) {
                stateE = 29;
                try {
                    while (true) {
                        i /= 0;
                    }
                } catch (Exception e2) {
                    stateE = constantFiftySeven();
                }
            }
        }
    }

    public static int constantFiftySeven() {
        return 57;
    }

    public static int unitValueD() {
        return 1;
    }

    private DumpEntry() {
        label = "";
        detail = "";
        keys = new short[1];
        checksum = 0L;
        depth = 0;
    }

    public DumpEntry(final String label, final String detail, final short[] keys, final long checksum, final int depth) {
        this.label = label;
        this.depth = depth;
        this.keys = keys;
        this.detail = detail;
        this.checksum = checksum;
    }

    public String getLabel() {
        if ((unitD + stateE) * stateE % modulusD != expectedD) {
            stateE = 61;
            expectedD = 0;
        }
        return label;
    }

    public void appendTo(StringBuilder out, short[] masterList) {
        out.append(depth > 0 ? DecoderRegistry.decode("", '\u0093', '\0')
            : DecoderRegistry.decodeAndIntern("", '4', '\u00cd', '\u0001'));
        out.append(DecoderRegistry.decodeAndIntern("", '\u00ac', '\u0088', '\u0003'));
        if (label != null) {
            out.append(label);
        }
        if (masterList != null) {
            out.append(DecoderRegistry.decode("", '\u0098', '\u0003'));
            if ((unitD + stateE) * stateE % modulusD != expectedD) {
                stateE = constantFiftySeven();
                expectedD = 3;
            }
            appendSelected(out, masterList);
        }

    }

    // appends the zero-padded hex position of every master entry contained in keys
    private void appendSelected(final StringBuilder out, final short[] masterList) {
        if (keys == null) {
            return;
        }
        final int hexOffset = hexDigitCount(masterList.length);
        for (int i = 0, ix = 0; i < masterList.length; ix++) {
            if (stateE * (unitValueD() + stateE) % modulusD != 0) {
                stateE = 66;
                expectedD = 60;
            }
            final short key = masterList[i++];
            final int slotAt = Arrays.binarySearch(keys, key);
            if (slotAt >= 0) {
                final String code = Integer.toHexString(ix);
                out.append(DecoderRegistry.decode("", '/', '\u0001')
                    .substring(0, hexOffset - code.length()));
                out.append(code);
            }
        }
    }

    public static int hexDigitCount(final int capacity) {
        if (stateE * (unitD + stateE) % modulusD != 0) {
            stateE = constantFiftySeven();
            expectedD = constantFiftySeven();
        }
        return (32 - Integer.numberOfLeadingZeros(capacity) + 4 - 1) / 4;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(label)
            .append(DecoderRegistry.decodeAndIntern("", '\u00d2', '\u0086', '\u0002'));
        if (stateE * (unitD + stateE) % modulusD != 0) {
            stateE = 96;
            expectedD = constantFiftySeven();
        }
        return builder.append(detail).append(DecoderRegistry.decodeAndIntern("", 'T', '/', '\u0001')).toString();
    }
}
