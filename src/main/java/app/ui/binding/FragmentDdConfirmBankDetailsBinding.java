/*
 * Binds the layout R.layout.fragment_dd_confirm_bank_details. inflate creates the tree and passes
 * the root to bind, which resolves eighteen required descendants in a fixed order and throws at
 * the first one missing. The confirm button, guarantee footer and seven text views are exposed as
 * public fields. The guarantee image, three check icons, top and bottom layouts and three
 * description texts are verified to exist but are not stored. getRoot returns the ConstraintLayout
 * root the whole tree hangs from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FragmentDdConfirmBankDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnConfirm;

  /**
   * Typed as a plain View, so callers get only the View API for whatever sits under
   * layout_dd_guarantee_main_menu_footer.
   */
  @NonNull
  public final View ddGuaranteeFooter;

  @NonNull
  public final TextView tvDdConfirmAcctName;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the view under this ID
   * must be an AppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvDdConfirmAcctNumber;

  @NonNull
  public final AppCompatTextView tvDdConfirmAmountType;

  @NonNull
  public final TextView tvDdConfirmBankDetailsTitle;

  @NonNull
  public final AppCompatTextView tvDdConfirmPaymentMethod;

  @NonNull
  public final AppCompatTextView tvDdConfirmSortCode;

  @NonNull
  public final TextView tvWelcomeDdGuarantee;

  /**
   * Parameters follow the lookup order in bind, and the call at the end of bind must pass
   * arguments in exactly this order. Many parameters share a type, so swapping two would still
   * compile but wire a field to the wrong view.
   */
  private FragmentDdConfirmBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnConfirm, @NonNull ImageView imgDirectDebitGuarantee,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
      @NonNull View ddGuaranteeFooter, @NonNull ConstraintLayout lyBottom,
      @NonNull LinearLayout lyTop, @NonNull TextView tvConfirmDesc1,
      @NonNull TextView tvConfirmDesc2, @NonNull TextView tvConfirmDesc3,
      @NonNull TextView tvDdConfirmAcctName, @NonNull AppCompatTextView tvDdConfirmAcctNumber,
      @NonNull AppCompatTextView tvDdConfirmAmountType,
      @NonNull TextView tvDdConfirmBankDetailsTitle,
      @NonNull AppCompatTextView tvDdConfirmPaymentMethod,
      @NonNull AppCompatTextView tvDdConfirmSortCode, @NonNull TextView tvWelcomeDdGuarantee) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ddGuaranteeFooter = ddGuaranteeFooter;
    this.tvDdConfirmAcctName = tvDdConfirmAcctName;
    this.tvDdConfirmAcctNumber = tvDdConfirmAcctNumber;
    this.tvDdConfirmAmountType = tvDdConfirmAmountType;
    this.tvDdConfirmBankDetailsTitle = tvDdConfirmBankDetailsTitle;
    this.tvDdConfirmPaymentMethod = tvDdConfirmPaymentMethod;
    this.tvDdConfirmSortCode = tvDdConfirmSortCode;
    this.tvWelcomeDdGuarantee = tvWelcomeDdGuarantee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdConfirmBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment is decided below. Passing parent lets
    // the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_dd_confirm_bank_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdConfirmBankDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it names the view that failed. If
    // ivCheck1 is found but ivCheck2 is not, the block exits with id equal to R.id.iv_check_2, and
    // the message carries that resource name.
    int id;
    missingId: {
      id = R.id.btnConfirmDD;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another type under this ID throws ClassCastException instead of the
      // missing-view exception.
      ButtonPrimary btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_direct_debit_guarantee;
      ImageView imgDirectDebitGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectDebitGuarantee == null) {
        break missingId;
      }

      id = R.id.iv_check_1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_check_2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_check_3;
      ImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = R.id.layout_dd_guarantee_main_menu_footer;
      // Any View type is accepted here, so only the presence of the footer ID is enforced.
      View ddGuaranteeFooter = ViewBindings.findChildViewById(rootView, id);
      if (ddGuaranteeFooter == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tv_confirm_desc_1;
      TextView tvConfirmDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_desc_2;
      TextView tvConfirmDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_desc_3;
      TextView tvConfirmDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_dd_confirm_acct_name;
      TextView tvDdConfirmAcctName = ViewBindings.findChildViewById(rootView, id);
      if (tvDdConfirmAcctName == null) {
        break missingId;
      }

      id = R.id.tv_dd_confirm_acct_number;
      AppCompatTextView tvDdConfirmAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDdConfirmAcctNumber == null) {
        break missingId;
      }

      id = R.id.tv_dd_confirm_amount_type;
      AppCompatTextView tvDdConfirmAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDdConfirmAmountType == null) {
        break missingId;
      }

      id = R.id.tv_dd_confirm_bank_details_title;
      TextView tvDdConfirmBankDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDdConfirmBankDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_dd_confirm_payment_method;
      AppCompatTextView tvDdConfirmPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDdConfirmPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_dd_confirm_sort_Code;
      AppCompatTextView tvDdConfirmSortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDdConfirmSortCode == null) {
        break missingId;
      }

      id = R.id.tv_welcome_dd_guarantee;
      TextView tvWelcomeDdGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDdGuarantee == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eighteen lookups pass, so a missing
      // child is reported before a wrong root type.
      return new FragmentDdConfirmBankDetailsBinding((ConstraintLayout) rootView, btnConfirm,
          imgDirectDebitGuarantee, ivCheck1, ivCheck2, ivCheck3, ddGuaranteeFooter, lyBottom, lyTop,
          tvConfirmDesc1, tvConfirmDesc2, tvConfirmDesc3, tvDdConfirmAcctName,
          tvDdConfirmAcctNumber, tvDdConfirmAmountType, tvDdConfirmBankDetailsTitle,
          tvDdConfirmPaymentMethod, tvDdConfirmSortCode, tvWelcomeDdGuarantee);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
