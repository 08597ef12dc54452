/*
 * Wraps the transactions group popup layout: inflate creates the view tree, and bind looks up the
 * cancel button and four info texts by id, all typed as MaterialTextView, and exposes them as
 * final fields. bind checks the views in a fixed order and throws a NullPointerException naming
 * the first missing id, so any binding it returns holds five non-null views. getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class TransactionsGroupPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelButton;

  @NonNull
  public final MaterialTextView paymentCreditInfoText;

  @NonNull
  public final MaterialTextView pendingBalanceInfoText;

  @NonNull
  public final MaterialTextView prevStatementBalanceText;

  @NonNull
  public final MaterialTextView transactionsInfoText;

  private TransactionsGroupPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelButton, @NonNull MaterialTextView paymentCreditInfoText,
      @NonNull MaterialTextView pendingBalanceInfoText,
      @NonNull MaterialTextView prevStatementBalanceText,
      @NonNull MaterialTextView transactionsInfoText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.paymentCreditInfoText = paymentCreditInfoText;
    this.pendingBalanceInfoText = pendingBalanceInfoText;
    this.prevStatementBalanceText = prevStatementBalanceText;
    this.transactionsInfoText = transactionsInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_transactions_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsGroupPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the exception after the block names the view that
    // caused the break. For example, if text_view_prev_statement_balance is missing, the first
    // three lookups pass and the message carries that id's resource name.
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById searches the root's descendants and returns null when none of them has
      // the id.
      MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.text_view_payment_credit_transactions_info;
      MaterialTextView paymentCreditInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditInfoText == null) {
        break missingId;
      }

      id = R.id.text_view_pending_balance_transactions_info;
      MaterialTextView pendingBalanceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceInfoText == null) {
        break missingId;
      }

      id = R.id.text_view_prev_statement_balance;
      MaterialTextView prevStatementBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (prevStatementBalanceText == null) {
        break missingId;
      }

      id = R.id.text_view_transactions_info;
      MaterialTextView transactionsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsInfoText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of any other type throws
      // ClassCastException.
      return new TransactionsGroupPopupBinding((ConstraintLayout) rootView, cancelButton,
          paymentCreditInfoText, pendingBalanceInfoText, prevStatementBalanceText,
          transactionsInfoText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
