/*
 * Wraps the login screen's layout so callers get typed references to its views instead of looking
 * them up by ID. Either inflate builds the view tree from the layout resource and passes its root
 * to bind. A caller can also pass an existing root straight to bind. bind resolves every required
 * child, fails at the first one it cannot find, and only then builds the holder. Each public field
 * is set once in the constructor and points into the tree whose top is getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class ActivityLoginPsd2Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts that same view for rootLayout as well, so both refer to one
   * object.
   */
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final TextView createAccountLink;

  public final ImageView helpButton;

  public final ButtonPrimary logInButton;

  public final ImageView chatButton;

  public final Group createAccountGroup;

  public final ImageView logoImage;

  public final LoadingSpinnerView loadingSpinnerView;

  public final TextView needHelpButton;

  public final View resendCodeTouchInterceptor;

  public final ProgressBar resendCodeProgressBar;

  /**
   * Reached by casting the root passed to bind, not by a child lookup, so it is always the same
   * instance as rootView.
   */
  public final ConstraintLayout rootLayout;

  public final TextView createAccountText;

  public final View touchInterceptor;

  /**
   * Takes every view bind resolved, but only the ones with a field are stored. topBar and
   * loginPsd2FragmentContainer have no field here, yet bind still requires both to exist in the
   * layout.
   */
  private ActivityLoginPsd2Binding(ConstraintLayout rootView, ImageView backButton,
      TextView createAccountLink, ImageView helpButton,
      ButtonPrimary logInButton, ImageView chatButton,
      ConstraintLayout topBar, Group createAccountGroup,
      ImageView logoImage, LoadingSpinnerView loadingSpinnerView,
      FrameLayout loginPsd2FragmentContainer, TextView needHelpButton,
      View resendCodeTouchInterceptor, ProgressBar resendCodeProgressBar,
      ConstraintLayout rootLayout, TextView createAccountText,
      View touchInterceptor) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createAccountLink = createAccountLink;
    this.helpButton = helpButton;
    this.logInButton = logInButton;
    this.chatButton = chatButton;
    this.createAccountGroup = createAccountGroup;
    this.logoImage = logoImage;
    this.loadingSpinnerView = loadingSpinnerView;
    this.needHelpButton = needHelpButton;
    this.resendCodeTouchInterceptor = resendCodeTouchInterceptor;
    this.resendCodeProgressBar = resendCodeProgressBar;
    this.rootLayout = rootLayout;
    this.createAccountText = createAccountText;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must place getRoot() itself.
   */
  public static ActivityLoginPsd2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  public static ActivityLoginPsd2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, the inflater would
    // return parent, and bind would then cast and search the wrong view. parent is still used to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.activity_login_psd2, parent, false);
    if (attachToParent) {
      // The root is added before bind validates it. If a required child is missing, the exception
      // is thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout containing every ID checked
   * below. If a view exists under an ID but has a different class, the cast throws
   * ClassCastException instead of the missing-view error.
   */
  public static ActivityLoginPsd2Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. The block itself can only end in the return, so reaching the code after it always
    // means a view was missing.
    missingId: {
      id = R.id.button_login_psd2_back;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // rather than throwing when nothing matches.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_login_psd2_create_account_link;
      TextView createAccountLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountLink == null) {
        break missingId;
      }

      id = R.id.button_login_psd2_help;
      ImageView helpButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.button_login_psd2_log_in;
      ButtonPrimary logInButton = (ButtonPrimary) ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      ImageView chatButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.cl_login_psd2_top_bar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.group_login_psd2_create_account;
      Group createAccountGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (createAccountGroup == null) {
        break missingId;
      }

      id = R.id.imageview_login_psd2_logo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = (LoadingSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.login_psd2_fragment_container;
      FrameLayout loginPsd2FragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginPsd2FragmentContainer == null) {
        break missingId;
      }

      id = R.id.loginPsd2NeedHelpButton;
      TextView needHelpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.login_psd2_resend_code_touch_interceptor;
      View resendCodeTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.progressBarResendCodeLoginPSD2;
      ProgressBar resendCodeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (resendCodeProgressBar == null) {
        break missingId;
      }

      // This cast runs only after the twelve lookups above have succeeded. A root that holds all
      // those children but is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textview_login_psd2_create_account_text;
      TextView createAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.view_login_psd2_touch_interceptor;
      View touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      return new ActivityLoginPsd2Binding((ConstraintLayout) rootView, backButton, createAccountLink,
          helpButton, logInButton, chatButton, topBar, createAccountGroup, logoImage,
          loadingSpinnerView, loginPsd2FragmentContainer, needHelpButton,
          resendCodeTouchInterceptor, resendCodeProgressBar, rootLayout, createAccountText,
          touchInterceptor);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
