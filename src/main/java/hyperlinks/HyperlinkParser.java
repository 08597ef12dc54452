package hyperlinks;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Finds the web addresses in a message and turns them into coloured, tappable links.
 */
public final class HyperlinkParser {

    private HyperlinkParser() {
    }

    public static List<Hyperlink> parse(String text) {
        List<Hyperlink> links = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            links.add(new Hyperlink(matcher.start(), matcher.end(), url));
        }
        return links;
    }

    public static CharSequence linkify(String text, List<Hyperlink> links, int color) {
        SpannableString spannable = new SpannableString(text);
        for (Hyperlink link : links) {
            spannable.setSpan(new URLSpan(link.url), link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
