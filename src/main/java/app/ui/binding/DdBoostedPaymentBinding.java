/*
 * Binds the views of the fragment_dd_boosted_payment layout to typed fields: a next button, a
 * description text, and an included footer wrapped in its own CheckboxItemBinding. Callers either
 * use inflate to build and bind the view tree in one step, or call bind on a view they already
 * have. In both cases the binding keeps the root ConstraintLayout for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class DdBoostedPaymentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary nextButton;

  @NonNull
  public final CheckboxItemBinding footerBinding;

  @NonNull
  public final TextView description;

  private DdBoostedPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary nextButton, @NonNull CheckboxItemBinding footerBinding,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.footerBinding = footerBinding;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdBoostedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself afterwards, so bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_dd_boosted_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdBoostedPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view not found, and the exception message reports that name.
    missingId: {
      id = R.id.btnNextDD;
      ButtonPrimary nextButton = (ButtonPrimary) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.layout_dd_menu_footer;
      View layoutDdMenuFooter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutDdMenuFooter == null) {
        break missingId;
      }
      // The footer is an included layout, so its root view is wrapped in a nested
      // CheckboxItemBinding instead of being kept as a plain view.
      CheckboxItemBinding footerBinding = CheckboxItemBinding.bind(layoutDdMenuFooter);

      id = R.id.tvBPDesc;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new DdBoostedPaymentBinding((ConstraintLayout) rootView, nextButton, footerBinding,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
