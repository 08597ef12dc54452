package common;

/**
 * What a status shows: its text and its icon.
 */
public class StatusDisplay<T, I> {
    public final T text;
    public final I iconRes;

    public StatusDisplay(T text, I iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
