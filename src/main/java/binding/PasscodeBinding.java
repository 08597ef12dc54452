/*
 * Inflates or binds the screen in fragment_enter_application_code, resolving fourteen child views
 * by ID in a fixed order. Locals and constructor parameters carry names unrelated to their views.
 * The constructor moves each value into the field that matches its type: the PasscodeEntryView
 * passed as backButton becomes passcodeEntry, the image button passed as contentSection becomes
 * backButton, and so on. A missing view stops bind at once with a NullPointerException naming its
 * ID; otherwise the root and all looked-up views go to the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.ValidationMaterialButton;

public final class PasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from R.id.entryView.
   */
  @NonNull
  public final PasscodeEntryView passcodeEntry;

  /**
   * Taken from R.id.imageButton.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Taken from R.id.passcodeInput, which holds a MaterialButton.
   */
  @NonNull
  public final MaterialButton continueButton;

  /**
   * Taken from R.id.passcodeEntry.
   */
  @NonNull
  public final ValidationMaterialButton validateButton;

  /**
   * Taken from R.id.spinner.
   */
  @NonNull
  public final LoadingSpinnerView spinner;

  /**
   * Taken from R.id.editText.
   */
  @NonNull
  public final TextInputEditText passcodeInput;

  /**
   * Taken from R.id.inputLayout.
   */
  @NonNull
  public final MaterialTextView inputLayout;

  /**
   * Taken from R.id.errorText, which is a ConstraintLayout rather than a text view.
   */
  @NonNull
  public final ConstraintLayout errorText;

  /**
   * Only eight of the views passed in are kept as fields. The others are required by bind but
   * cannot be reached through this class.
   */
  private PasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull PasscodeEntryView backButton,
      @NonNull AppCompatImageButton contentSection, @NonNull MaterialButton passcodeInput,
      @NonNull ValidationMaterialButton passcodeEntry, @NonNull MaterialTextView spinner,
      @NonNull LoadingSpinnerView subtitleText, @NonNull ConstraintLayout titleText,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView captionText, @NonNull TextInputEditText actionButton,
      @NonNull TextInputLayout divider, @NonNull MaterialTextView inputLayout,
      @NonNull ConstraintLayout errorText) {
    this.rootView = rootView;
    // Each field gets the parameter of its own type, not the one of its name. For example,
    // passcodeEntry gets the parameter called backButton, and spinner gets subtitleText.
    this.passcodeEntry = backButton;
    this.backButton = contentSection;
    this.continueButton = passcodeInput;
    this.validateButton = passcodeEntry;
    this.spinner = subtitleText;
    this.passcodeInput = actionButton;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_enter_application_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Local names do not match the IDs: backButton is the PasscodeEntryView under
      // R.id.entryView, and contentSection is the button under R.id.imageButton.
      id = R.id.entryView;
      PasscodeEntryView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageButton contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.passcodeInput;
      MaterialButton passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      id = R.id.passcodeEntry;
      ValidationMaterialButton passcodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEntry == null) {
        break missingId;
      }

      // This local holds the text view under R.id.messageText. The LoadingSpinnerView under
      // R.id.spinner goes into subtitleText.
      id = R.id.messageText;
      MaterialTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      LoadingSpinnerView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The two inner ConstraintLayouts under R.id.contentLayout and R.id.formLayout must be
      // present but are not stored.
      id = R.id.contentLayout;
      ConstraintLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // actionButton is the TextInputEditText found under R.id.editText.
      id = R.id.editText;
      TextInputEditText actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The inputLayout field is a MaterialTextView. The TextInputLayout is the view under
      // R.id.textInputLayout.
      id = R.id.inputLayout;
      MaterialTextView inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      ConstraintLayout errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because several share a
      // type. hintText and captionText are both MaterialTextView, and so are spinner and
      // inputLayout; titleText and rootLayout are both ConstraintLayout. Swapping two of them
      // would still compile but bind the wrong views.
      return new PasscodeBinding((ConstraintLayout) rootView, backButton, contentSection,
          passcodeInput, passcodeEntry, spinner, subtitleText, titleText, rootLayout, hintText,
          captionText, actionButton, divider, inputLayout, errorText);
    }
    // Example: if R.id.hintText is absent, the eight lookups before it pass and id stays at
    // R.id.hintText when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
