/*
 * Holds typed references into a card_screen view tree whose root is a CardView. inflate builds the
 * tree and passes its root to bind. bind checks nine child ids in a fixed order, and either builds
 * the holder or throws an exception naming the first id it could not find. Callers reach the save
 * and cancel buttons, the scroll view and the divider through public final fields, and reach the
 * root through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field
 * refers to a view found under the same root.
 */
public final class CardScreenBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Parameters arrive in bind's lookup order. Only the root and four of the views are assigned
     * to fields. The other views only have to be found for bind to return.
     */
    private CardScreenBinding(@NonNull final CardView rootView,
            @NonNull final MaterialButton saveButton, @NonNull final ScrollView scrollView,
            @NonNull final ImageView logoView, @NonNull final View dividerView,
            @NonNull final MaterialTextView titleText, @NonNull final TextView detailText,
            @NonNull final MaterialButton cancelButton,
            @NonNull final MaterialTextView noteText, @NonNull final View footerView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardScreenBinding bind(@NonNull final View rootView) {
        // id is declared outside the labeled block, so after any break it still holds the id whose
        // lookup returned null. It is reassigned before each lookup.
        int id;
        // The labeled block works as a single-exit guard: each failed lookup breaks to the error
        // path, and the return is reached only when all nine views were found. Lookups run in a
        // fixed order, so if cardLogo and cardNote are both absent, only cardLogo is reported.
        missingId: {
            id = R.id.cardSaveButton;
            final MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cardScrollView;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.cardLogo;
            final ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.cardDivider;
            final View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardDetail;
            final TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.cardCancelButton;
            final MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cardNote;
            final MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.cardFooter;
            final View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast assumes the bound root is a CardView. A root of another type throws
            // ClassCastException here, even after every child was found.
            return new CardScreenBinding((CardView) rootView, saveButton, scrollView, logoView,
                    dividerView, titleText, detailText, cancelButton, noteText, footerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the layout id rather than an integer. The local String may share the label's name
        // because Java keeps labels and variables in separate namespaces.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardScreenBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply LayoutParams for the new
        // root. Adding the root to parent is left to the explicit addView below.
        final View root = inflater.inflate(R.layout.card_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so its lookups see the same tree whether or not the root was
        // added to parent.
        return bind(root);
    }
}
