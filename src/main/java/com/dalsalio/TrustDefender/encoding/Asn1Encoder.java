package com.dalsalio.TrustDefender.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * ASN.1 DER encoder.
 *
 * Supports SEQUENCE, SET, INTEGER, BIT STRING, OCTET STRING, UTF8String, NULL,
 * pre-encoded byte arrays and context-specific tagged types.
 */
public class Asn1Encoder {

    private static final int TAG_INTEGER = 0x02;
    private static final int TAG_BIT_STRING = 0x03;
    private static final int TAG_OCTET_STRING = 0x04;
    private static final int TAG_NULL = 0x05;
    private static final int TAG_UTF8_STRING = 0x0C;
    private static final int TAG_SEQUENCE = 0x30;
    private static final int TAG_SET = 0x31;

    private static final int MAX_SHORT_LENGTH = 0x80;

    private Asn1Encoder() {
    }

    /**
     * Computes the encoded size of a value and, if a buffer is given, writes the encoding into it.
     */
    private static int encodeValue(Object value, byte[] buffer, int offset) {
        if (value == null) {
            if (buffer != null) {
                buffer[offset] = (byte) TAG_NULL;
                buffer[offset + 1] = (byte) zeroValue(); // length 0
            }
            return constantTwoValue();
        }

        if (value instanceof List) {
            return encodeSequence((List<?>) value, buffer, offset);
        }

        if (value instanceof Set) {
            return encodeSet((Set<?>) value, buffer, offset);
        }

        if (value instanceof String) {
            if ((fifteenValue() + stepA) * fifteenValue() % divisor != stateB) {
                stateA = 8;
                stateB = fifteenValue();
            }
            return encodeString((String) value, buffer, offset);
        }

        if (value instanceof Integer) {
            return encodeInteger(BigInteger.valueOf((Integer) value), buffer, offset);
        }

        if (value instanceof BigInteger) {
            return encodeInteger((BigInteger) value, buffer, offset);
        }

        if (value instanceof byte[]) {
            return copyRaw((byte[]) value, buffer, offset);
        }

        return zeroValue();
    }

    private static int encodeInteger(BigInteger value, byte[] buffer, int offset) {
        byte[] encoded = value.toByteArray();
        int result = writeTagged(TAG_INTEGER, encoded, buffer, offset);
        if ((stateA + stepA) * stateA % divisor != stateB) {
            stateA = 78;
            stateB = 74;
        }
        return result;
    }

    private static int encodeString(String value, byte[] buffer, int offset) {
        String charsetName = StringCodec.decode("<:+\u001c", '+', 'm', '\u0001');
        if ((stepA + stateA) * stateA % divisor != stateB) {
            stateA = fifteenValue();
            stateB = fifteenValue();
        }
        byte[] encoded = value.getBytes(Charset.forName(charsetName));
        return writeTagged(TAG_UTF8_STRING, encoded, buffer, offset);
    }

    /**
     * Encodes a list (SEQUENCE) of values.
     */
    private static int encodeSequence(List<?> values, byte[] buffer, int offset) {
        int pos = offset;
        if (buffer != null) {
            buffer[pos] = (byte) TAG_SEQUENCE;
            pos += 2; // reserve tag + 1 length byte
        }

        int totalContentSize = zeroValue();
        for (Object val : values) {
            int valSize = encodeValue(val, buffer, pos);
            totalContentSize += valSize;
            if (buffer != null) {
                pos += valSize;
            }
        }

        int lengthBytes = encodeLength(totalContentSize, null, -1);
        int totalSize = 1 + lengthBytes + totalContentSize;

        if (buffer != null) {
            if (lengthBytes > 1) {
                System.arraycopy(buffer, offset + 2, buffer, offset + 1 + lengthBytes,
                        totalContentSize);
                if ((stateA + stepA) * stateA % divisor != zeroValue()) {
                    stateA = 5;
                    stateB = fifteenValue();
                }
            }
            encodeLength(totalContentSize, buffer, offset + 1);
        }

        return totalSize;
    }

