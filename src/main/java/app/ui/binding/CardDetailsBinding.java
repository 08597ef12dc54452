/*
 * Connects the content_card_details layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up ten child ids one after another and wraps the results
 * in a CardDetailsBinding; the first id missing from the tree stops the search and raises an
 * exception naming it. Callers then read the public fields, and getRoot returns the top-level
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.ui.orion.view_card.CvvButton;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is non-null once construction succeeds.
 */
public final class CardDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final MaterialTextView cardExpiry;
    @NonNull
    public final CvvButton cvvButton;
    @NonNull
    public final MaterialTextView cardName;
    @NonNull
    public final MaterialTextView cardNumber;
    @NonNull
    public final MaterialTextView interestRate;

    /**
     * bind passes in every view it found, but only the root and the five public views are stored.
     * The image views, flow, divider and guideline serve only as presence checks.
     */
    private CardDetailsBinding(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageView bipCircle,
                               @NonNull CvvButton cvvButton,
                               @NonNull MaterialTextView cardExpiry,
                               @NonNull AppCompatImageView cardLogo,
                               @NonNull MaterialTextView cardName,
                               @NonNull MaterialTextView cardNumber,
                               @NonNull Flow detailsFlow,
                               @NonNull View divider,
                               @NonNull Guideline guideline,
                               @NonNull MaterialTextView interestRate) {
        this.root = root;
        this.cvvButton = cvvButton;
        this.cardExpiry = cardExpiry;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.interestRate = interestRate;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while a given parent still supplies layout params. Attaching by hand below keeps bind
        // working on that root.
        View view = inflater.inflate(R.layout.content_card_details, parent, false);
        // Passing attachToParent as true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. When a check fails, control falls out of the
        // nesting with id still set to the view that was not found.
        int id = R.id.bip_circle;
        AppCompatImageView bipCircle = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (bipCircle != null) {
            id = R.id.cardCvv;
            CvvButton cvvButton = (CvvButton) ViewBindings.findChildViewById(view, id);
            if (cvvButton != null) {
                id = R.id.cardExpiry;
                MaterialTextView cardExpiry = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (cardExpiry != null) {
                    id = R.id.cardLogo;
                    AppCompatImageView cardLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (cardLogo != null) {
                        id = R.id.cardName;
                        MaterialTextView cardName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (cardName != null) {
                            id = R.id.cardNumber;
                            MaterialTextView cardNumber = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (cardNumber != null) {
                                id = R.id.detailsFlow;
                                Flow detailsFlow = (Flow) ViewBindings.findChildViewById(view, id);
                                if (detailsFlow != null) {
                                    id = R.id.divider;
                                    // divider is only checked for presence, so it is fetched as a
                                    // plain View with no cast.
                                    View divider = ViewBindings.findChildViewById(view, id);
                                    if (divider != null) {
                                        id = R.id.guideline;
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (guideline != null) {
                                            id = R.id.interestRate;
                                            MaterialTextView interestRate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (interestRate != null) {
                                                // The root must itself be a ConstraintLayout, or
                                                // this cast throws ClassCastException even when all
                                                // children exist.
                                                return new CardDetailsBinding((ConstraintLayout) view,
                                                        bipCircle,
                                                        cvvButton,
                                                        cardExpiry,
                                                        cardLogo,
                                                        cardName,
                                                        cardNumber,
                                                        detailsFlow,
                                                        divider,
                                                        guideline,
                                                        interestRate);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every id through cardLogo is found but cardName is absent, id is
        // R.id.cardName here. The message then ends with that id's full resource name, whose entry
        // part is cardName.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
