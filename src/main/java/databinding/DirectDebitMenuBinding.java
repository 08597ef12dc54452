/*
 * View binding for the direct debit amount type menu. inflate builds the layout detached,
 * optionally adds it to the parent and passes the root to bind, which finds fifteen ids in a fixed
 * order and fails on the first missing one. The constructor assigns the views by index, casting
 * only those used as text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * Binding of fragment_dd_edit_menu, the menu for changing the direct debit amount type: the chosen
 * type, an edit row per other type with its divider, the statement figures and the guarantee
 * footer.
 */
public final class DirectDebitMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView selectedTypeText;

  @NonNull
  public final View chosenPaymentOption;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView paymentRequestedAmount;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView issuedDateText;

  @NonNull
  public final View boostedPaymentEdit;

  @NonNull
  public final View paymentRequestedEdit;

  @NonNull
  public final View requestedDivider;

  @NonNull
  public final View fullStatementEdit;

  @NonNull
  public final View fullStatementDivider;

  @NonNull
  public final View fixedAmountEdit;

  @NonNull
  public final View guaranteeFooter;

  @NonNull
  public final View guaranteeDivider;

  @NonNull
  public final TextView findOutMoreText;

  /**
   * Indexes follow bind's id order; views 1 and 6 to 13 are kept as plain Views and the rest are
   * cast to TextView.
   */
  private DirectDebitMenuBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.selectedTypeText = (TextView) views[0];
    // Kept uncast, so any view type may carry the chosen option id.
    this.chosenPaymentOption = views[1];
    this.balanceAmount = (TextView) views[2];
    this.paymentRequestedAmount = (TextView) views[3];
    this.dueDateText = (TextView) views[4];
    this.issuedDateText = (TextView) views[5];
    // The four edit rows, the two dividers between them, the footer and its divider stay plain
    // Views and need only a matching id.
    this.boostedPaymentEdit = views[6];
    this.paymentRequestedEdit = views[7];
    this.requestedDivider = views[8];
    this.fullStatementEdit = views[9];
    this.fullStatementDivider = views[10];
    this.fixedAmountEdit = views[11];
    this.guaranteeFooter = views[12];
    this.guaranteeDivider = views[13];
    this.findOutMoreText = (TextView) views[14];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectDebitMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dd_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view in field order; the first id that is missing is named in the exception. */
  @NonNull
  public static DirectDebitMenuBinding bind(@NonNull View rootView) {
    // This order fixes each view's index: 0 is the selected type text and 14 the find out more
    // text.
    int[] ids = {R.id.dd_edit_menu_selected_type, R.id.layout_chosen_payment_option,
        R.id.dd_edit_menu_balance, R.id.dd_edit_menu_payment_requested_amount,
        R.id.dd_edit_menu_due_date, R.id.dd_edit_menu_issued_date,
        R.id.layout_boosted_payment_edit_menu, R.id.layout_payment_requested_edit_menu,
        R.id.dd_edit_menu_requested_divider, R.id.layout_full_statement_balance_edit_menu,
        R.id.dd_edit_menu_full_statement_divider, R.id.layout_fixed_amount_edit_menu,
        R.id.layout_dd_guarantee_edit_main_menu_footer, R.id.dd_edit_menu_guarantee_divider,
        R.id.dd_edit_menu_find_out_more};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first missing id and names it in the exception; later missing ids show only
      // after that one is fixed.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The layout root must be a ScrollView, or this cast throws.
    return new DirectDebitMenuBinding((ScrollView) rootView, views);
  }
}