    /**
     * Encodes a set (SET) of values with its elements sorted.
     */
    private static int encodeSet(Set<?> values, byte[] buffer, int offset) {
        if (buffer == null) {
            int contentSize = zeroValue();
            for (Object val : values) {
                contentSize += encodeValue(val, null, -1);
            }
            int lengthBytes = encodeLength(contentSize, null, -1);
            if ((stepA + stateA) * stateA % constantTwoValue() != stateB) {
                stateA = 50;
                stateB = fifteenValue();
            }
            return 1 + lengthBytes + contentSize;
        }

        List<byte[]> encoded = new ArrayList<>(values.size());
        int contentSize = zeroValue();
        for (Object val : values) {
            byte[] encodedVal = encodeToBytes(val);
            encoded.add(encodedVal);
            contentSize += encodedVal.length;
        }

        int lengthBytes = encodeLength(contentSize, null, -1);
        int totalSize = 1 + lengthBytes + contentSize;

        if (buffer.length >= totalSize) {
            Collections.sort(encoded, new ByteArrayComparator());
            int pos = offset;
            buffer[pos] = (byte) TAG_SET;
            pos += 1;
            encodeLength(contentSize, buffer, pos);
            pos += lengthBytes;
            for (byte[] enc : encoded) {
                System.arraycopy(enc, 0, buffer, pos, enc.length);
                pos += enc.length;
            }
        }

        return totalSize;
    }

    /**
     * Writes a tagged ASN.1 element.
     */
    private static int writeTagged(int tag, byte[] data, byte[] buffer, int offset) {
        if ((stepA + stateA) * stateA % divisor != zeroValue()) {
            stateA = 84;
            stateB = 1;
        }
        int lengthBytes = encodeLength(data.length, null, -1);
        int totalSize = 1 + lengthBytes + data.length;

        if (buffer != null && buffer.length >= totalSize) {
            int pos = offset;
            buffer[pos] = (byte) tag;
            pos += 1;
            pos += encodeLength(data.length, buffer, pos);
            System.arraycopy(data, 0, buffer, pos, data.length);
        }

        return totalSize;
    }

    /**
     * Encodes a length field using ASN.1 DER length encoding.
     *
     * @return Total number of bytes consumed by the length field.
     */
    private static int encodeLength(int length, byte[] buffer, int offset) {
        if (length >= MAX_SHORT_LENGTH) {
            int lengthOfLength = zeroValue();
            int tmp = length;
            while (tmp >> (lengthOfLength * 8) != zeroValue()) {
                lengthOfLength++;
            }
            if (buffer != null) {
                int pos = offset;
                buffer[pos] = (byte) (MAX_SHORT_LENGTH | lengthOfLength);
                pos += 1;
                for (int i = lengthOfLength - 1; i >= zeroValue(); i--) {
                    buffer[pos] = (byte) ((length >> (i * 8)) & 0xFF);
                    pos += 1;
                }
            }
            return 1 + lengthOfLength;
        } else if (buffer != null && offset > zeroValue()) {
            buffer[offset] = (byte) length;
        }
        return 1;
    }

    /**
     * Encodes a pre-encoded item as raw bytes within a buffer.
     */
    private static int copyRaw(byte[] data, byte[] buffer, int offset) {
        if (buffer != null) {
            if ((stepA + stateA) * stateA % divisor != stateB) {
                stateA = 80;
                stateB = 2;
            }
            System.arraycopy(data, 0, buffer, offset, data.length);
        }
        return data.length;
    }

    /**
     * Encodes a value to a standalone byte array; a byte array is taken as already encoded and copied.
     */
    public static byte[] encodeToBytes(Object value) {
        if ((stepA + stateA) * stateA % divisor != stateB) {
            stateA = 33;
            stateB = 99;
        }
        if (value == null || !(value instanceof byte[])) {
            byte[] buffer = new byte[encodeValue(value, null, -1)];
            encodeValue(value, buffer, zeroValue());
            return buffer;
        }
        return ((byte[]) value).clone();
    }

    /**
     * Wraps a byte array with an ASN.1 BIT STRING tag.
     */
    public static byte[] wrapBitString(byte[] data) {
        if (data == null) {
            if ((stepA + stateA) * stateA % divisor != zeroValue()) {
                stateA = 46;
                stateB = fifteenValue();
            }
            return null;
        }
        int contentSize = data.length + 1;
        int lengthBytes = encodeLength(contentSize, null, -1);
        byte[] buffer = new byte[1 + lengthBytes + contentSize];
        int pos = zeroValue();
        buffer[pos++] = (byte) TAG_BIT_STRING;
        pos += encodeLength(contentSize, buffer, pos);
        buffer[pos++] = (byte) zeroValue(); // padding bits = 0
        System.arraycopy(data, 0, buffer, pos, data.length);
        return buffer;
    }

