/*
 * Binds a layout rooted at a ScrollView that holds a close icon, an info icon and a WebView. bind
 * requires those three children in that order, throwing a NullPointerException that names the
 * first missing ID, and then uses the root itself as the scroll view.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageWebBinding implements ViewBinding {
    private final ScrollView scrollRoot;

    public final ImageView closeIcon;

    public final ImageView infoIcon;

    public final WebView contentWebView;

    public final ScrollView webContentScroll;

    /**
     * bind is the only caller, so scrollRoot and scrollView are always the same object and the two
     * accessors are interchangeable.
     */
    private ImageWebBinding(ScrollView scrollRoot,
                            ImageView closeIcon,
                            ImageView infoIcon,
                            WebView contentWebView,
                            ScrollView scrollView) {
        this.scrollRoot = scrollRoot;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.contentWebView = contentWebView;
        this.webContentScroll = scrollView;
    }

    @Override
    public ScrollView getRoot() {
        return scrollRoot;
    }

    /**
     * No inflate method exists; ScrollFormBinding also calls this on a nested view, which must
     * itself be a ScrollView.
     */
    public static ImageWebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.contentWebView;
            WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }
            // The scroll view is the root itself, never a child lookup, so webContentScroll and
            // getRoot() return the same object. A root that is not a ScrollView throws
            // ClassCastException.
            ScrollView scrollRoot = (ScrollView) rootView;
            ScrollView scrollView = scrollRoot;
            return new ImageWebBinding(scrollRoot, closeIcon, infoIcon, contentWebView,
                    scrollView);
        }
        // getResourceName returns the package-qualified name, so a missing info icon yields a
        // message ending in id/infoIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
