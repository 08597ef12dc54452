package resources;

import com.fd.accessplusecs.aqua.R;

/** Styleable attributes used under this name; each field is the app resource constant it stands for. */
public final class Styleables {
    public static final int[] PasscodeEntryView = R.styleable.PasscodeEntryView;
    public static final int PasscodeEntryView_animated = R.styleable.PasscodeEntryView_animated;
    public static final int PasscodeEntryView_digitCount = R.styleable.PasscodeEntryView_digitCount;
    public static final int PasscodeEntryView_fieldBackground = R.styleable.PasscodeEntryView_fieldBackground;
    public static final int PasscodeEntryView_firstDigit = R.styleable.PasscodeEntryView_firstDigit;
    public static final int PasscodeEntryView_horizontalLabels = R.styleable.PasscodeEntryView_horizontalLabels;
    public static final int PasscodeEntryView_showLabels = R.styleable.PasscodeEntryView_showLabels;
    public static final int PasscodeEntryView_startDisabled = R.styleable.PasscodeEntryView_startDisabled;
    public static final int PasscodeEntryView_textColor = R.styleable.PasscodeEntryView_textColor;

    private Styleables() {
    }
}