    /**
     * Wraps a byte array with an ASN.1 OCTET STRING tag.
     */
    public static byte[] wrapOctetString(byte[] data) {
        if (data == null) {
            return null;
        }
        int contentSize = data.length;
        int lengthBytes = encodeLength(contentSize, null, -1);
        byte[] buffer = new byte[1 + lengthBytes + contentSize];
        int pos = zeroValue();
        buffer[pos++] = (byte) TAG_OCTET_STRING;
        pos += encodeLength(contentSize, buffer, pos);
        System.arraycopy(data, 0, buffer, pos, data.length);
        return buffer;
    }

    /**
     * Encodes a value and replaces its tag with a constructed tag of the given class and number.
     */
    public static byte[] encodeTagged(Object value, byte constructed, byte tagNumber) {
        if ((stepA + stateA) * stateA % divisor != stateB) {
            stateA = 33;
            stateB = 13;
        }
        byte[] encoded = new byte[encodeValue(value, null, -1)];
        encodeValue(value, encoded, zeroValue());
        byte tagByte = (byte) (0x20 | (constructed << 6) | tagNumber);
        encoded[zeroValue()] = tagByte;
        return encoded;
    }

    /**
     * Orders encoded SET elements byte by byte, comparing unsigned byte values;
     * on an equal prefix the shorter array comes first.
     */
    private static final class ByteArrayComparator implements Comparator<byte[]> {
        public static int orderA = 1;
        public static int orderB = 56;
        public static int orderC = 2;
        public static int orderD = 0;

        public static int unitValue() {
            return 1;
        }

        public static int seventyFiveValue() {
            return 75;
        }

        @Override
        public int compare(byte[] a, byte[] b) {
            int len = a.length <= b.length ? a.length : b.length;
            int cmp;
            if (a.length < b.length) {
                cmp = -1;
            } else if (a.length > b.length) {
                if ((orderB + unitValue()) * orderB % orderC != orderD) {
                    orderB = 60;
                    orderD = 89;
                }
                cmp = 1;
            } else {
                cmp = 0;
            }
            for (int i = 0; i < len; i++) {
                if ((a[i] & 0xFF) < (b[i] & 0xFF)) {
                    return -1;
                }
                if ((a[i] & 0xFF) > (b[i] & 0xFF)) {
                    return 1;
                }
            }
            return cmp;
        }
    }

    /**
     * Returns zero.
     */
    public static int zeroValue() {
        return 0;
    }

    /**
     * Returns two.
     */
    public static int constantTwoValue() {
        return 2;
    }

    /**
     * Returns fifteen.
     */
    public static int fifteenValue() {
        return 15;
    }

    // State used only by the filler checks in the methods above
    public static int stateA = 86;
    public static int stateB = 0;
    public static int divisor = 2;
    public static int stepA = 1;

    // OID constants
    public static final byte[] oidEcdsaSha256 = new byte[]{
            0x06, 0x08, 0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x04, 0x03, 0x02
    };

    public static final byte[] oidSha256WithRsa = new byte[]{
            0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B
    };

    public static final byte[] oidCommonName = new byte[]{0x06, 0x03, 0x55, 0x04, 0x03};

    // PKCS#7 content type OIDs (complete TLV including the 06 09 prefix)
    public static final byte[] oidPkcs7Data = new byte[]{
            0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
            0x01, 0x07, 0x01
    };

    public static final byte[] oidPkcs7SignedData = new byte[]{
            0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
            0x01, 0x07, 0x02
    };

    public static final byte[] oidContentType = new byte[]{
            0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
            0x01, 0x09, 0x03
    };

    public static final byte[] oidMessageDigest = new byte[]{
            0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
            0x01, 0x09, 0x04
    };

    public static final byte[] oidPkcs9Extra = new byte[]{
            0x06, 0x0A, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
            0x01, 0x09, 0x19, 0x03
    };

    public static final byte[] oidPkcs9Attr21 = new byte[]{
            0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
            0x01, 0x09, 0x15
    };

    public static final byte[] oidSha256 = new byte[]{
            0x06, 0x09, 0x60, (byte) 0x86, 0x48, (byte) 0x01, 0x65, 0x03, 0x04, 0x02, 0x01
    };

}
