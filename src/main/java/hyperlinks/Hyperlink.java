package hyperlinks;

/**
 * A web address found in a message: where it starts and ends in the text, and its URL.
 */
public class Hyperlink {
    public final int start;
    public final int end;
    public final String url;

    public Hyperlink(int start, int end, String url) {
        this.start = start;
        this.end = end;
        this.url = url;
    }
}
