/*
 * Finds and holds the views of a payment confirmation screen rooted at a ConstraintLayout. inflate
 * creates the layout unattached, optionally appends it to the parent and passes the root to bind.
 * bind looks up fifteen child ids one after another. It either builds the binding or throws a
 * NullPointerException for the first missing id. Only the amount text and the continue button are
 * kept as public fields; the other views must exist but are not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.ui.widgets.ButtonPrimaryWithIcon;

/**
 * View binding for the {@code fragment_fp_confirm_payment} layout.
 */
public final class FpConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers reach the amount text only through this field; it is non-null once bind has returned.
   */
  @NonNull
  public final TextView amountValue;

  @NonNull
  public final ButtonPrimaryWithIcon continueButton;

  /**
   * Parameters follow bind's lookup order. Only the root, amountValue and continueButton are
   * stored.
   */
  private FpConfirmPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmDescription, @NonNull TextView confirmTitle,
      @NonNull View dividerBottomPaymentMethod, @NonNull View dividerTopHeader,
      @NonNull ConstraintLayout paymentConfirmLayout, @NonNull TextView paymentMethodText,
      @NonNull ConstraintLayout amountLayout, @NonNull TextView amountTitle,
      @NonNull TextView amountValue, @NonNull LinearLayout botInfo1, @NonNull TextView botInfo2,
      @NonNull ButtonPrimaryWithIcon continueButton, @NonNull ConstraintLayout methodLayout,
      @NonNull TextView methodTitle, @NonNull View paymentMethodTopDivider) {
    this.rootView = rootView;
    this.amountValue = amountValue;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, so bind gets the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_fp_confirm_payment, parent, false);
    // parent must be non-null when attachToParent is true. With false, the parent may be null and
    // is only handed to the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpConfirmPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so it names the missing view when the block is left
    // early.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first in this
      // sequence is reported.
      id = R.id.fpConfirmPaymentConfirmDescriptionTextView;
      TextView confirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmDescription == null) {
        break missingId;
      }

      id = R.id.fpConfirmPaymentConfirmTitleTextView;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.fpConfirmPaymentDividerBottomPaymentMethod;
      View dividerBottomPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomPaymentMethod == null) {
        break missingId;
      }

      id = R.id.fpConfirmPaymentDividerTopHeader;
      View dividerTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopHeader == null) {
        break missingId;
      }

      id = R.id.fpConfirmPaymentPaymentConfirmLayout;
      ConstraintLayout paymentConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmLayout == null) {
        break missingId;
      }

      id = R.id.fpConfirmPaymentPaymentMethodTextView;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.fp_cp_amount_layout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.fp_cp_amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.fp_cp_amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.fp_cp_bot_info_1;
      LinearLayout botInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (botInfo1 == null) {
        break missingId;
      }

      id = R.id.fp_cp_bot_info_2;
      TextView botInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (botInfo2 == null) {
        break missingId;
      }

      id = R.id.fp_cp_continue_button;
      ButtonPrimaryWithIcon continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fp_cp_method_layout;
      ConstraintLayout methodLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodLayout == null) {
        break missingId;
      }

      id = R.id.fp_cp_method_title;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      // The last required view. Reaching the constructor means all fifteen lookups returned
      // non-null.
      id = R.id.paymentMethodTopDividerView;
      View paymentMethodTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTopDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeded. A root of another
      // type therefore fails here with ClassCastException instead of the missing-id message.
      return new FpConfirmPaymentBinding((ConstraintLayout) rootView, confirmDescription,
          confirmTitle, dividerBottomPaymentMethod, dividerTopHeader, paymentConfirmLayout,
          paymentMethodText, amountLayout, amountTitle, amountValue, botInfo1, botInfo2,
          continueButton, methodLayout, methodTitle, paymentMethodTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
