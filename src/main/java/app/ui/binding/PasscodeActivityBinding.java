/*
 * View binding for the passcode sign-in screen. inflate and inflateInto build the layout,
 * optionally attach it, and pass the root to bind. bind requires thirteen child views plus the
 * root itself, and throws NullPointerException naming the first absent child. Otherwise the
 * binding keeps the buttons, fingerprint image, entry view, both progress bars, biometrics text
 * and touch interceptor. It exposes the root both through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.PasscodeEntryView;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class PasscodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonPasscodeForgotCode;

  @NonNull
  public final ImageView buttonPasscodeHelp;

  @NonNull
  public final ButtonPrimary buttonPasscodePsd2LogIn;

  @NonNull
  public final TextView buttonPasscodeSwitchUser;

  /**
   * Same object that getRoot returns: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imagePasscodeFingerprint;

  @NonNull
  public final PasscodeEntryView layoutPasscodeInput;

  @NonNull
  public final ProgressBar progressbarPasscodeDigits;

  @NonNull
  public final ProgressBar progressbarPasscodeSignin;

  @NonNull
  public final TextView textviewPasscodeBiometrics;

  @NonNull
  public final View viewPasscodeTouchInterceptor;

  /**
   * The logo, footer layout and hint text are passed in but not stored. contentLayout comes after
   * the progress bars in the parameter list, matching bind's call rather than the field order.
   */
  private PasscodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonPasscodeForgotCode, @NonNull ImageView buttonPasscodeHelp,
      @NonNull ButtonPrimary buttonPasscodePsd2LogIn, @NonNull TextView buttonPasscodeSwitchUser,
      @NonNull ImageView imagePasscodeFingerprint, @NonNull ImageView imageviewPasscodeLogo,
      @NonNull PasscodeEntryView layoutPasscodeInput, @NonNull LinearLayout llFooterPasscode,
      @NonNull ProgressBar progressbarPasscodeDigits, @NonNull ProgressBar progressbarPasscodeSignin,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textviewPasscodeBiometrics,
      @NonNull TextView textviewPasscodeHint, @NonNull View viewPasscodeTouchInterceptor) {
    this.rootView = rootView;
    this.buttonPasscodeForgotCode = buttonPasscodeForgotCode;
    this.buttonPasscodeHelp = buttonPasscodeHelp;
    this.buttonPasscodePsd2LogIn = buttonPasscodePsd2LogIn;
    this.buttonPasscodeSwitchUser = buttonPasscodeSwitchUser;
    this.contentLayout = contentLayout;
    this.imagePasscodeFingerprint = imagePasscodeFingerprint;
    this.layoutPasscodeInput = layoutPasscodeInput;
    this.progressbarPasscodeDigits = progressbarPasscodeDigits;
    this.progressbarPasscodeSignin = progressbarPasscodeSignin;
    this.textviewPasscodeBiometrics = textviewPasscodeBiometrics;
    this.viewPasscodeTouchInterceptor = viewPasscodeTouchInterceptor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout parameters for the root, and nothing is
    // attached.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static PasscodeActivityBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static PasscodeActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the error path can name it.
    int id;
    missingId: {
      id = R.id.button_passcode_forgot_code;
      TextView buttonPasscodeForgotCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasscodeForgotCode == null) {
        break missingId;
      }

      id = R.id.button_passcode_help;
      ImageView buttonPasscodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasscodeHelp == null) {
        break missingId;
      }

      // This login button must be a ButtonPrimary. Any other view class under this ID fails the
      // assignment with ClassCastException.
      id = R.id.button_passcode_psd2_log_in;
      ButtonPrimary buttonPasscodePsd2LogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasscodePsd2LogIn == null) {
        break missingId;
      }

      id = R.id.button_passcode_switch_user;
      TextView buttonPasscodeSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasscodeSwitchUser == null) {
        break missingId;
      }

      id = R.id.image_passcode_fingerprint;
      ImageView imagePasscodeFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imagePasscodeFingerprint == null) {
        break missingId;
      }

      id = R.id.imageview_passcode_logo;
      ImageView imageviewPasscodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPasscodeLogo == null) {
        break missingId;
      }

      id = R.id.layout_passcode_input;
      PasscodeEntryView layoutPasscodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasscodeInput == null) {
        break missingId;
      }

      // The footer must exist, but no field keeps it.
      id = R.id.ll_footer_passcode;
      LinearLayout llFooterPasscode = ViewBindings.findChildViewById(rootView, id);
      if (llFooterPasscode == null) {
        break missingId;
      }

      id = R.id.progressbar_passcode_digits;
      ProgressBar progressbarPasscodeDigits = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPasscodeDigits == null) {
        break missingId;
      }

      id = R.id.progressbar_passcode_signin;
      ProgressBar progressbarPasscodeSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPasscodeSignin == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so id is not updated here. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, after ten checks have passed and
      // before the last three run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textview_passcode_biometrics;
      TextView textviewPasscodeBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (textviewPasscodeBiometrics == null) {
        break missingId;
      }

      id = R.id.textview_passcode_hint;
      TextView textviewPasscodeHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewPasscodeHint == null) {
        break missingId;
      }

      // The touch interceptor is the last required view; once it is found, the binding is
      // constructed.
      id = R.id.view_passcode_touch_interceptor;
      View viewPasscodeTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (viewPasscodeTouchInterceptor == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout slots.
      return new PasscodeActivityBinding(contentLayout, buttonPasscodeForgotCode,
          buttonPasscodeHelp, buttonPasscodePsd2LogIn, buttonPasscodeSwitchUser,
          imagePasscodeFingerprint, imageviewPasscodeLogo, layoutPasscodeInput, llFooterPasscode,
          progressbarPasscodeDigits, progressbarPasscodeSignin, contentLayout,
          textviewPasscodeBiometrics, textviewPasscodeHint, viewPasscodeTouchInterceptor);
    }
    // Reached only through a break, so id is the first child ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
