package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import resources.ResourceIds;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.WarningTextInputLayout;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;

/**
 * Binding for the credit form layout, whose root must be a ConstraintLayout. There is no inflate
 * factory, so callers bind a view that is already inflated. Of the six labels, only the one with
 * id formLabel is kept. The others, like the fields left out of the constructor body, are looked
 * up only so that bind fails when they are missing.
 */
public final class CreditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final TextInputEditText inputSecond;
    @NonNull
    public final TextView label;
    @NonNull
    public final WarningTextInputLayout warningLayoutFirst;
    @NonNull
    public final WarningTextInputLayout warningLayoutSecond;
    @NonNull
    public final ConstraintRadioGroup radioGroup;
    @NonNull
    public final RadioButton radioOption1;
    @NonNull
    public final RadioButton radioOption2;
    @NonNull
    public final RadioButton radioOption3;
    @NonNull
    public final RadioButton radioOption4;
    @NonNull
    public final RadioButton radioOption5;
    @NonNull
    public final RadioButton radioOption6;
    @NonNull
    public final RadioButton radioOption7;
    @NonNull
    public final RadioButton radioOption8;

    /**
     * Parameter order matches the argument list in bind, not the field declaration order. Both
     * must change together when a view is added or removed.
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
        this.radioGroup = radioGroup;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.warningLayoutFirst = warningLayoutFirst;
        this.warningLayoutSecond = warningLayoutSecond;
        this.contentLayout = contentLayout;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
        this.radioOption8 = radioOption8;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditFormBinding bind(@NonNull final View rootView) {
        int id;
        // All 20 lookups must succeed. They run in this fixed order, and the first null leaves id
        // on that view so the message below names it.
        missingId: {
            id = ResourceIds.formRadioGroup;
            // findChildViewById returns a generic type. If a view with this id has a different
            // class, the assignment fails with ClassCastException instead of yielding null.
            final ConstraintRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = ResourceIds.formInputFirst;
            final TextInputEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = ResourceIds.formInputSecond;
            final TextInputEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = ResourceIds.formWarningLayoutFirst;
            final WarningTextInputLayout warningLayoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (warningLayoutFirst == null) {
                break missingId;
            }

            id = ResourceIds.formWarningLayoutSecond;
            final WarningTextInputLayout warningLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (warningLayoutSecond == null) {
                break missingId;
            }

            // contentLayout is a ConstraintLayout found by id inside the root and is separate from
            // rootView.
            id = ResourceIds.formContentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The eight options are found one by one. Nothing here ties any of them to radioGroup.
            id = ResourceIds.formOption1;
            final RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption1 == null) {
                break missingId;
            }

            id = ResourceIds.formOption2;
            final RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption2 == null) {
                break missingId;
            }

            id = ResourceIds.formOption3;
            final RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption3 == null) {
                break missingId;
            }

            id = ResourceIds.formOption4;
            final RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption4 == null) {
                break missingId;
            }

            id = ResourceIds.formOption5;
            final RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption5 == null) {
                break missingId;
            }

            id = ResourceIds.formOption6;
            final RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption6 == null) {
                break missingId;
            }

            id = ResourceIds.formOption7;
            final RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption7 == null) {
                break missingId;
            }

            id = ResourceIds.formOption8;
            final RadioButton radioOption8 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption8 == null) {
                break missingId;
            }

            id = ResourceIds.formLabelFirst;
            final TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            // label sits between labelFirst and labelSecond in the lookup order and is the only
            // label stored.
            id = ResourceIds.formLabel;
            final TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIds.formLabelSecond;
            final TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = ResourceIds.formLabelThird;
            final TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = ResourceIds.formLabelFourth;
            final TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = ResourceIds.formLabelFifth;
            final TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new CreditFormBinding((ConstraintLayout) rootView, radioGroup, inputFirst,
                    inputSecond, warningLayoutFirst, warningLayoutSecond, contentLayout,
                    radioOption1, radioOption2, radioOption3, radioOption4, radioOption5,
                    radioOption6, radioOption7, radioOption8, labelFirst, label, labelSecond,
                    labelThird, labelFourth, labelFifth);
        }
        // Only the first missing id is reported; views after it were never checked.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
