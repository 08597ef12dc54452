/*
 * Gives typed access to the buttons and text views of a payment details layout. Only bind is
 * provided, so the caller inflates the layout itself and passes in the root view. bind looks up
 * twelve required children by id in a fixed order and either builds the binding or throws, naming
 * the first one that is absent. Three content containers must exist but are not kept, and getRoot
 * returns the view that bind was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * bind is the only path to the private constructor, so every public field is non-null once an
 * instance exists.
 */
public final class PaymentDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only after every child lookup has
     * succeeded.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton cancelPaymentButton;

    public final MaterialButton continueToPaymentButton;

    public final MaterialTextView ddAmount;

    public final MaterialTextView ddChangeHeader;

    public final MaterialTextView ddDueDate;

    public final AppCompatImageButton effectOnDdBackButton;

    public final MaterialTextView paymentDoesAffectDd;

    public final MaterialTextView paymentDoesNotAffectDd;

    public final MaterialTextView selectedPaymentAmount;

    /**
     * effectOnDdLowerContent, effectOnDdMiddleContent and effectOnDdUpperContent are accepted so
     * bind can pass every view it found. None of them is stored, so code that needs them must look
     * them up on the root.
     */
    private PaymentDetailsBinding(ConstraintLayout rootView,
            MaterialButton cancelPaymentButton,
            MaterialButton continueToPaymentButton,
            MaterialTextView ddAmount,
            MaterialTextView ddChangeHeader,
            MaterialTextView ddDueDate,
            AppCompatImageButton effectOnDdBackButton,
            ConstraintLayout effectOnDdLowerContent,
            ConstraintLayout effectOnDdMiddleContent,
            ConstraintLayout effectOnDdUpperContent,
            MaterialTextView paymentDoesAffectDd,
            MaterialTextView paymentDoesNotAffectDd,
            MaterialTextView selectedPaymentAmount) {
        this.rootView = rootView;
        this.cancelPaymentButton = cancelPaymentButton;
        this.continueToPaymentButton = continueToPaymentButton;
        this.ddAmount = ddAmount;
        this.ddChangeHeader = ddChangeHeader;
        this.ddDueDate = ddDueDate;
        this.effectOnDdBackButton = effectOnDdBackButton;
        this.paymentDoesAffectDd = paymentDoesAffectDd;
        this.paymentDoesNotAffectDd = paymentDoesNotAffectDd;
        this.selectedPaymentAmount = selectedPaymentAmount;
    }

    /**
     * Works through the required ids from button_cancel_payment to selected_payment_amount, each
     * nested check running only if the previous view was found. The first failure skips all
     * remaining lookups and falls through to the exception. For example, if dd_due_date is absent,
     * the two buttons, dd_amount and dd_change_header were found, id holds dd_due_date, and the
     * message names that resource. Lookups search the descendants of view, not view itself.
     */
    public static PaymentDetailsBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the value left here when a check
        // fails is the one reported.
        int id = R.id.button_cancel_payment;
        MaterialButton cancelPaymentButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_cancel_payment);
        if (cancelPaymentButton != null) {
            id = R.id.button_continue_to_payment;
            MaterialButton continueToPaymentButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_continue_to_payment);
            if (continueToPaymentButton != null) {
                id = R.id.dd_amount;
                MaterialTextView ddAmount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dd_amount);
                if (ddAmount != null) {
                    id = R.id.dd_change_header;
                    MaterialTextView ddChangeHeader = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dd_change_header);
                    if (ddChangeHeader != null) {
                        id = R.id.dd_due_date;
                        MaterialTextView ddDueDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dd_due_date);
                        if (ddDueDate != null) {
                            id = R.id.effect_on_dd_back_button;
                            AppCompatImageButton effectOnDdBackButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.effect_on_dd_back_button);
                            if (effectOnDdBackButton != null) {
                                id = R.id.effect_on_dd_lower_content;
                                // The three containers are required even though no field holds
                                // them, so removing any one from the layout makes bind throw.
                                ConstraintLayout effectOnDdLowerContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.effect_on_dd_lower_content);
                                if (effectOnDdLowerContent != null) {
                                    id = R.id.effect_on_dd_middle_content;
                                    ConstraintLayout effectOnDdMiddleContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.effect_on_dd_middle_content);
                                    if (effectOnDdMiddleContent != null) {
                                        id = R.id.effect_on_dd_upper_content;
                                        ConstraintLayout effectOnDdUpperContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.effect_on_dd_upper_content);
                                        if (effectOnDdUpperContent != null) {
                                            id = R.id.payment_does_affect_dd;
                                            MaterialTextView paymentDoesAffectDd = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.payment_does_affect_dd);
                                            if (paymentDoesAffectDd != null) {
                                                id = R.id.payment_does_not_affect_dd;
                                                MaterialTextView paymentDoesNotAffectDd = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.payment_does_not_affect_dd);
                                                if (paymentDoesNotAffectDd != null) {
                                                    id = R.id.selected_payment_amount;
                                                    MaterialTextView selectedPaymentAmount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.selected_payment_amount);
                                                    if (selectedPaymentAmount != null) {
                                                        // Reached only after all twelve lookups succeed. A
                                                        // root that is not a ConstraintLayout then throws
                                                        // ClassCastException instead of the missing-view
                                                        // exception.
                                                        return new PaymentDetailsBinding((ConstraintLayout) view, cancelPaymentButton, continueToPaymentButton, ddAmount, ddChangeHeader, ddDueDate, effectOnDdBackButton, effectOnDdLowerContent, effectOnDdMiddleContent, effectOnDdUpperContent, paymentDoesAffectDd, paymentDoesNotAffectDd, selectedPaymentAmount);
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
            }
        }
        // Converts the numeric id of the failed lookup into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers handling a layout mismatch
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
