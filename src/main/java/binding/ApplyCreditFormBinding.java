package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.ResourceIds;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the credit application form. All twenty-six looked-up views are required. The date
 * guideline and field labels 3 to 5 are checked but not kept.
 */
public final class ApplyCreditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText secondNameInput;

  @NonNull
  public final TextInputEditText thirdNameInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final ConstraintRadioGroup optionsGroup;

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

  @NonNull
  public final RadioButton radioOption9;

  @NonNull
  public final RadioButton radioOption10;

  @NonNull
  public final RadioButton radioOption11;

  @NonNull
  public final TextView fieldLabel1;

  @NonNull
  public final TextView fieldLabel2;

  @NonNull
  public final ConstraintRadioGroup secondOptionsGroup;

  /**
   * Many parameters share a type: three TextInputEditText, eleven RadioButton and five TextView.
   * Reordering them here, or at the call in bind, compiles but silently swaps views.
   */
  private ApplyCreditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout layoutTitle, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText secondNameInput, @NonNull TextInputEditText thirdNameInput,
      @NonNull TextInputLayout addressLayout, @NonNull Guideline dateGuideline,
      @NonNull TextInputLayout dateLayout, @NonNull ConstraintRadioGroup optionsGroup,
      @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2,
      @NonNull RadioButton radioOption3, @NonNull RadioButton radioOption4,
      @NonNull RadioButton radioOption5, @NonNull RadioButton radioOption6,
      @NonNull RadioButton radioOption7, @NonNull RadioButton radioOption8,
      @NonNull RadioButton radioOption9, @NonNull RadioButton radioOption10,
      @NonNull RadioButton radioOption11, @NonNull TextView fieldLabel1,
      @NonNull TextView fieldLabel2, @NonNull TextView fieldLabel3, @NonNull TextView fieldLabel4,
      @NonNull TextView fieldLabel5, @NonNull ConstraintRadioGroup secondOptionsGroup) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.firstNameInput = firstNameInput;
    this.secondNameInput = secondNameInput;
    this.thirdNameInput = thirdNameInput;
    this.addressLayout = addressLayout;
    this.dateLayout = dateLayout;
    this.optionsGroup = optionsGroup;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.radioOption6 = radioOption6;
    this.radioOption7 = radioOption7;
    this.radioOption8 = radioOption8;
    this.radioOption9 = radioOption9;
    this.radioOption10 = radioOption10;
    this.radioOption11 = radioOption11;
    this.fieldLabel1 = fieldLabel1;
    this.fieldLabel2 = fieldLabel2;
    this.secondOptionsGroup = secondOptionsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCreditFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = ResourceIds.layoutTitle;
      TextInputLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = ResourceIds.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ResourceIds.secondNameInput;
      TextInputEditText secondNameInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNameInput == null) {
        break missingId;
      }

      id = ResourceIds.thirdNameInput;
      TextInputEditText thirdNameInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameInput == null) {
        break missingId;
      }

      id = ResourceIds.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ResourceIds.dateGuideline;
      // The guideline is stored nowhere, but removing it from the layout still makes bind throw.
      Guideline dateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dateGuideline == null) {
        break missingId;
      }

      id = ResourceIds.dateLayout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionsGroup;
      ConstraintRadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      // Each radio button is looked up by its own id, separately from the two groups.
      id = ResourceIds.radioOption1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption3;
      RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption4;
      RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption4 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption5;
      RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption5 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption6;
      RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption6 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption7;
      RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption7 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption8;
      RadioButton radioOption8 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption8 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption9;
      RadioButton radioOption9 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption9 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption10;
      RadioButton radioOption10 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption10 == null) {
        break missingId;
      }

      id = ResourceIds.radioOption11;
      RadioButton radioOption11 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption11 == null) {
        break missingId;
      }

      id = ResourceIds.fieldLabel1;
      TextView fieldLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.fieldLabel2;
      TextView fieldLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel2 == null) {
        break missingId;
      }

      // Labels 3 to 5 are required here even though no field exposes them.
      id = ResourceIds.fieldLabel3;
      TextView fieldLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.fieldLabel4;
      TextView fieldLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel4 == null) {
        break missingId;
      }

      id = ResourceIds.fieldLabel5;
      TextView fieldLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel5 == null) {
        break missingId;
      }

      id = ResourceIds.secondOptionsGroup;
      ConstraintRadioGroup secondOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionsGroup == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since same-typed views
      // are told apart only by position.
      return new ApplyCreditFormBinding((ConstraintLayout) rootView, layoutTitle, firstNameInput,
          secondNameInput, thirdNameInput, addressLayout, dateGuideline, dateLayout, optionsGroup,
          radioOption1, radioOption2, radioOption3, radioOption4, radioOption5, radioOption6,
          radioOption7, radioOption8, radioOption9, radioOption10, radioOption11, fieldLabel1,
          fieldLabel2, fieldLabel3, fieldLabel4, fieldLabel5, secondOptionsGroup);
    }
    // Reached only through a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
