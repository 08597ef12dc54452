/*
 * Wraps an already inflated form layout. bind looks up 25 child views by id in a fixed order,
 * stops at the first one missing and throws with its resource name, and otherwise builds the
 * binding from all of them. The binding keeps 21 of those views as public fields plus the root;
 * the guideline and three of the five labels must exist but are dropped after the check.
 * Constructor parameter names and field names differ, so the constructor's assignments are the
 * only record of which looked-up view lands in which field. There is no inflate method here, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyCreditFormBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view found under R.id.layoutTitle, not from an id of the same name as this field.
   */
  @NonNull
  public final TextInputLayout firstNameWrapper;

  /**
   * Set from the view found under R.id.firstNameInput.
   */
  @NonNull
  public final TextInputEditText fieldFirstName;

  /**
   * Set from the view found under R.id.secondNameInput.
   */
  @NonNull
  public final TextInputEditText fieldLastName;

  /**
   * Set from the view found under R.id.thirdNameInput.
   */
  @NonNull
  public final TextInputEditText fieldDob;

  /**
   * Set from the view found under R.id.addressLayout.
   */
  @NonNull
  public final TextInputLayout lastNameWrapper;

  /**
   * Set from the view found under R.id.dateLayout.
   */
  @NonNull
  public final TextInputLayout dateOfBirthWrapper;

  @NonNull
  public final ConstraintRadioGroup radioGroupTitle;

  @NonNull
  public final RadioButton radioMr;

  @NonNull
  public final RadioButton radioMrs;

  @NonNull
  public final RadioButton radioMiss;

  @NonNull
  public final RadioButton radioMs;

  @NonNull
  public final RadioButton radioDr;

  @NonNull
  public final RadioButton radioSingle;

  @NonNull
  public final RadioButton radioMarried;

  @NonNull
  public final RadioButton radioLivingTogether;

  @NonNull
  public final RadioButton radioSeparated;

  @NonNull
  public final RadioButton radioDivorced;

  @NonNull
  public final RadioButton radioWidowed;

  /**
   * Set from the view found under R.id.fieldLabel1.
   */
  @NonNull
  public final TextView tagErrorTitle;

  /**
   * Set from the view found under R.id.fieldLabel2.
   */
  @NonNull
  public final TextView tagErrorMarital;

  @NonNull
  public final ConstraintRadioGroup radioGroupMarital;

  /**
   * Private, so bind is the only way to build an instance. dateGuideline and fieldLabel3 to
   * fieldLabel5 are accepted only so the parameter list mirrors the lookups in bind, and none of
   * the four is stored.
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
    this.firstNameWrapper = layoutTitle;
    this.fieldFirstName = firstNameInput;
    this.fieldLastName = secondNameInput;
    this.fieldDob = thirdNameInput;
    this.lastNameWrapper = addressLayout;
    this.dateOfBirthWrapper = dateLayout;
    this.radioGroupTitle = optionsGroup;
    this.radioMr = radioOption1;
    this.radioMrs = radioOption2;
    this.radioMiss = radioOption3;
    this.radioMs = radioOption4;
    this.radioDr = radioOption5;
    this.radioSingle = radioOption6;
    this.radioMarried = radioOption7;
    this.radioLivingTogether = radioOption8;
    this.radioSeparated = radioOption9;
    this.radioDivorced = radioOption10;
    this.radioWidowed = radioOption11;
    this.tagErrorTitle = fieldLabel1;
    this.tagErrorMarital = fieldLabel2;
    this.radioGroupMarital = secondOptionsGroup;
  }

  /**
   * Returns the same view bind was given, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id in id before searching. When a view is missing, the break leaves id
   * naming exactly that view. For example, if radio_mrs is absent, the search stops right after
   * radio_mr, the message names radio_mrs, and the later ids are never looked up.
   */
  @NonNull
  public static ApplyCreditFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all 25 failure checks; control reaches the code
    // after it only when the return inside was skipped.
    missingId: {
      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.secondNameInput;
      TextInputEditText secondNameInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNameInput == null) {
        break missingId;
      }

      id = R.id.thirdNameInput;
      TextInputEditText thirdNameInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameInput == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // The guideline must be present even though the binding never exposes it.
      id = R.id.dateGuideline;
      Guideline dateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dateGuideline == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.radio_group_title;
      ConstraintRadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.radio_mr;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radio_mrs;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.radio_miss;
      RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = R.id.radio_ms;
      RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption4 == null) {
        break missingId;
      }

      id = R.id.radio_dr;
      RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption5 == null) {
        break missingId;
      }

      id = R.id.radio_single;
      RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption6 == null) {
        break missingId;
      }

      id = R.id.radio_married;
      RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption7 == null) {
        break missingId;
      }

      id = R.id.radio_living_together;
      RadioButton radioOption8 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption8 == null) {
        break missingId;
      }

      id = R.id.radio_separated;
      RadioButton radioOption9 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption9 == null) {
        break missingId;
      }

      id = R.id.radio_divorced;
      RadioButton radioOption10 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption10 == null) {
        break missingId;
      }

      id = R.id.radio_widowed;
      RadioButton radioOption11 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption11 == null) {
        break missingId;
      }

      id = R.id.fieldLabel1;
      TextView fieldLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel1 == null) {
        break missingId;
      }

      id = R.id.fieldLabel2;
      TextView fieldLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel2 == null) {
        break missingId;
      }

      // fieldLabel3 to fieldLabel5 are checked for presence only and are not kept.
      id = R.id.fieldLabel3;
      TextView fieldLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel3 == null) {
        break missingId;
      }

      id = R.id.fieldLabel4;
      TextView fieldLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel4 == null) {
        break missingId;
      }

      id = R.id.fieldLabel5;
      TextView fieldLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel5 == null) {
        break missingId;
      }

      id = R.id.radio_group_marital;
      ConstraintRadioGroup secondOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionsGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all lookups have already succeeded.
      return new ApplyCreditFormBinding((ConstraintLayout) rootView, layoutTitle, firstNameInput,
          secondNameInput, thirdNameInput, addressLayout, dateGuideline, dateLayout, optionsGroup,
          radioOption1, radioOption2, radioOption3, radioOption4, radioOption5, radioOption6,
          radioOption7, radioOption8, radioOption9, radioOption10, radioOption11, fieldLabel1,
          fieldLabel2, fieldLabel3, fieldLabel4, fieldLabel5, secondOptionsGroup);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows the missing view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the non-null contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
