/*
 * Wraps a payment dialog layout whose root is a CardView and exposes its close button, explanation
 * text, extra-info text and set-up-or-view button as fields. bind looks up six required children
 * in a fixed order and builds the binding only when all of them are found. inflate inflates the
 * layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentDialogAllPaidBinding
implements ViewBinding {
    private final CardView rootView;
    public final MaterialButton closeButton;
    public final MaterialTextView explanationView;
    public final MaterialTextView extraInfoView;
    public final MaterialButton setupOrViewDirectDebitButton;

    private PaymentDialogAllPaidBinding(CardView rootView, MaterialButton closeButton, MaterialTextView explanation, MaterialTextView extraInfo, ImageView icon, MaterialButton setupOrViewDirectDebitButton, MaterialTextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.explanationView = explanation;
        this.extraInfoView = extraInfo;
        this.setupOrViewDirectDebitButton = setupOrViewDirectDebitButton;
    }

    public static PaymentDialogAllPaidBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.close_button;
        // Each lookup runs only after the previous one succeeded, and id is moved forward first,
        // so after a miss it names the first absent view. For example, with no extraInfo child the
        // message ends with that id's resource name.
        MaterialButton closeButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.close_button);
        if (closeButton != null) {
            id = R.id.explanation;
            MaterialTextView explanation = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.explanation);
            if (explanation != null) {
                id = R.id.extraInfo;
                MaterialTextView extraInfo = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.extraInfo);
                if (extraInfo != null) {
                    id = com.fd.accessplusecs.aqua.R.id.icon;
                    ImageView icon = (ImageView)ViewBindings.findChildViewById(view, com.fd.accessplusecs.aqua.R.id.icon);
                    if (icon != null) {
                        id = R.id.setup_or_view_direct_debit_button;
                        MaterialButton setupOrViewDirectDebitButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.setup_or_view_direct_debit_button);
                        if (setupOrViewDirectDebitButton != null) {
                            id = com.fd.accessplusecs.aqua.R.id.title;
                            MaterialTextView title = (MaterialTextView)ViewBindings.findChildViewById(view, com.fd.accessplusecs.aqua.R.id.title);
                            if (title != null) {
                                // The root is cast to CardView, so a layout with a different root
                                // type throws ClassCastException here.
                                return new PaymentDialogAllPaidBinding((CardView)view, closeButton, explanation, extraInfo, icon, setupOrViewDirectDebitButton, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, so the message points
        // at the exact missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PaymentDialogAllPaidBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards. When
        // attachToParent is true the parent must not be null, or addView throws
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.payment_dialog_all_paid, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return PaymentDialogAllPaidBinding.bind(view);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
