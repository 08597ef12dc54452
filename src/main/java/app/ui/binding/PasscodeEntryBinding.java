/*
 * Binds the layout_passcode_entry layout to twelve typed fields: six TextInputEditText digit boxes
 * and six TextInputLayout fields, each set numbered 1 to 6. inflate builds the view tree and hands
 * its root to bind. bind looks up every view by ID in a fixed order and either returns a binding
 * holding all of them or throws, naming the first ID it could not find. Instances are only created
 * through bind, since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasscodeEntryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText passcodeDigit1;

  @NonNull
  public final TextInputEditText passcodeDigit2;

  @NonNull
  public final TextInputEditText passcodeDigit3;

  @NonNull
  public final TextInputEditText passcodeDigit4;

  @NonNull
  public final TextInputEditText passcodeDigit5;

  @NonNull
  public final TextInputEditText passcodeDigit6;

  @NonNull
  public final TextInputLayout passcodeLayout1;

  @NonNull
  public final TextInputLayout passcodeLayout2;

  @NonNull
  public final TextInputLayout passcodeLayout3;

  @NonNull
  public final TextInputLayout passcodeLayout4;

  @NonNull
  public final TextInputLayout passcodeLayout5;

  @NonNull
  public final TextInputLayout passcodeLayout6;

  /**
   * Receives only views that bind already found, so every field is non-null once construction
   * completes.
   */
  private PasscodeEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText passcodeDigit1, @NonNull TextInputEditText passcodeDigit2,
      @NonNull TextInputEditText passcodeDigit3, @NonNull TextInputEditText passcodeDigit4,
      @NonNull TextInputEditText passcodeDigit5, @NonNull TextInputEditText passcodeDigit6,
      @NonNull TextInputLayout passcodeLayout1, @NonNull TextInputLayout passcodeLayout2,
      @NonNull TextInputLayout passcodeLayout3, @NonNull TextInputLayout passcodeLayout4,
      @NonNull TextInputLayout passcodeLayout5, @NonNull TextInputLayout passcodeLayout6) {
    this.rootView = rootView;
    this.passcodeDigit1 = passcodeDigit1;
    this.passcodeDigit2 = passcodeDigit2;
    this.passcodeDigit3 = passcodeDigit3;
    this.passcodeDigit4 = passcodeDigit4;
    this.passcodeDigit5 = passcodeDigit5;
    this.passcodeDigit6 = passcodeDigit6;
    this.passcodeLayout1 = passcodeLayout1;
    this.passcodeLayout2 = passcodeLayout2;
    this.passcodeLayout3 = passcodeLayout3;
    this.passcodeLayout4 = passcodeLayout4;
    this.passcodeLayout5 = passcodeLayout5;
    this.passcodeLayout6 = passcodeLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the returned root as the inflated layout
    // itself. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_passcode_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves it holding the ID of
    // the missing view. For example, if edittext_passcode_3 is absent, the first two lookups
    // succeed and the third breaks out. Digits 4 to 6 and all layouts are never searched, and the
    // message names edittext_passcode_3.
    missingId: {
      id = R.id.edittext_passcode_1;
      TextInputEditText passcodeDigit1 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeDigit1 == null) {
        break missingId;
      }

      id = R.id.edittext_passcode_2;
      TextInputEditText passcodeDigit2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeDigit2 == null) {
        break missingId;
      }

      id = R.id.edittext_passcode_3;
      TextInputEditText passcodeDigit3 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeDigit3 == null) {
        break missingId;
      }

      id = R.id.edittext_passcode_4;
      TextInputEditText passcodeDigit4 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeDigit4 == null) {
        break missingId;
      }

      id = R.id.edittext_passcode_5;
      TextInputEditText passcodeDigit5 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeDigit5 == null) {
        break missingId;
      }

      id = R.id.edittext_passcode_6;
      TextInputEditText passcodeDigit6 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeDigit6 == null) {
        break missingId;
      }

      // Layouts are checked only after all six digit fields. If a digit field and a layout are
      // both missing, the digit field is the one reported.
      id = R.id.textinputlayout_passcode_1;
      TextInputLayout passcodeLayout1 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout1 == null) {
        break missingId;
      }

      id = R.id.textinputlayout_passcode_2;
      TextInputLayout passcodeLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout2 == null) {
        break missingId;
      }

      id = R.id.textinputlayout_passcode_3;
      TextInputLayout passcodeLayout3 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout3 == null) {
        break missingId;
      }

      id = R.id.textinputlayout_passcode_4;
      TextInputLayout passcodeLayout4 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout4 == null) {
        break missingId;
      }

      id = R.id.textinputlayout_passcode_5;
      TextInputLayout passcodeLayout5 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout5 == null) {
        break missingId;
      }

      id = R.id.textinputlayout_passcode_6;
      TextInputLayout passcodeLayout6 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new PasscodeEntryBinding((ConstraintLayout) rootView, passcodeDigit1, passcodeDigit2,
          passcodeDigit3, passcodeDigit4, passcodeDigit5, passcodeDigit6, passcodeLayout1,
          passcodeLayout2, passcodeLayout3, passcodeLayout4, passcodeLayout5, passcodeLayout6);
    }
    // getResourceName gives the full package, type and entry name, so the message identifies the
    // missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
