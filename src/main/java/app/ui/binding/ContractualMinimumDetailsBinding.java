/*
 * Binds the contractual minimum details layout, whose root must be a ConstraintLayout, to typed
 * fields: a close button, two nested loan tables and two body text views. Only bind is offered, so
 * callers obtain the view themselves and pass its root. bind checks nine child views in a fixed
 * order and, for each of the two table containers, wraps the found view in a LoanTableBinding
 * before moving on. If any lookup returns null the labelled block is left early and a
 * NullPointerException naming the first missing id is thrown.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class ContractualMinimumDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final LoanTableBinding table1;

  @NonNull
  public final LoanTableBinding table2;

  @NonNull
  public final MaterialTextView textContractualMinimumDetailsBody3;

  @NonNull
  public final MaterialTextView textContractualMinimumDetailsBody4;

  private ContractualMinimumDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialTextView header,
      @NonNull View headerBackground, @NonNull LoanTableBinding table1,
      @NonNull LoanTableBinding table2,
      @NonNull MaterialTextView textContractualMinimumDetailsBody1,
      @NonNull MaterialTextView textContractualMinimumDetailsBody2,
      @NonNull MaterialTextView textContractualMinimumDetailsBody3,
      @NonNull MaterialTextView textContractualMinimumDetailsBody4) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.table1 = table1;
    this.table2 = table2;
    this.textContractualMinimumDetailsBody3 = textContractualMinimumDetailsBody3;
    this.textContractualMinimumDetailsBody4 = textContractualMinimumDetailsBody4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to ConstraintLayout only at the return, so a wrong root type is reported
   * after all nine lookups succeed, as a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static ContractualMinimumDetailsBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.table_1;
      View table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }
      // The nested table is bound as soon as its container is found, so anything
      // LoanTableBinding.bind throws propagates before table_2 or the body texts are checked.
      LoanTableBinding binding_table1 = LoanTableBinding.bind(table1);

      id = R.id.table_2;
      View table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
        break missingId;
      }
      // table2 wraps the view found under table_2, separately from table1, even though both use
      // the same binding type.
      LoanTableBinding binding_table2 = LoanTableBinding.bind(table2);

      id = R.id.text_contractual_minimum_details_body_1;
      MaterialTextView textContractualMinimumDetailsBody1 = ViewBindings.findChildViewById(rootView, id);
      if (textContractualMinimumDetailsBody1 == null) {
        break missingId;
      }

      id = R.id.text_contractual_minimum_details_body_2;
      MaterialTextView textContractualMinimumDetailsBody2 = ViewBindings.findChildViewById(rootView, id);
      if (textContractualMinimumDetailsBody2 == null) {
        break missingId;
      }

      id = R.id.text_contractual_minimum_details_body_3;
      MaterialTextView textContractualMinimumDetailsBody3 = ViewBindings.findChildViewById(rootView, id);
      if (textContractualMinimumDetailsBody3 == null) {
        break missingId;
      }

      id = R.id.text_contractual_minimum_details_body_4;
      MaterialTextView textContractualMinimumDetailsBody4 = ViewBindings.findChildViewById(rootView, id);
      if (textContractualMinimumDetailsBody4 == null) {
        break missingId;
      }

      // The header, its background and the first two body texts must exist for bind to return, yet
      // the constructor keeps only the close button, both tables and body texts 3 and 4.
      return new ContractualMinimumDetailsBinding((ConstraintLayout) rootView, buttonClose, header,
          headerBackground, binding_table1, binding_table2, textContractualMinimumDetailsBody1,
          textContractualMinimumDetailsBody2, textContractualMinimumDetailsBody3,
          textContractualMinimumDetailsBody4);
    }
    // Reached only through a break; id still holds the last id assigned, for example table_1 when
    // that container is absent, even though button_close and header were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
