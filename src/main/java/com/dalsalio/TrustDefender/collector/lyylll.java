/*
 * For each code unit of str, takes the handler yyyyll gives for that unit, turns the unit into a
 * position, subtracts the output index plus three times shift, and wraps the result back into a
 * unit.
 */
package com.dalsalio.TrustDefender.collector;

public class lyylll extends lyllll {
    @Override
    public String bp007000700070p0070(String str, char shift) {
        int[] units = new int[str.length()];
        lyyyll reader = new lyyyll(str);
        int length = 0;
        while (reader.bp00700070p00700070()) {
            int firstUnit = reader.b007000700070p00700070();
            yyyyll adapter = yyyyll.bp0070p007000700070(firstUnit);
            units[length] = adapter.b0070pp007000700070(adapter.bppp007000700070(firstUnit) - ((length + shift) + shift + shift));
            length++;
        }
        return new String(units, 0, length);
    }
}
