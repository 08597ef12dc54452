/*
 * Shifts each code unit of input forward by twice offset plus its output index, using the iiriri
 * mode chosen for that unit to convert it and wrap the result. bpp00700070pp and the static fields
 * only drive conditional field writes, so the output depends only on input and offset.
 */
package com.dalsalio.TrustDefender.collector;

public class ririir extends iriiir {
    public static int b007000700070ppp = 63;
    public static int b0070pp0070pp = 1;
    public static int bp0070p0070pp = 2;
    public static int bppp0070pp;

    @Override
    public String b00660066ff00660066(String input, char offset) {
        // One unit is written for each input unit, so writePos never exceeds input.length().
        int[] buffer = new int[input.length()];

        int seed = bpp00700070pp();
        if ((b0070pp0070pp + b007000700070ppp) * b007000700070ppp % bp0070p0070pp != seed) {
            b007000700070ppp = b00700070p0070pp();
            bppp0070pp = 52;
        }

        irrrri reader = new irrrri(input);
        int writePos = 0;

        while (reader.bff0066006600660066()) {
            int unit = reader.b0066f0066006600660066();
            iiriri mode = iiriri.bf006600660066f0066(unit);
            int index = mode.b0066006600660066f0066(unit);
            // Example: with offset 3 at output index 1, the position is raised by 7 before
            // wrapping.
            int offsetIdx = offset + offset + writePos;
            if ((b0070pp0070pp + b007000700070ppp) * b007000700070ppp % bp0070p0070pp != bppp0070pp) {
                b007000700070ppp = b00700070p0070pp();
                bppp0070pp = 34;
            }
            buffer[writePos] = mode.b0066fff00660066(index + offsetIdx);
            writePos++;
        }

        return new String(buffer, 0, writePos);
    }

    public static int bpp00700070pp() {
        return 0;
    }

    public static int b00700070p0070pp() {
        return 97;
    }
}
