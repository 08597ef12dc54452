package labels;

import com.fd.accessplusecs.aqua.R;

/** Plurals used under this name; each field is the app resource constant it stands for. */
public final class PluralIds {
    public static final int months = R.plurals.months;
    public static final int years = R.plurals.years;

    private PluralIds() {
    }
}
