/*
 * View binding for the button_pair layout. bind looks up five child views by id under a
 * ConstraintLayout root, fails on the first one absent, and keeps the two buttons and the
 * secondary text as fields. inflate builds the view tree, attaches it on request and hands it to
 * bind, while missing turns an absent id into an exception that names it.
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

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for the layout with a confirm and a cancel button.
 */
public final class ButtonPairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton buttonCancel;
    public final MaterialButton buttonConfirm;
    public final TextView messageText2;

    /**
     * Parameter order is confirm then cancel, the reverse of the field declarations, and bind
     * passes its arguments in exactly that order.
     */
    private ButtonPairBinding(ConstraintLayout root,
                              MaterialButton buttonConfirm,
                              MaterialButton buttonCancel,
                              ImageView icon,
                              TextView messageText,
                              TextView messageText2) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.messageText2 = messageText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.confirmButton;
        MaterialButton buttonConfirm = null;
        buttonConfirm = ViewBindings.findChildViewById(rootView, id);
        if (buttonConfirm == null) {
            throw missing(rootView, id);
        }
        id = R.id.cancelButton;
        MaterialButton buttonCancel = null;
        buttonCancel = ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel == null) {
            throw missing(rootView, id);
        }
        id = R.id.pairIcon;
        ImageView icon = null;
        icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missing(rootView, id);
        }
        id = R.id.pairMessageText;
        TextView messageText = null;
        messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw missing(rootView, id);
        }
        id = R.id.pairSecondaryText;
        TextView messageText2 = null;
        messageText2 = ViewBindings.findChildViewById(rootView, id);
        if (messageText2 == null) {
            throw missing(rootView, id);
        }
        // The root must itself be a ConstraintLayout; any other view type makes this cast throw
        // ClassCastException after all five lookups succeed.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new ButtonPairBinding(root, buttonConfirm, buttonCancel, icon, messageText, messageText2);
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // it without adding the view. Attaching is done by hand only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.button_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns rather than throws the exception, so each check in bind reads as throw
     * missing(rootView, id). The message carries the full resource name from getResourceName.
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
