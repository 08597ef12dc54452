/*
 * View binding for the loading_spinner layout. bind requires six child views under a
 * ConstraintLayout root, throws on the first absent id, and keeps the spinner, the message text
 * and the submit button. LoadingSpinnerView is found by id like any other view. inflate builds the
 * tree and passes it to bind, and missing turns an absent id into a NullPointerException that
 * names it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for the loading spinner layout.
 */
public final class LoadingSpinnerBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final LoadingSpinnerView spinner;
    public final TextView messageText;
    public final MaterialButton submitButton;

    /**
     * submitButton comes first in the parameter list even though spinner is declared first as a
     * field; bind passes its arguments in parameter order.
     */
    private LoadingSpinnerBinding2(ConstraintLayout root,
                                   MaterialButton submitButton,
                                   LoadingSpinnerView spinner,
                                   ImageView statusImage,
                                   TextView messageText,
                                   View bottomDivider,
                                   TextView footnoteText) {
        this.root = root;
        this.spinner = spinner;
        this.messageText = messageText;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingSpinnerBinding2 bind(@NonNull View rootView) {
        int id;
        // submitButton is looked up first, so it is the id reported when several views are absent.
        id = R.id.submitButton;
        MaterialButton submitButton = null;
        submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.loadingSpinner;
        // The lookup result is cast to LoadingSpinnerView on assignment, so a view with this id of
        // another class throws ClassCastException.
        LoadingSpinnerView spinner = null;
        spinner = ViewBindings.findChildViewById(rootView, id);
        if (spinner == null) {
            throw missing(rootView, id);
        }
        id = R.id.statusImage;
        ImageView statusImage = null;
        statusImage = ViewBindings.findChildViewById(rootView, id);
        if (statusImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.messageText;
        TextView messageText = null;
        messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw missing(rootView, id);
        }
        id = R.id.bottomDivider;
        View bottomDivider = null;
        bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) {
            throw missing(rootView, id);
        }
        id = R.id.footnoteText;
        TextView footnoteText = null;
        footnoteText = ViewBindings.findChildViewById(rootView, id);
        if (footnoteText == null) {
            throw missing(rootView, id);
        }
        // The cast runs after all six lookups succeed; a root that is not a ConstraintLayout
        // throws here.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new LoadingSpinnerBinding2(root, submitButton, spinner, statusImage, messageText, bottomDivider, footnoteText);
    }

    @NonNull
    public static LoadingSpinnerBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. The view is added by hand
        // when attachToParent is true, and a null parent then throws NullPointerException in
        // addView.
        View root = inflater.inflate(R.layout.loading_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returned rather than thrown, so each check in bind reads as throw missing(rootView, id).
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
