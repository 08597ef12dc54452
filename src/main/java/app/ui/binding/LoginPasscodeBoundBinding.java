/*
 * Holds the views of a passcode login screen rooted at a FrameLayout. The one-argument inflate
 * delegates with no parent and no attach. The three-argument form inflates detached, optionally
 * adds the root to the parent, then calls bind. bind checks eight child ids in order and throws
 * for the first missing one. The binding keeps four of those views as public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;

/**
 * View binding for the {@code activity_login_enter_passcode_bound} layout.
 */
public final class LoginPasscodeBoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnForgotPasscode;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  @NonNull
  public final PasscodeEntryView loginPasscodeBoundPasscodeEntry;

  @NonNull
  public final ConstraintLayout scrollContent;

  /**
   * rootView and root receive the same FrameLayout; only rootView is stored.
   */
  private LoginPasscodeBoundBinding(@NonNull FrameLayout rootView, @NonNull ImageView bipLogo,
      @NonNull MaterialButton btnForgotPasscode, @NonNull Guideline guideline,
      @NonNull MaterialTextView hi, @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull MaterialTextView loginPasscodeBoundEnterPasscode,
      @NonNull PasscodeEntryView loginPasscodeBoundPasscodeEntry, @NonNull FrameLayout root,
      @NonNull ConstraintLayout scrollContent) {
    this.rootView = rootView;
    this.btnForgotPasscode = btnForgotPasscode;
    this.loadingSpinnerView = loadingSpinnerView;
    this.loginPasscodeBoundPasscodeEntry = loginPasscodeBoundPasscodeEntry;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasscodeBoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPasscodeBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login_enter_passcode_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasscodeBoundBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.bip_logo;
      ImageView bipLogo = ViewBindings.findChildViewById(rootView, id);
      if (bipLogo == null) {
        break missingId;
      }

      id = R.id.button_login_passcode_forgot_passcode;
      MaterialButton btnForgotPasscode = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPasscode == null) {
        break missingId;
      }

      // Non-drawing helper views such as this guideline are required just like visible ones, so a
      // layout without this id fails bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hi;
      MaterialTextView hi = ViewBindings.findChildViewById(rootView, id);
      if (hi == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.login_passcode_bound_enter_passcode;
      MaterialTextView loginPasscodeBoundEnterPasscode = ViewBindings.findChildViewById(rootView, id);
      if (loginPasscodeBoundEnterPasscode == null) {
        break missingId;
      }

      id = R.id.login_passcode_bound_passcode_entry;
      PasscodeEntryView loginPasscodeBoundPasscodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (loginPasscodeBoundPasscodeEntry == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById skips rootView itself.
      // Because the cast sits between lookups, it throws ClassCastException only after the first
      // seven ids have been found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      return new LoginPasscodeBoundBinding((FrameLayout) rootView, bipLogo, btnForgotPasscode,
          guideline, hi, loadingSpinnerView, loginPasscodeBoundEnterPasscode,
          loginPasscodeBoundPasscodeEntry, root, scrollContent);
    }
    // The message carries the resource name of the missing id, resolved from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
