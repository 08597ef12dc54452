/*
 * Binds the direct debit menu screen, whose rows are RelativeLayouts for payment requested, fixed
 * amount, full statement balance and boosted payment, plus a guarantee footer and several titles.
 * inflate builds the layout detached and optionally attaches it, then bind checks fourteen child
 * ids in a fixed order before constructing the binding. The root serves both as the binding root
 * and as the menu container, so no lookup is done for it. The first missing child stops bind with
 * an error naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class DirectDebitMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout boostedPaymentLayout;

  @NonNull
  public final View ddGuaranteeFooter;

  @NonNull
  public final RelativeLayout fixedAmountLayout;

  @NonNull
  public final RelativeLayout fullStatementBalanceLayout;

  @NonNull
  public final RelativeLayout paymentRequestedLayout;

  @NonNull
  public final TextView tvDdMainMenuFooterTitle;

  /**
   * Stores the root and the six views exposed as public fields; bind must already have confirmed
   * that every argument exists.
   */
  private DirectDebitMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerMenu, @NonNull ImageView imgDirectDebitGuarantee,
      @NonNull ImageView layoutMainMenuHeader, @NonNull RelativeLayout boostedPaymentLayout,
      @NonNull View ddGuaranteeFooter, @NonNull RelativeLayout fixedAmountLayout,
      @NonNull RelativeLayout fullStatementBalanceLayout,
      @NonNull RelativeLayout paymentRequestedLayout, @NonNull TextView tvBoostedPaymentTitle,
      @NonNull TextView tvDdMainMenuFooterNote, @NonNull TextView tvDdMainMenuFooterTitle,
      @NonNull TextView tvFixedAmountTitle, @NonNull TextView tvFullStatementBalanceTitle,
      @NonNull TextView tvPaymentRequestedTitle, @NonNull TextView tvWelcomeDdGuarantee) {
    this.rootView = rootView;
    this.boostedPaymentLayout = boostedPaymentLayout;
    this.ddGuaranteeFooter = ddGuaranteeFooter;
    this.fixedAmountLayout = fixedAmountLayout;
    this.fullStatementBalanceLayout = fullStatementBalanceLayout;
    this.paymentRequestedLayout = paymentRequestedLayout;
    this.tvDdMainMenuFooterTitle = tvDdMainMenuFooterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectDebitMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; adding it to the parent happens
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dd_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectDebitMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root plays the container role directly; this cast throws ClassCastException, not the
      // missing-view error, if the layout's root is not a ConstraintLayout.
      ConstraintLayout containerMenu = (ConstraintLayout) rootView;

      // From here, fourteen lookups run in order and the first null breaks out, so only the
      // earliest missing id is reported.
      id = R.id.img_direct_debit_guarantee;
      ImageView imgDirectDebitGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectDebitGuarantee == null) {
        break missingId;
      }

      id = R.id.iv_chevron_arrow_right;
      ImageView layoutMainMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenuHeader == null) {
        break missingId;
      }

      id = R.id.layout_boosted_payment;
      RelativeLayout boostedPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostedPaymentLayout == null) {
        break missingId;
      }

      id = R.id.layout_dd_guarantee_main_menu_footer;
      // Held as a plain View, so any widget type under this id passes the check.
      View ddGuaranteeFooter = ViewBindings.findChildViewById(rootView, id);
      if (ddGuaranteeFooter == null) {
        break missingId;
      }

      id = R.id.layout_fixed_amount;
      RelativeLayout fixedAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedAmountLayout == null) {
        break missingId;
      }

      id = R.id.layout_full_statement_balance;
      RelativeLayout fullStatementBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullStatementBalanceLayout == null) {
        break missingId;
      }

      id = R.id.layout_payment_requested;
      RelativeLayout paymentRequestedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestedLayout == null) {
        break missingId;
      }

      id = R.id.tv_boosted_payment_title;
      TextView tvBoostedPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostedPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_dd_main_menu_footer_note;
      TextView tvDdMainMenuFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDdMainMenuFooterNote == null) {
        break missingId;
      }

      id = R.id.tv_dd_main_menu_footer_title;
      TextView tvDdMainMenuFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDdMainMenuFooterTitle == null) {
        break missingId;
      }

      id = R.id.tv_fixed_amount_title;
      TextView tvFixedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_full_statement_balance_title;
      TextView tvFullStatementBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullStatementBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_requested_title;
      TextView tvPaymentRequestedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRequestedTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_dd_guarantee;
      TextView tvWelcomeDdGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDdGuarantee == null) {
        break missingId;
      }

      // containerMenu is passed twice because the same root object fills both the root and the
      // container parameters.
      return new DirectDebitMenuBinding(containerMenu, containerMenu,
          imgDirectDebitGuarantee, layoutMainMenuHeader, boostedPaymentLayout, ddGuaranteeFooter,
          fixedAmountLayout, fullStatementBalanceLayout, paymentRequestedLayout,
          tvBoostedPaymentTitle, tvDdMainMenuFooterNote, tvDdMainMenuFooterTitle,
          tvFixedAmountTitle, tvFullStatementBalanceTitle, tvPaymentRequestedTitle,
          tvWelcomeDdGuarantee);
    }
    // id is the first id whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
