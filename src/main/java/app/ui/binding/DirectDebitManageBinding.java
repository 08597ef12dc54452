/*
 * Binds the direct debit management layout to typed fields with plain view binding, without data
 * binding variables. inflate creates the view tree, bind looks up each required child by id, and
 * the private constructor stores the results. bind checks twelve ids in a fixed order and stops at
 * the first one that is absent. A layout edit that drops or renames any of them therefore fails at
 * bind time rather than at first use. getRoot hands back the ConstraintLayout root so callers can
 * attach or display the whole tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class DirectDebitManageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ButtonPrimary editButton;

  public final ConstraintLayout guaranteeLayout;

  public final TextView cancelText;

  public final TextView accountNameText;

  public final AppCompatTextView accountNumberText;

  public final AppCompatTextView amountTypeText;

  public final TextView mainTitleText;

  public final AppCompatTextView paymentMethodText;

  public final AppCompatTextView sortCodeText;

  private DirectDebitManageBinding(ConstraintLayout rootView,
      ButtonPrimary editButton, ImageView imgDirectDebitGuarantee,
      ConstraintLayout guaranteeLayout, LinearLayout topLayout,
      TextView cancelText, TextView accountNameText,
      AppCompatTextView accountNumberText, AppCompatTextView amountTypeText,
      TextView mainTitleText, AppCompatTextView paymentMethodText,
      AppCompatTextView sortCodeText, TextView welcomeText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.guaranteeLayout = guaranteeLayout;
    this.cancelText = cancelText;
    this.accountNameText = accountNameText;
    this.accountNumberText = accountNumberText;
    this.amountTypeText = amountTypeText;
    this.mainTitleText = mainTitleText;
    this.paymentMethodText = paymentMethodText;
    this.sortCodeText = sortCodeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DirectDebitManageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left to the next step. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dd_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind expects the inflated root itself to be a ConstraintLayout; any other root type fails
    // the cast in bind with a ClassCastException.
    return bind(root);
  }

  public static DirectDebitManageBinding bind(View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block ends in a return, so control leaves it toward the exception only through a
    // break. At that point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.button_edit_dd;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic return is cast to the declared type, so a view of the wrong class
      // under this id throws ClassCastException rather than breaking.
      ButtonPrimary editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.img_direct_debit_guarantee;
      ImageView imgDirectDebitGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectDebitGuarantee == null) {
        break missingId;
      }

      id = R.id.layout_dd_guarantee_manage_dd_footer;
      ConstraintLayout guaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeLayout == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.textview_dd_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_dd_manage_acct_name;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_dd_manage_acct_number;
      AppCompatTextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.tv_dd_manage_amount_type;
      AppCompatTextView amountTypeText = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeText == null) {
        break missingId;
      }

      id = R.id.tv_dd_manage_main_title;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.tv_dd_manage_payment_method;
      AppCompatTextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_dd_manage_sort_code;
      AppCompatTextView sortCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeText == null) {
        break missingId;
      }

      id = R.id.tv_welcome_dd_guarantee;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // All twelve lookups succeeded to reach this point, so none of the values handed to the
      // constructor is null.
      return new DirectDebitManageBinding((ConstraintLayout) rootView, editButton,
          imgDirectDebitGuarantee, guaranteeLayout, topLayout, cancelText, accountNameText,
          accountNumberText, amountTypeText, mainTitleText, paymentMethodText, sortCodeText,
          welcomeText);
    }
    // getResourceName turns the int id into its full resource name. For example, if
    // tv_dd_manage_sort_code were absent, the message would end in id/tv_dd_manage_sort_code.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of inflate or bind
    // that want to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
