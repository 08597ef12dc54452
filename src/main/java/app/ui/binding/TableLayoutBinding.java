/*
 * Binds an existing view tree that has a close button, a header with its background, and four
 * included tables. Each table view is wrapped in its own LoanTableBinding, so callers reach a
 * table's views through firstTable to fourthTable. bind looks up each view by id in order and
 * binds each table as soon as it is found. It throws naming the first id it cannot find. Only bind
 * is offered, so the caller must already hold the inflated root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  /**
   * Nested binding built from the view under table1. The views inside that table are read through
   * it, not through this class.
   */
  public final LoanTableBinding firstTable;

  public final LoanTableBinding secondTable;

  public final LoanTableBinding thirdTable;

  public final LoanTableBinding fourthTable;

  private TableLayoutBinding(ConstraintLayout rootView,
      AppCompatImageButton buttonClose, MaterialTextView header,
      View headerBackground, LoanTableBinding table1,
      LoanTableBinding table2, LoanTableBinding table3,
      LoanTableBinding table4) {
    this.rootView = rootView;
    this.closeButton = buttonClose;
    this.firstTable = table1;
    this.secondTable = table2;
    this.thirdTable = table3;
    this.fourthTable = table4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that is already inflated. The header and close button are checked before any
   * table.
   */
  public static TableLayoutBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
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

      id = R.id.table1;
      View table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }
      // Binds the included layout right after table1 is found and before table2 is looked up. An
      // exception thrown from LoanTableBinding.bind escapes this method unchanged, because nothing
      // here catches it.
      LoanTableBinding binding_table1 = LoanTableBinding.bind(table1);

      id = R.id.table2;
      View table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
        break missingId;
      }
      LoanTableBinding binding_table2 = LoanTableBinding.bind(table2);

      id = R.id.table3;
      View table3 = ViewBindings.findChildViewById(rootView, id);
      if (table3 == null) {
        break missingId;
      }
      LoanTableBinding binding_table3 = LoanTableBinding.bind(table3);

      // The fourth table is the last lookup. If all earlier views exist and this one is absent,
      // the message names table4.
      id = R.id.table4;
      View table4 = ViewBindings.findChildViewById(rootView, id);
      if (table4 == null) {
        break missingId;
      }
      LoanTableBinding binding_table4 = LoanTableBinding.bind(table4);

      // Casting the root to ConstraintLayout happens only after all four nested bindings are
      // built.
      return new TableLayoutBinding((ConstraintLayout) rootView, buttonClose, header,
          headerBackground, binding_table1, binding_table2, binding_table3, binding_table4);
    }
    // Uses the id left by the failed lookup to build a readable message from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
