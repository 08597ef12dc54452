/*
 * Binds one transaction row, a ConstraintLayout with amount, date and name text views, all three
 * exposed as fields. inflate expands the row layout without attaching it, adds it to the parent
 * when attachToParent is true, and passes it to bind. bind finds the amount, date and name in that
 * order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTransactionItemAmount;

  @NonNull
  public final TextView textviewTransactionItemDate;

  @NonNull
  public final TextView textviewTransactionItemName;

  private TransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTransactionItemAmount,
      @NonNull TextView textviewTransactionItemDate,
      @NonNull TextView textviewTransactionItemName) {
    this.rootView = rootView;
    this.textviewTransactionItemAmount = textviewTransactionItemAmount;
    this.textviewTransactionItemDate = textviewTransactionItemDate;
    this.textviewTransactionItemName = textviewTransactionItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the returned root is detached and parent may be null; when it
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.viewholder_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.textview_transaction_item_amount;
      TextView textviewTransactionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionItemAmount == null) {
        break missingId;
      }

      id = R.id.textview_transaction_item_date;
      TextView textviewTransactionItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionItemDate == null) {
        break missingId;
      }

      // Checked last, so a missing name is reported only when the amount and date are both found.
      id = R.id.textview_transaction_item_name;
      TextView textviewTransactionItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionItemName == null) {
        break missingId;
      }

      // Every view that bind checks is also stored, so the binding keeps the full set of row
      // children it validated.
      return new TransactionItemBinding((ConstraintLayout) rootView, textviewTransactionItemAmount,
          textviewTransactionItemDate, textviewTransactionItemName);
    }
    // For a row lacking only its date view, id is textview_transaction_item_date here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
