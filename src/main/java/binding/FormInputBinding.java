/*
 * Binds an inflated form layout rooted at a ConstraintLayout and exposes its email and password
 * layouts, first and last name inputs, continue button and a title view. bind checks fourteen
 * child IDs in a fixed order and throws a NullPointerException naming the first one absent; only
 * when every lookup succeeds does it cast the root and build the binding. No inflate method is
 * provided, so the caller supplies the inflated root.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;

public final class FormInputBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextInputLayout emailLayout;

    public final MaterialTextView titleText;

    public final TextInputEditText firstNameInput;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout passwordLayout;

    public final MaterialButton continueButton;

    /**
     * Of the fifteen arguments only seven are stored, counting the root; the description,
     * container, tracker, action box, checkbox text, headline and header box are dropped, as is
     * the view bind found under R.id.formTitle.
     */
    private FormInputBinding(ConstraintLayout root,
                             TextView titleText,
                             TextInputLayout emailLayout,
                             MaterialTextView titleLabel,
                             MaterialTextView description,
                             TextInputEditText firstNameInput,
                             TextInputEditText lastNameInput,
                             ConstraintLayout inputContainer,
                             IDCheckTracker checkBox,
                             ConstraintLayout actionBox,
                             TextView checkboxText,
                             TextInputLayout passwordLayout,
                             MaterialButton continueButton,
                             MaterialTextView headline,
                             ConstraintLayout headerBox) {
        this.root = root;
        this.emailLayout = emailLayout;
        // The public titleText field takes titleLabel, the MaterialTextView found under
        // R.id.formLabel, not the TextView parameter named titleText.
        this.titleText = titleLabel;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordLayout = passwordLayout;
        this.continueButton = continueButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each step assigns id before searching, so when the block is left early id names the view
     * that was not found, and the code after the block turns it into a resource name for the
     * message.
     */
    public static FormInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.formTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.formLabel;
            MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.formDescription;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.firstNameInput;
            TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.lastNameInput;
            TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.inputContainer;
            ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }
            // findChildViewById is generic, so the type check happens at this assignment: a view
            // with this ID that is not an IDCheckTracker throws ClassCastException rather than
            // taking the missing-view path.
            id = R.id.idCheckTracker;
            IDCheckTracker checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.actionBox;
            ConstraintLayout actionBox = ViewBindings.findChildViewById(rootView, id);
            if (actionBox == null) {
                break missingId;
            }
            id = R.id.checkboxText;
            TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
            if (checkboxText == null) {
                break missingId;
            }
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.headline;
            MaterialTextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = R.id.headerBox;
            ConstraintLayout headerBox = ViewBindings.findChildViewById(rootView, id);
            if (headerBox == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only here, after all fourteen lookups; a root
            // of another type throws ClassCastException.
            return new FormInputBinding((ConstraintLayout) rootView, titleText, emailLayout,
                titleLabel, description, firstNameInput, lastNameInput, inputContainer,
                checkBox, actionBox, checkboxText, passwordLayout, continueButton, headline,
                headerBox);
        }
        // Reached only through a break: if R.id.passwordLayout is absent, the first ten lookups
        // pass, id holds R.id.passwordLayout, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
