/*
 * Binds the scroll_detail layout, whose root is a ScrollView, and exposes an action button and
 * four text views. inflate creates the tree and passes its root to bind, which checks nine ids in
 * order and throws on the first one missing. statusIcon, messageText and bottomDivider are the
 * same R.id constants that SubmitBinding looks up, so renaming those ids affects both bindings.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.fd.accessplusecs.aqua.R;

/**
 * Instances come only from bind. Each field is final and set once by the private constructor.
 */
public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * footerText is bound from messageText, not from an id named after the field.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Parameters follow bind's lookup order. Only the root, the action button and four text views
     * are assigned to fields.
     */
    private ScrollDetailBinding(@NonNull final ScrollView rootView,
            @NonNull final MaterialButton actionButton, @NonNull final ImageView iconView,
            @NonNull final TextView captionText, @NonNull final TextView titleText,
            @NonNull final TextView eyebrowText, @NonNull final TextView subtitleText,
            @NonNull final TextView detailText, @NonNull final TextView footerText,
            @NonNull final View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull final View rootView) {
        // Holds the id of the current lookup, so the throw after the block can name the missing
        // view.
        int id;
        // A null lookup breaks straight to the throw. For example, if detailEyebrow is missing,
        // the action button, status icon, caption and title have already been found, and id is
        // left at R.id.detailEyebrow.
        missingId: {
            id = R.id.detailActionButton;
            final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.detailCaption;
            final TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.detailTitle;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailEyebrow;
            final TextView eyebrowText = ViewBindings.findChildViewById(rootView, id);
            if (eyebrowText == null) {
                break missingId;
            }

            id = R.id.detailSubtitle;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailBody;
            final TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.messageText;
            final TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            final View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast to ScrollView. A root of another type throws ClassCastException
            // here, even after every child was found.
            return new ScrollDetailBinding((ScrollView) rootView, actionButton, iconView,
                    captionText, titleText,
                    eyebrowText, subtitleText, detailText, footerText, dividerView);
        }
        // This line is reached only by a break. getResourceName turns the failing id into its
        // package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply LayoutParams without attaching.
        // Attaching happens only through the addView below, and bind then runs on the same root
        // either way.
        final View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
