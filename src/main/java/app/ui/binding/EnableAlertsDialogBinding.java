/*
 * Gives typed access to the views of the dialog_spend_caps_enable_alerts layout, whose root is a
 * CardView. inflate creates the tree and passes its root to bind. bind requires four children and
 * keeps three: both buttons and the title. bind throws a NullPointerException naming the first
 * child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

public final class EnableAlertsDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton turnOnAlertsButton;

    /**
     * imageView is required by bind but not stored, so callers cannot reach it through this
     * binding.
     */
    private EnableAlertsDialogBinding(@NonNull CardView rootView,
            @NonNull MaterialButton closeButton, @NonNull ImageView imageView,
            @NonNull TextView title, @NonNull MaterialButton turnOnAlertsButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.title = title;
        this.turnOnAlertsButton = turnOnAlertsButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EnableAlertsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the CardView itself rather than the parent.
        // Layout params still come from parent when one is given.
        View root = inflater.inflate(R.layout.dialog_spend_caps_enable_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnableAlertsDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Every lookup sets id before searching. A null result breaks to the throw, which
        // therefore names the lookup that failed and skips the ones after it.
        missingId: {
            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This is the same R class as the import, so the ID is identical to R.id.title.
            id = com.fd.accessplusecs.aqua.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.turn_on_alerts_button;
            MaterialButton turnOnAlertsButton = ViewBindings.findChildViewById(rootView, id);
            if (turnOnAlertsButton == null) {
                break missingId;
            }

            // The root must be a CardView. The cast runs only after all four children are found.
            return new EnableAlertsDialogBinding((CardView) rootView, closeButton, imageView, title,
                    turnOnAlertsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
