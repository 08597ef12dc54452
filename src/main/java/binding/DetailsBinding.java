/*
 * Binds the details_screen layout, rooted at a ScrollView, and exposes an included screen's
 * binding, a content section and several text views. bind first locates the included view and
 * builds its ScreenBinding, then checks eight more child IDs in order; the first one missing stops
 * the lookup and raises a NullPointerException naming that ID. inflate inflates the layout
 * detached, optionally adds it to the parent, and delegates to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding implements ViewBinding {
    private final ScrollView scrollRoot;

    public final ScreenBinding includedBinding;

    public final ConstraintLayout contentLayout;

    public final TextView labelText;

    public final TextView valueText;

    /** Names the decline screen reads: the included screen, the sorry title, the main section. */
    public final ScreenBinding screenLayout;

    public final TextView textSorry;

    public final ConstraintLayout eligibilityRejectedMain;

    /**
     * Three fields are aliases: screenLayout is the same object as includedBinding,
     * eligibilityRejectedMain the same as contentLayout, and textSorry holds the view found under
     * R.id.detailsTitle. The icon, subtitle, footer and divider views are required by bind but not
     * kept.
     */
    private DetailsBinding(ScrollView scrollRoot,
                           ScreenBinding includedBinding,
                           ConstraintLayout contentLayout,
                           ImageView iconView,
                           TextView titleText,
                           TextView subtitleText,
                           TextView labelText,
                           TextView valueText,
                           TextView footerText,
                           View footerDivider) {
        this.scrollRoot = scrollRoot;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.screenLayout = includedBinding;
        this.textSorry = titleText;
        this.eligibilityRejectedMain = contentLayout;
    }

    @Override
    public ScrollView getRoot() {
        return scrollRoot;
    }

    /**
     * The included view is turned into a ScreenBinding as soon as it is found, so that nested
     * binding is built before the remaining IDs are checked, and any exception it raises reaches
     * the caller instead of this method's own message.
     */
    public static DetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.includedScreen;
            View required = ViewBindings.findChildViewById(rootView, id);
            if (required == null) {
                break missingId;
            }
            ScreenBinding includedBinding = ScreenBinding.bind(required);
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.headerIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.detailsTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.detailsSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.bodyText;
            // The labelText field is bound to R.id.bodyText.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.footerLabel;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.bottomDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            // The root cast happens last, so a root that is not a ScrollView fails with
            // ClassCastException only after every child is found.
            return new DetailsBinding((ScrollView) rootView, includedBinding, contentLayout,
                iconView, titleText, subtitleText, labelText, valueText, footerText, footerDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached so bind receives the ScrollView root, not the parent; attachToParent true
     * with a null parent fails at addView.
     */
    public static DetailsBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
