/*
 * Binds the submit layout, whose root is a ScrollView with a submit button, a status icon, a
 * subtitle, message text and a bottom divider. inflate builds the tree and bind checks those five
 * ids in order, throwing on the first one missing. Callers reach the submit button and the message
 * text through fields.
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

public final class SubmitBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * titleText is bound from messageText, the same id that ScrollDetailBinding uses for
     * footerText.
     */
    @NonNull
    public final TextView titleText;

    private SubmitBinding(@NonNull final ScrollView rootView,
            @NonNull final MaterialButton submitButton, @NonNull final ImageView iconView,
            @NonNull final TextView subtitleText, @NonNull final TextView titleText,
            @NonNull final View dividerView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubmitBinding bind(@NonNull final View rootView) {
        // Holds the id of the current lookup, so the throw after the block can name it.
        int id;
        // Any null lookup breaks to the throw. For example, if submitSubtitle is missing, the
        // button and icon were already found, and the exception names submitSubtitle.
        missingId: {
            id = R.id.submitButton;
            final MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.submitSubtitle;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            final View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast to ScrollView. A root of another type throws ClassCastException
            // here, even after all five children were found.
            return new SubmitBinding((ScrollView) rootView, submitButton, iconView,
                    subtitleText, titleText,
                    dividerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubmitBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating detached lets parent supply LayoutParams. Attaching is done only by the
        // addView below.
        final View root = inflater.inflate(R.layout.submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
