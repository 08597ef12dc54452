/*
 * Reads str one code unit at a time and asks yyyyll for a handler for each unit. That handler
 * turns the unit into a position, which is shifted back by the output index plus firstShift,
 * forward by secondShift, and then wrapped.
 */
package com.dalsalio.TrustDefender.collector;

public class lylyll extends yyllll {
    @Override
    public String b0070007000700070p0070(String str, char firstShift, char secondShift) {
        // One unit is written for each unit read, so the output never outgrows this array.
        int[] units = new int[str.length()];
        lyyyll reader = new lyyyll(str);
        int length = 0;
        while (reader.bp00700070p00700070()) {
            int unit = reader.b007000700070p00700070();
            yyyyll codec = yyyyll.bp0070p007000700070(unit);
            int currentIndex = unit;
            units[length] = codec.b0070pp007000700070((codec.bppp007000700070(currentIndex) - (length + firstShift)) + secondShift);
            length++;
        }
        return new String(units, 0, length);
    }
}
