package labels;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class ResourceIds2 {
    public static final int zeroOccupancy = R.string.zeroOccupancy;
    public static final int zeroPeriod = R.string.zeroPeriod;

    private ResourceIds2() {
    }
}
