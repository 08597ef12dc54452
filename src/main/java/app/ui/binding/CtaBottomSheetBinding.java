/*
 * Wraps the view tree of the call-to-action bottom sheet layout and gives typed, non-null
 * references to its close, primary and secondary buttons, image, message and title. A caller
 * either calls inflate, which ends in bind, or passes an already inflated root straight to bind.
 * bind looks up each child in a fixed order and throws a NullPointerException naming the first
 * view it cannot find, so any constructed instance holds all six views. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for fragment_cta_bottom_sheet.xml
 */
public final class CtaBottomSheetBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialTextView message;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialTextView title;

    /**
     * Only reached from bind after every lookup has succeeded, so none of the arguments is null
     * here.
     */
    private CtaBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialButton closeButton,
                                  @NonNull ImageView image,
                                  @NonNull MaterialTextView message,
                                  @NonNull MaterialButton primaryButton,
                                  @NonNull MaterialButton secondaryButton,
                                  @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.image = image;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Before each nested lookup, id is set to the id being looked up, so when a lookup returns
     * null the exception names exactly that view. For example, if close_button and image are found
     * but message is not, id holds R.id.message when the throw runs. A root that is not a
     * ConstraintLayout passes all the lookups and then fails on the cast with a
     * ClassCastException.
     */
    @NonNull
    public static CtaBottomSheetBinding bind(@NonNull View rootView) {
        int id = R.id.close_button;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton != null) {
            id = com.fd.accessplusecs.aqua.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, com.fd.accessplusecs.aqua.R.id.image);
            if (image != null) {
                id = com.fd.accessplusecs.aqua.R.id.message;
                MaterialTextView message = ViewBindings.findChildViewById(rootView, com.fd.accessplusecs.aqua.R.id.message);
                if (message != null) {
                    id = R.id.primary_button;
                    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
                    if (primaryButton != null) {
                        id = R.id.secondary_button;
                        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                        if (secondaryButton != null) {
                            id = com.fd.accessplusecs.aqua.R.id.title;
                            MaterialTextView title = ViewBindings.findChildViewById(rootView, com.fd.accessplusecs.aqua.R.id.title);
                            if (title != null) {
                                return new CtaBottomSheetBinding((ConstraintLayout) rootView, closeButton,
                                    image, message, primaryButton, secondaryButton, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static CtaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attach is
        // false, so the returned view is the layout's own root, which bind expects, rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_cta_bottom_sheet, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
