/*
 * Binds the payment option explanation dialog: a close ImageButton, an explanation text and a
 * title on a ConstraintLayout root. inflate builds it detached and optionally attaches it, and
 * bind finds the three children in order, failing with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class PaymentOptionExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView title;

  private PaymentOptionExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView explanation, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.explanation = explanation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the dialog root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_dialog_payment_option_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionExplanationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Three lookups in order; the first null jumps past the return to the error path.
    missingId: {
      id = R.id.close_button;
      // Typed as ImageButton here, so a button of another class under this id fails with
      // ClassCastException rather than a null lookup.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = com.fd.accessplusecs.aqua.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new PaymentOptionExplanationBinding((ConstraintLayout) rootView, closeButton,
          explanation, title);
    }
    // id holds the first id that was not found, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
