package evrevo;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class CalendarStrings {
    public static final int dd_MM_yyyy = R.string.dd_MM_yyyy;

    private CalendarStrings() {
    }
}
