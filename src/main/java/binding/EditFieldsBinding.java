/*
 * Binds the edit_fields layout, a ConstraintLayout holding six CustomEditText inputs, six
 * MaterialTextView labels and a Flow helper, to public final fields. bind resolves all thirteen
 * ids one after another: inputs first, then labels, then the Flow. The first missing id ends the
 * search with a NullPointerException that names it. inflate builds the view tree, attaches it to a
 * parent only on request, and hands the root to bind, so both entry points produce the same
 * checked binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.CustomEditText;

/**
 * Each binding is created for one root and its references never change afterwards, since every
 * field is final and the constructor is private.
 */
public final class EditFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText firstInput;

  @NonNull
  public final CustomEditText secondInput;

  @NonNull
  public final CustomEditText thirdInput;

  @NonNull
  public final CustomEditText fourthInput;

  @NonNull
  public final CustomEditText fifthInput;

  @NonNull
  public final CustomEditText sixthInput;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  /**
   * Flow is a ConstraintLayout virtual helper; it positions the views it references but is itself
   * a view in the hierarchy, which is why findChildViewById can locate it.
   */
  @NonNull
  public final Flow inputFlow;

  private EditFieldsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomEditText firstInput,
      @NonNull CustomEditText secondInput, @NonNull CustomEditText thirdInput,
      @NonNull CustomEditText fourthInput, @NonNull CustomEditText fifthInput,
      @NonNull CustomEditText sixthInput, @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree,
      @NonNull MaterialTextView labelFour, @NonNull MaterialTextView labelFive,
      @NonNull MaterialTextView labelSix, @NonNull Flow inputFlow) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.inputFlow = inputFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The rootView argument must be the layout's ConstraintLayout root; it is cast only at the end,
   * after all thirteen children are confirmed present.
   */
  @NonNull
  public static EditFieldsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that its last value, the id that failed, is still
    // readable after a break.
    int id;
    // The labelled block acts as a single exit: any break skips straight past the return to the
    // error path, so only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.firstInput;
      CustomEditText firstInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      CustomEditText secondInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      CustomEditText thirdInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      CustomEditText fourthInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifthInput;
      CustomEditText fifthInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.sixthInput;
      CustomEditText sixthInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.labelOne;
      MaterialTextView labelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      MaterialTextView labelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      MaterialTextView labelThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      MaterialTextView labelFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      MaterialTextView labelFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      MaterialTextView labelSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // Checked last, so a layout missing both an input and the Flow reports the input.
      id = R.id.inputFlow;
      Flow inputFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (inputFlow == null) {
        break missingId;
      }

      return new EditFieldsBinding((ConstraintLayout) rootView, firstInput, secondInput, thirdInput,
          fourthInput, fifthInput, sixthInput, labelOne, labelTwo, labelThree, labelFour, labelFive,
          labelSix, inputFlow);
    }
    // Example: if firstInput through fourthInput resolve but fifthInput does not, id equals
    // R.id.fifthInput and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so it gets the parent's layout params; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.edit_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
