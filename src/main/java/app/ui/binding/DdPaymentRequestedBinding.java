/*
 * Binds the payment-requested screen: a primary button, a main text view and an included checkbox
 * footer that gets its own nested binding. inflate builds the layout detached and passes the root
 * to bind, which checks the views in order and wraps the footer by delegating to
 * CheckboxItemBinding.bind. The first missing view aborts with an error naming its id.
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

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class DdPaymentRequestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnNextDD;

  @NonNull
  public final CheckboxItemBinding layoutDdMenuFooter;

  @NonNull
  public final TextView tvPaymentRequestedMainText;

  private DdPaymentRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnNextDD, @NonNull CheckboxItemBinding layoutDdMenuFooter,
      @NonNull TextView tvPaymentRequestedMainText) {
    this.rootView = rootView;
    this.btnNextDD = btnNextDD;
    this.layoutDdMenuFooter = layoutDdMenuFooter;
    this.tvPaymentRequestedMainText = tvPaymentRequestedMainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdPaymentRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the caller's parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dd_payment_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdPaymentRequestedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnNextDD;
      ButtonPrimary btnNextDD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDD == null) {
        break missingId;
      }

      id = R.id.layout_dd_menu_footer;
      // The included layout is fetched as a plain View by its include id, then wrapped below.
      View layoutDdMenuFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDdMenuFooter == null) {
        break missingId;
      }
      // CheckboxItemBinding.bind runs its own lookups inside the included subtree and can throw
      // its own missing-view error before the text view below is checked.
      CheckboxItemBinding binding_layoutDdMenuFooter = CheckboxItemBinding.bind(layoutDdMenuFooter);

      id = R.id.tv_payment_requested_main_text;
      TextView tvPaymentRequestedMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRequestedMainText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; the footer is stored as its binding object, not as a
      // raw view, so callers reach its children through that binding.
      return new DdPaymentRequestedBinding((ConstraintLayout) rootView, btnNextDD,
          binding_layoutDdMenuFooter, tvPaymentRequestedMainText);
    }
    // id holds the first id not found; failures raised inside the nested bind come from that
    // class, not from here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
