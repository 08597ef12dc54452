/*
 * Wraps the payment failure fragment layout and exposes just its two action buttons, a primary
 * pay-by-card button and a secondary try-again button. inflate creates the view tree without
 * attaching it, adds it to the parent only when asked, then calls bind. bind confirms six child
 * views exist in a fixed order, stopping at the first absent one with a NullPointerException that
 * names its resource, and casts the root to ConstraintLayout when building the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FpPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary fpResFailPayByCardButton;

  @NonNull
  public final ButtonSecondary fpResFailTryAgainButton;

  private FpPaymentFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fpResFailBrandLogo, @NonNull ButtonPrimary fpResFailPayByCardButton,
      @NonNull View fpResFailSeparator, @NonNull TextView fpResFailText1,
      @NonNull ButtonSecondary fpResFailTryAgainButton,
      @NonNull AppCompatImageView fpResFailWarningIcon) {
    this.rootView = rootView;
    this.fpResFailPayByCardButton = fpResFailPayByCardButton;
    this.fpResFailTryAgainButton = fpResFailTryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_fp_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpPaymentFailureBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      // The brand logo, separator, text and warning icon are looked up only to confirm they are
      // present; failing any of them still aborts the bind.
      id = R.id.fp_res_fail_brand_logo;
      ImageView fpResFailBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (fpResFailBrandLogo == null) {
        break missingId;
      }

      id = R.id.fp_res_fail_pay_by_card_button;
      ButtonPrimary fpResFailPayByCardButton = ViewBindings.findChildViewById(rootView, id);
      if (fpResFailPayByCardButton == null) {
        break missingId;
      }

      id = R.id.fp_res_fail_separator;
      View fpResFailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fpResFailSeparator == null) {
        break missingId;
      }

      id = R.id.fp_res_fail_text_1;
      TextView fpResFailText1 = ViewBindings.findChildViewById(rootView, id);
      if (fpResFailText1 == null) {
        break missingId;
      }

      // Because this check comes after the separator and text checks, a layout missing both
      // fp_res_fail_text_1 and this button reports fp_res_fail_text_1.
      id = R.id.fp_res_fail_try_again_button;
      ButtonSecondary fpResFailTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (fpResFailTryAgainButton == null) {
        break missingId;
      }

      id = R.id.fp_res_fail_warning_icon;
      AppCompatImageView fpResFailWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (fpResFailWarningIcon == null) {
        break missingId;
      }

      return new FpPaymentFailureBinding((ConstraintLayout) rootView, fpResFailBrandLogo,
          fpResFailPayByCardButton, fpResFailSeparator, fpResFailText1, fpResFailTryAgainButton,
          fpResFailWarningIcon);
    }
    // Resolves the numeric id to its resource name so the message reads as a layout id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
