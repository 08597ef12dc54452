/*
 * Binds a card layout whose root is a CardView, exposing its primary and secondary buttons and
 * body text. inflate inflates R.layout.card_action detached, optionally adds it to the parent,
 * then hands the root to bind, which requires four child views in order and throws a
 * NullPointerException naming the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActionBinding implements ViewBinding {
    private final CardView cardRoot;

    public final MaterialButton primaryButton;

    public final TextView bodyText;

    public final MaterialButton secondaryButton;

    /**
     * The icon view is required by bind but not kept.
     */
    private CardActionBinding(CardView cardRoot,
                              MaterialButton primaryButton,
                              TextView bodyText,
                              ImageView iconView,
                              MaterialButton secondaryButton) {
        this.cardRoot = cardRoot;
        this.primaryButton = primaryButton;
        this.bodyText = bodyText;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public CardView getRoot() {
        return cardRoot;
    }

    public static CardActionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.cardBodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.cardIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            return new CardActionBinding((CardView) rootView, primaryButton, bodyText, iconView,
                secondaryButton);
        }
        // getResourceName turns the failing integer ID into its full resource name, so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with attach false and then calling addView keeps bind's argument the CardView root
     * rather than the parent, which LayoutInflater returns when attaching; with attachToParent
     * true, parent must not be null.
     */
    public static CardActionBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
