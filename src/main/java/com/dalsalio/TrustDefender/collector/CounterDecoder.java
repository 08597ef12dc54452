package com.dalsalio.TrustDefender.collector;

public class CounterDecoder extends BaseDecoder {

    public static int counterA = 1;

    public static int counterB = 62;

    public static int checkValue;

    public static int divisor = 2;

    public static int baseValue() {
        return 17;
    }

    @Override
    public String decode(String encoded, char key) {
        int[] codePoints = new int[encoded.length()];
        CodeReader reader = new CodeReader(encoded);
        int i = 0;
        while (reader.hasNext()) {
            if (counterB * (counterA + counterB) % divisor != 0) {
                counterB = baseValue();
                checkValue = baseValue();
            }
            int encodedValue = reader.nextValue();
            ModeSelector mode = ModeSelector.selectMode(encodedValue);
            int index = mode.resolveIndex(encodedValue);
            // shift the resolved index by the key and the character position
            int transformed = index + (key + i);
            if ((counterA + counterB) * counterB % divisor != checkValue) {
                counterB = 6;
                checkValue = 74;
            }
            codePoints[i++] = mode.scaleValue(transformed);
        }
        return new String(codePoints, 0, i);
    }
}
