/*
 * Binds the transaction list footer, a LinearLayout with a button for older transactions and an
 * end-of-statement tag. inflate() creates the layout and forwards its root to bind(), which
 * requires both child IDs and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton viewOlderButton;

  private TransactionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton viewOlderButton, @NonNull MaterialTextView tagEndOfStatement) {
    this.rootView = rootView;
    this.viewOlderButton = viewOlderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the footer root that bind() expects, then
    // attaches manually if requested.
    View root = inflater.inflate(R.layout.content_transaction_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFooterBinding bind(@NonNull View rootView) {
    int id;
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    missingId: {
      // The button is checked first, so if both IDs are missing the message names
      // button_view_older_transactions.
      id = R.id.button_view_older_transactions;
      MaterialButton viewOlderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewOlderButton == null) {
        break missingId;
      }

      id = R.id.tag_end_of_statement;
      MaterialTextView tagEndOfStatement = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagEndOfStatement == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails this cast after both lookups
      // pass.
      return new TransactionFooterBinding((LinearLayout) rootView, viewOlderButton,
          tagEndOfStatement);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
