/*
 * Binds the fragment_dd_full_statement_balance layout. inflate creates the view tree, and bind
 * requires a next button and a footer view. bind wraps the footer in a CheckboxItemBinding so its
 * inner views can be reached as footerLayout, and a missing view ends in a NullPointerException
 * naming its resource.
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

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FragmentDdFullStatementBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary nextButton;

  /**
   * Binding for the included footer, created from the view with id layout_dd_menu_footer.
   */
  @NonNull
  public final CheckboxItemBinding footerLayout;

  private FragmentDdFullStatementBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary nextButton, @NonNull CheckboxItemBinding footerLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdFullStatementBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the fragment root, not the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dd_full_statement_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdFullStatementBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextDD;
      ButtonPrimary nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.layout_dd_menu_footer;
      View layoutDdMenuFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDdMenuFooter == null) {
        break missingId;
      }
      // Reached only once the footer view exists. CheckboxItemBinding.bind then resolves the
      // footer's own children.
      CheckboxItemBinding binding_layoutDdMenuFooter = CheckboxItemBinding.bind(layoutDdMenuFooter);

      // The cast requires the inflated root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentDdFullStatementBalanceBinding((ConstraintLayout) rootView, nextButton,
          binding_layoutDdMenuFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
