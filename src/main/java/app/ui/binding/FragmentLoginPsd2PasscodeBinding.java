/*
 * Binds the fragment_login_psd2_passcode layout and exposes the forgot-passcode and switch-user
 * text views and a PasscodeEntryView. inflate creates the layout and hands the root to bind. bind
 * requires four children, looked up in order, and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.PasscodeEntryView;

public final class FragmentLoginPsd2PasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are declared as TextView, so callers get only TextView methods even though the
   * field names say button.
   */
  @NonNull
  public final TextView forgotPasscodeButton;

  @NonNull
  public final TextView switchUserButton;

  @NonNull
  public final PasscodeEntryView passcodeEntry;

  private FragmentLoginPsd2PasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPasscodeButton, @NonNull TextView switchUserButton,
      @NonNull PasscodeEntryView passcodeEntry, @NonNull TextView passcodeTitle) {
    this.rootView = rootView;
    this.forgotPasscodeButton = forgotPasscodeButton;
    this.switchUserButton = switchUserButton;
    this.passcodeEntry = passcodeEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPsd2PasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_psd2_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPsd2PasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_login_psd2_forgot_passcode;
      TextView forgotPasscodeButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasscodeButton == null) {
        break missingId;
      }

      id = R.id.button_login_psd2_switch_user;
      TextView switchUserButton = ViewBindings.findChildViewById(rootView, id);
      if (switchUserButton == null) {
        break missingId;
      }

      // The view with this id must be a PasscodeEntryView; if it is some other class, the
      // assignment fails with ClassCastException.
      id = R.id.layout_login_psd2_passcode;
      PasscodeEntryView passcodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEntry == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, even though no field exposes it.
      id = R.id.textview_login_psd2_passcode_title;
      TextView passcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (passcodeTitle == null) {
        break missingId;
      }

      return new FragmentLoginPsd2PasscodeBinding((ConstraintLayout) rootView,
          forgotPasscodeButton, switchUserButton, passcodeEntry, passcodeTitle);
    }
    // For example, if only button_login_psd2_switch_user is absent, the first lookup passes, the
    // second breaks, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
