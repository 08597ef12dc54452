/*
 * Binds a form part whose root is a ConstraintLayout and that holds two ConstraintRadioGroups. One
 * group has four dependants options (radio_dependants_0 to radio_dependants_3) and the other has
 * three finance options (better, same and worse). bind checks sixteen child ids in order,
 * including a Guideline, three captions and a divider, and throws naming the first one missing.
 * The found views are then mapped by position onto role-named fields.
 */
package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;

/**
 * The constructor is private and every field is final, so a binding is created only by bind and
 * keeps the same views for its whole life.
 */
public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintRadioGroup radioGroupDependants;
    @NonNull
    public final ConstraintRadioGroup radioGroupFinancial;
    /**
     * The four dependants buttons map radio_dependants_0 to radio_dependants_3, in order, onto
     * radioDependants0 to radioDependants3.
     */
    @NonNull
    public final RadioButton radioDependants0;
    @NonNull
    public final RadioButton radioDependants1;
    @NonNull
    public final RadioButton radioDependants2;
    @NonNull
    public final RadioButton radioDependants3;
    /**
     * The finance buttons map radio_finance_better, radio_finance_same and radio_finance_worse
     * onto these three fields in the same order.
     */
    @NonNull
    public final RadioButton radioFinanceBetter;
    @NonNull
    public final RadioButton radioFinanceSame;
    @NonNull
    public final RadioButton radioFinanceWorse;
    /**
     * The error tags come from the two label lookups: tagErrorFinancialDependants is
     * radioLabelFirst, and tagErrorFinancial is radioLabelSecond.
     */
    @NonNull
    public final TextView tagErrorFinancialDependants;
    @NonNull
    public final TextView tagErrorFinancial;

    /**
     * Parameters arrive in bind's lookup order. radioGroupFirst becomes the dependants group and
     * radioGroupSecond the financial group, so passing them in swapped order would bind each field
     * to the other group without any error.
     */
    private RadioGroupBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintRadioGroup radioGroupFirst,
            @NonNull final ConstraintRadioGroup radioGroupSecond,
            @NonNull final Guideline guideline, @NonNull final RadioButton radioOption1,
            @NonNull final RadioButton radioOption2, @NonNull final RadioButton radioOption3,
            @NonNull final RadioButton radioOption4, @NonNull final RadioButton radioOption5,
            @NonNull final RadioButton radioOption6, @NonNull final RadioButton radioOption7,
            @NonNull final TextView labelFirst, @NonNull final TextView labelSecond,
            @NonNull final TextView captionFirst, @NonNull final TextView captionSecond,
            @NonNull final TextView captionThird, @NonNull final View dividerView) {
        this.rootView = rootView;
        this.radioGroupDependants = radioGroupFirst;
        this.radioGroupFinancial = radioGroupSecond;
        this.radioDependants0 = radioOption1;
        this.radioDependants1 = radioOption2;
        this.radioDependants2 = radioOption3;
        this.radioDependants3 = radioOption4;
        this.radioFinanceBetter = radioOption5;
        this.radioFinanceSame = radioOption6;
        this.radioFinanceWorse = radioOption7;
        this.tagErrorFinancialDependants = labelFirst;
        this.tagErrorFinancial = labelSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull final View rootView) {
        // Holds the id of the current lookup, so the throw after the block can name the view that
        // was missing.
        int id;
        // Any null lookup breaks to the throw. For example, if radio_finance_same is missing, the
        // eight lookups before it pass, id is left at R.id.radio_finance_same, and the exception
        // names that id. If several ids are missing, only the earliest in this order is reported.
        missingId: {
            id = R.id.radio_group_dependants;
            final ConstraintRadioGroup radioGroupFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupFirst == null) {
                break missingId;
            }

            id = R.id.radio_group_financial;
            final ConstraintRadioGroup radioGroupSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSecond == null) {
                break missingId;
            }

            id = R.id.radioGuideline;
            // The Guideline is looked up like any other child, and its absence fails bind in the
            // same way.
            final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.radio_dependants_0;
            final RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption1 == null) {
                break missingId;
            }

            id = R.id.radio_dependants_1;
            final RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption2 == null) {
                break missingId;
            }

            id = R.id.radio_dependants_2;
            final RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption3 == null) {
                break missingId;
            }

            id = R.id.radio_dependants_3;
            final RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption4 == null) {
                break missingId;
            }

            id = R.id.radio_finance_better;
            final RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption5 == null) {
                break missingId;
            }

            id = R.id.radio_finance_same;
            final RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption6 == null) {
                break missingId;
            }

            id = R.id.radio_finance_worse;
            final RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption7 == null) {
                break missingId;
            }

            id = R.id.radioLabelFirst;
            final TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.radioLabelSecond;
            final TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.radioCaption1;
            final TextView captionFirst = ViewBindings.findChildViewById(rootView, id);
            if (captionFirst == null) {
                break missingId;
            }

            id = R.id.radioCaption2;
            final TextView captionSecond = ViewBindings.findChildViewById(rootView, id);
            if (captionSecond == null) {
                break missingId;
            }

            id = R.id.radioCaption3;
            final TextView captionThird = ViewBindings.findChildViewById(rootView, id);
            if (captionThird == null) {
                break missingId;
            }

            id = R.id.radioDivider;
            final View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException here, even after all sixteen children were found.
            return new RadioGroupBinding((ConstraintLayout) rootView, radioGroupFirst,
                    radioGroupSecond, guideline, radioOption1, radioOption2, radioOption3,
                    radioOption4, radioOption5,
                    radioOption6, radioOption7, labelFirst, labelSecond, captionFirst,
                    captionSecond, captionThird, dividerView);
        }
        // This line is reached only through a break, so id always holds the failed lookup.
        // getResourceName formats it as package:type/entry.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
