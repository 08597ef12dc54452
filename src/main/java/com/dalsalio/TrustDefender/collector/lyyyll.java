/*
 * Walks a string one UTF-16 code unit at a time. Callers check bp00700070p00700070 before each
 * call to b007000700070p00700070, which returns the unit at the cursor and then advances it.
 */
package com.dalsalio.TrustDefender.collector;

public final class lyyyll {
    /**
     * UTF-16 surrogate bounds: 0xD800 starts high surrogates, 0xDC00 starts low ones, 0xE000 ends
     * them.
     */
    public static final int b00700070p00700070p = 55296;
    public static final int b0070p007000700070p = 56320;
    public static final int bpp007000700070p = 56320;
    public static final int bp0070007000700070p = 57344;
    private int bp0070p00700070p;
    private final int b0070pp00700070p;
    private final String bppp00700070p;

    public lyyyll(String text) {
        this.bppp00700070p = text;
        this.b0070pp00700070p = text.length();
    }

    public int b007000700070p00700070() {
        String str = this.bppp00700070p;
        int i = this.bp0070p00700070p;
        this.bp0070p00700070p = i + 1;
        // The mask gives 0..65535, and a surrogate pair comes back as two separate units.
        return str.charAt(i) & 65535;
    }

    public boolean bp00700070p00700070() {
        return this.bp0070p00700070p < this.b0070pp00700070p;
    }
}
