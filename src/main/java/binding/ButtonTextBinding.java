/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and exposes its action button
 * and message text. bind looks up seven child views by ID in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names that ID's resource; only when all seven
 * exist does it build the binding. There is no inflate method here, so the caller inflates the
 * layout and passes its root in.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final TextView messageText;

    /**
     * Receives every view bind found but keeps only root, actionButton and messageText; the icon,
     * container, detail, caption and header views are checked for presence and then dropped.
     */
    private ButtonTextBinding(ConstraintLayout root,
                              ImageView iconView,
                              ConstraintLayout container,
                              MaterialButton actionButton,
                              TextView messageText,
                              MaterialTextView detailText,
                              MaterialTextView captionText,
                              ConstraintLayout authBox) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The labeled block acts as an early exit: each failed lookup breaks out with id still holding
     * the ID that failed, so the code after the block reports exactly that one. For example, if
     * R.id.actionButton is missing, the icon and container lookups pass, id is set to
     * R.id.actionButton, and the message names it.
     */
    public static ButtonTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            // The container is found by R.id.actionBox and authBox by
            // R.id.headerBox; the field names differ from the IDs.
            id = R.id.actionBox;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.actionMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.detailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.captionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.headerBox;
            ConstraintLayout authBox = ViewBindings.findChildViewById(rootView, id);
            if (authBox == null) {
                break missingId;
            }
            // The root is cast only after every lookup passes, so a root of another type throws
            // ClassCastException here rather than a missing-view error.
            return new ButtonTextBinding((ConstraintLayout) rootView, iconView, container,
                actionButton, messageText, detailText, captionText, authBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
