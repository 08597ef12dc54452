/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout, and exposes the employment
 * part of a credit form. That part has a ConstraintRadioGroup with eight employment RadioButtons,
 * two TextInputEditText fields each with a WarningTextInputLayout, a container layout and an error
 * TextView. bind takes the root, checks twenty child ids in a fixed order, and throws on the first
 * one that is absent. The constructor then maps the found views by position onto role-named
 * fields.
 */
package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.WarningTextInputLayout;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;

/**
 * All fields are final and set once in the private constructor, so a binding never changes which
 * views it points to. Holding a binding keeps the whole form tree reachable.
 */
public final class CreditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from formContentLayout, not from an id that matches the field name.
     */
    @NonNull
    public final ConstraintLayout partnerIncomeContainer;
    /**
     * fieldIncomeSelf comes from formInputFirst and fieldIncomePartner from formInputSecond. The
     * two WarningTextInputLayout fields follow the same First/Second pairing: selfIncomeWrapper is
     * formWarningLayoutFirst and partnerIncomeWrapper is formWarningLayoutSecond.
     */
    @NonNull
    public final TextInputEditText fieldIncomeSelf;
    @NonNull
    public final TextInputEditText fieldIncomePartner;
    /**
     * Bound from formLabel, the second of the six label lookups. The other label lookups only have
     * to succeed for bind to return.
     */
    @NonNull
    public final TextView tagErrorEmployment;
    @NonNull
    public final WarningTextInputLayout selfIncomeWrapper;
    @NonNull
    public final WarningTextInputLayout partnerIncomeWrapper;
    @NonNull
    public final ConstraintRadioGroup radioGroupEmployment;
    @NonNull
    public final RadioButton radioFullTime;
    @NonNull
    public final RadioButton radioPartTime;
    @NonNull
    public final RadioButton radioSelfEmployed;
    @NonNull
    public final RadioButton radioUnemployed;
    @NonNull
    public final RadioButton radioRetired;
    @NonNull
    public final RadioButton radioStudent;
    @NonNull
    public final RadioButton radioHomemaker;
    @NonNull
    public final RadioButton radioOtherEmployment;

    /**
     * Parameters arrive in bind's lookup order, while fields are named by role. radioOption1
     * through radioOption8 map one to one, in order, onto radioFullTime through
     * radioOtherEmployment.
     */
    private CreditFormBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintRadioGroup radioGroup,
            @NonNull final TextInputEditText inputFirst,
            @NonNull final TextInputEditText inputSecond,
            @NonNull final WarningTextInputLayout warningLayoutFirst,
            @NonNull final WarningTextInputLayout warningLayoutSecond,
            @NonNull final ConstraintLayout contentLayout, @NonNull final RadioButton radioOption1,
            @NonNull final RadioButton radioOption2, @NonNull final RadioButton radioOption3,
            @NonNull final RadioButton radioOption4, @NonNull final RadioButton radioOption5,
            @NonNull final RadioButton radioOption6, @NonNull final RadioButton radioOption7,
            @NonNull final RadioButton radioOption8, @NonNull final TextView labelFirst,
            @NonNull final TextView label, @NonNull final TextView labelSecond,
            @NonNull final TextView labelThird, @NonNull final TextView labelFourth,
            @NonNull final TextView labelFifth) {
        this.rootView = rootView;
        this.radioGroupEmployment = radioGroup;
        this.fieldIncomeSelf = inputFirst;
        this.fieldIncomePartner = inputSecond;
        this.selfIncomeWrapper = warningLayoutFirst;
        this.partnerIncomeWrapper = warningLayoutSecond;
        this.partnerIncomeContainer = contentLayout;
        this.radioFullTime = radioOption1;
        this.radioPartTime = radioOption2;
        this.radioSelfEmployed = radioOption3;
        this.radioUnemployed = radioOption4;
        this.radioRetired = radioOption5;
        this.radioStudent = radioOption6;
        this.radioHomemaker = radioOption7;
        this.radioOtherEmployment = radioOption8;
        // The error tag is the view passed as label, not the one passed as labelFirst. Swapping
        // those two arguments in bind would bind the wrong TextView without raising any error.
        this.tagErrorEmployment = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditFormBinding bind(@NonNull final View rootView) {
        // Holds the id of the current lookup, so the throw after the block can name whichever view
        // was missing.
        int id;
        // Every lookup must succeed. A null result breaks to the throw below instead of returning
        // a partly filled binding. For example, if radio_retired is absent, the first ten lookups
        // pass, id is left at R.id.radio_retired, and the exception names that id.
        missingId: {
            id = R.id.radio_group_employment;
            // findChildViewById is generic in its return type, so if a view of another class sits
            // under this id, the assignment throws ClassCastException instead of yielding null.
            final ConstraintRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.formInputFirst;
            final TextInputEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = R.id.formInputSecond;
            final TextInputEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = R.id.formWarningLayoutFirst;
            final WarningTextInputLayout warningLayoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (warningLayoutFirst == null) {
                break missingId;
            }

            id = R.id.formWarningLayoutSecond;
            final WarningTextInputLayout warningLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (warningLayoutSecond == null) {
                break missingId;
            }

            id = R.id.formContentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.radio_full_time;
            final RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption1 == null) {
                break missingId;
            }

            id = R.id.radio_part_time;
            final RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption2 == null) {
                break missingId;
            }

            id = R.id.radio_self_employed;
            final RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption3 == null) {
                break missingId;
            }

            id = R.id.radio_unemployed;
            final RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption4 == null) {
                break missingId;
            }

            id = R.id.radio_retired;
            final RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption5 == null) {
                break missingId;
            }

            id = R.id.radio_student;
            final RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption6 == null) {
                break missingId;
            }

            id = R.id.radio_homemaker;
            final RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption7 == null) {
                break missingId;
            }

            id = R.id.radio_other_employment;
            final RadioButton radioOption8 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption8 == null) {
                break missingId;
            }

            id = R.id.formLabelFirst;
            final TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.formLabel;
            final TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.formLabelSecond;
            final TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.formLabelThird;
            final TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.formLabelFourth;
            final TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = R.id.formLabelFifth;
            final TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException here, even after all twenty children were found.
            return new CreditFormBinding((ConstraintLayout) rootView, radioGroup, inputFirst,
                    inputSecond, warningLayoutFirst, warningLayoutSecond, contentLayout,
                    radioOption1, radioOption2, radioOption3, radioOption4, radioOption5,
                    radioOption6, radioOption7, radioOption8, labelFirst, label, labelSecond,
                    labelThird, labelFourth, labelFifth);
        }
        // This line is reached only through a break, so id always holds the lookup that failed.
        // getResourceName reports it in package:type/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
