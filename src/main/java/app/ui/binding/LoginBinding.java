/*
 * Typed view holder for the activity_login layout: username and password inputs, a login button,
 * forgot-password and register-account text views, a help image and a touch interceptor view, all
 * under a ConstraintLayout root. The one-argument inflate is for callers with no parent and
 * delegates to the three-argument form, which inflates the layout and hands its root to bind. bind
 * checks eleven child ids in a fixed order and throws a NullPointerException naming the first
 * missing one, then builds the holder. loginLayout is the root itself, so it and getRoot() return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ButtonPrimary loginButton;

  @NonNull
  public final TextView registerAccountText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final View touchInterceptor;

  /**
   * The forgot-username text, logo and both TextInputLayout wrappers are required by bind but not
   * kept in fields, so they can only be reached again through getRoot().
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgotPasswordText,
      @NonNull TextView forgotUsernameText, @NonNull ImageView helpImage,
      @NonNull ButtonPrimary loginButton, @NonNull TextView registerAccountText,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText usernameInput,
      @NonNull ImageView logo, @NonNull ConstraintLayout loginLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout usernameLayout,
      @NonNull View touchInterceptor) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
    this.helpImage = helpImage;
    this.loginButton = loginButton;
    this.registerAccountText = registerAccountText;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.loginLayout = loginLayout;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot() into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the call returns the layout root itself; it joins parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this labelled block leaves id naming the
    // view the layout is missing and skips construction.
    missingId: {
      id = R.id.button_login_forgot_password;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.button_login_forgot_username;
      TextView forgotUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameText == null) {
        break missingId;
      }

      id = R.id.button_login_help;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.button_login_log_in;
      ButtonPrimary loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.button_login_register_account;
      TextView registerAccountText = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountText == null) {
        break missingId;
      }

      id = R.id.edittext_login_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edittext_login_username;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.imageview_login_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Cast from the root instead of searched as a child, so this step never takes the missing-id
      // path; a root of another type throws ClassCastException here.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      id = R.id.textinputlayout_login_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.textinputlayout_login_username;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The last required child; once it is found, all eleven lookups have succeeded and the
      // constructor receives only non-null views.
      id = R.id.view_login_touch_interceptor;
      View touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again as loginLayout, so both fields refer to
      // the same ConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, forgotPasswordText, forgotUsernameText,
          helpImage, loginButton, registerAccountText, passwordInput, usernameInput, logo,
          loginLayout, passwordLayout, usernameLayout, touchInterceptor);
    }
    // If, for example, edittext_login_password is absent, id still holds that id and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
