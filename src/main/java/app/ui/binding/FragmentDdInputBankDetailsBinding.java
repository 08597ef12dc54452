/*
 * Binds the direct-debit bank details form. inflate creates the layout, and bind looks up the next
 * button, the account-number and sort-code fields and three text views before building an
 * immutable holder. bind checks each view in turn and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FragmentDdInputBankDetailsBinding implements ViewBinding {
    public final ButtonPrimary btnNextIbd;
    public final EditText edAccountNum;
    public final EditText edSortCode;
    private final ConstraintLayout rootView;
    public final TextView tvDdInputAccountHolder;
    public final TextView tvDdInputBankDetailsTitle;

    /**
     * The inflater is always told not to attach. When z is true the view is added to viewGroup
     * here, so viewGroup must not be null then.
     */
    public static FragmentDdInputBankDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dd_input_bank_details, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDdInputBankDetailsBinding bind(View view) {
        // i always holds the id of the view being looked up, so the exception names the first
        // missing one. For example, if edSortCode is absent, the chain stops with i equal to
        // R.id.edSortCode.
        int i = R.id.btnNextIBD;
        ButtonPrimary buttonPrimary = (ButtonPrimary) ViewBindings.findChildViewById(view, R.id.btnNextIBD);
        if (buttonPrimary != null) {
            i = R.id.edAccountNum;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edAccountNum);
            if (editText != null) {
                i = R.id.edSortCode;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edSortCode);
                if (editText2 != null) {
                    i = R.id.tv_dd_input_account_holder;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dd_input_account_holder);
                    if (textView != null) {
                        i = R.id.tv_dd_input_bank_details_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dd_input_bank_details_title);
                        if (textView2 != null) {
                            i = R.id.tv_setup_title_ibd;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_setup_title_ibd);
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout without a check.
                                return new FragmentDdInputBankDetailsBinding((ConstraintLayout) view, buttonPrimary, editText, editText2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so instances come only from bind after every required view has been found.
     */
    private FragmentDdInputBankDetailsBinding(ConstraintLayout constraintLayout, ButtonPrimary buttonPrimary, EditText editText, EditText editText2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.btnNextIbd = buttonPrimary;
        this.edAccountNum = editText;
        this.edSortCode = editText2;
        this.tvDdInputAccountHolder = textView;
        this.tvDdInputBankDetailsTitle = textView2;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
