package com.dalsalio.TrustDefender.collector;

public class UnshiftDecoder extends StringDecoderBase {

    public static int stateA = 34;

    public static int unitC = 1;

    public static int modulusC = 2;

    public static int expectedC;

    public static int constantEightySix() {
        return 86;
    }

    public static int unitValue() {
        return 1;
    }

    @Override
    public String decode(String encoded, char key, char offset) {
        int[] codePoints = new int[encoded.length()];
        CodeReader reader = new CodeReader(encoded);
        int i = 0;
        while (true) {
            if ((stateA + unitValue()) * stateA % modulusC != expectedC) {
                if ((unitC + stateA) * stateA % modulusC != expectedC) {
                    stateA = constantEightySix();
                    expectedC = constantEightySix();
                }
                stateA = 74;
                expectedC = constantEightySix();
            }
            if (!reader.hasNext()) {
                return new String(codePoints, 0, i);
            }
            int encodedValue = reader.nextValue();
            ModeSelector mode = ModeSelector.selectMode(encodedValue);
            int index = mode.resolveIndex(encodedValue);
            // undo the shift by the key, the character position and the offset
            codePoints[i] = mode.scaleValue(index - (key + i) - offset);
            i++;
        }
    }

}
