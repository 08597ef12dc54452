package urls;

import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Resolves a link found in a page (an image's address, say) against the page's own address.
 */
public final class UrlResolver {

    private UrlResolver() {
    }

    /**
     * An absolute url is returned as it is; a relative one is resolved against pageUrl. Gives "" when
     * url is empty or neither can be read, never null.
     */
    public static String resolve(String pageUrl, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URI link = new URI(url.trim());
            if (link.isAbsolute() || TextUtils.isEmpty(pageUrl)) {
                return link.isAbsolute() ? link.toString() : "";
            }
            return new URI(pageUrl.trim()).resolve(link).toString();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return "";
        }
    }
}
