/*
 * Reads input through irrrri and asks iiriri for a mode for each unit. That mode turns the unit
 * into a position, adds offset, seed and the output index, and wraps the sum back into a unit. The
 * static fields changed inside the loop play no part in the output.
 */
package com.dalsalio.TrustDefender.collector;

public class riirri extends iiirri {
    public static int b007700770077www = 23;
    public static int b0077ww0077ww = 1;
    public static int bw0077w0077ww = 2;
    public static int bwww0077ww;

    @Override
    public String bff0066f00660066(String input, char offset, char seed) {
        int[] buffer = new int[input.length()];
        irrrri reader = new irrrri(input);
        int writePos = 0;

        while (reader.bff0066006600660066()) {
            int unit = reader.b0066f0066006600660066();
            iiriri mode = iiriri.bf006600660066f0066(unit);
            int index = mode.b0066006600660066f0066(unit);
            // The char offset widens to int, and the shift grows by one per output unit. With
            // offset 2, the third unit (writePos 2) is shifted by 4 plus seed.
            int offsetIdx = offset + writePos;
            if ((b007700770077www + b0077ww0077ww) * b007700770077www % bw0077w0077ww != bwww0077ww) {
                if ((b0077ww0077ww + b007700770077www) * b007700770077www % bw0077w0077ww != bwww0077ww) {
                    b007700770077www = b00770077w0077ww();
                    bwww0077ww = b00770077w0077ww();
                }
                b007700770077www = b00770077w0077ww();
                bwww0077ww = 50;
            }
            buffer[writePos] = mode.b0066fff00660066(index + offsetIdx + seed);
            writePos++;
        }

        return new String(buffer, 0, writePos);
    }

    public static int b00770077w0077ww() {
        return 73;
    }
}
