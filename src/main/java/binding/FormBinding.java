/*
 * Binds an already built form view tree, rooted in a ConstraintLayout, to typed fields for two
 * TextInputLayout wrappers and two TextInputEditText inputs. bind checks seven ids in a fixed
 * order, nesting each check inside the previous one, and throws on the first id it cannot find. A
 * FormBinding is therefore only created when all seven views exist, and the caller must supply the
 * root view itself.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.fd.accessplusecs.aqua.R;

public final class FormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout emailWrapper;

    @NonNull
    public final TextInputEditText fieldEmail;

    @NonNull
    public final TextInputEditText fieldMobile;

    @NonNull
    public final TextInputLayout mobileWrapper;

    private FormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull TextInputLayout firstLayout,
            @NonNull TextInputEditText firstInput,
            @NonNull TextInputEditText secondInput,
            @NonNull TextInputLayout secondLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {

        this.rootView = rootView;
        // emailWrapper and fieldEmail come from firstInputLayoutId and firstInputId. fieldMobile
        // and mobileWrapper come from secondInputId and secondLayoutId, so the field order here
        // differs from the lookup order.
        this.emailWrapper = firstLayout;
        this.fieldEmail = firstInput;
        this.fieldMobile = secondInput;
        this.mobileWrapper = secondLayout;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {

        // firstLayoutId names a ConstraintLayout looked up as a descendant of rootView, separate
        // from the root that getRoot returns. id keeps the last id tried so a failure can report
        // it.
        @IdRes int id = R.id.firstLayoutId;
        final ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);

        // Each check guards the next lookup. If formFirstTextId is missing, for example,
        // formSecondTextId is never queried and id still names formFirstTextId.
        if (layout != null) {

            id = R.id.firstInputLayoutId;
            final TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);

            if (firstLayout != null) {

                id = R.id.firstInputId;
                final TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);

                if (firstInput != null) {

                    id = R.id.secondInputId;
                    final TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);

                    if (secondInput != null) {

                        id = R.id.secondLayoutId;
                        final TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);

                        if (secondLayout != null) {

                            id = R.id.formFirstTextId;
                            final TextView firstText = ViewBindings.findChildViewById(rootView, id);

                            if (firstText != null) {

                                id = R.id.formSecondTextId;
                                final TextView secondText = ViewBindings.findChildViewById(rootView, id);

                                // Only reached when all seven lookups succeeded. Casting the root
                                // throws ClassCastException if bind was given a view that is not a
                                // ConstraintLayout.
                                if (secondText != null)
                                    return new FormBinding(
                                            (ConstraintLayout) rootView,
                                            layout,
                                            firstLayout,
                                            firstInput,
                                            secondInput,
                                            secondLayout,
                                            firstText,
                                            secondText
                                    );
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName resolves id to its full
        // resource name so the exception says which view the layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
