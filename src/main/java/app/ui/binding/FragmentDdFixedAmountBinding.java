/*
 * Binds the fragment_dd_fixed_amount layout, including a nested CheckboxItemBinding for the footer
 * view. inflate creates the layout and passes its root to bind. bind looks up seven children by id
 * in order, binds the footer through CheckboxItemBinding.bind, and throws naming the first id it
 * cannot find. Several field names differ from their ids, so the lookups in bind are the reference
 * for which view backs which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FragmentDdFixedAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary nextButton;

  @NonNull
  public final EditText fixedAmountEdit;

  /**
   * This field is not a view but a binding built from the layout_dd_menu_footer view, so the
   * footer's children are reached through this object.
   */
  @NonNull
  public final CheckboxItemBinding footer;

  @NonNull
  public final TextView fixedAmountDesc;

  @NonNull
  public final TextView fixedAmountLearnMore;

  @NonNull
  public final TextView errorMsgNotice;

  @NonNull
  public final TextView headerEAmount;

  private FragmentDdFixedAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary nextButton, @NonNull EditText fixedAmountEdit,
      @NonNull CheckboxItemBinding footer, @NonNull TextView fixedAmountDesc,
      @NonNull TextView fixedAmountLearnMore, @NonNull TextView errorMsgNotice,
      @NonNull TextView headerEAmount) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.fixedAmountEdit = fixedAmountEdit;
    this.footer = footer;
    this.fixedAmountDesc = fixedAmountDesc;
    this.fixedAmountLearnMore = fixedAmountLearnMore;
    this.errorMsgNotice = errorMsgNotice;
    this.headerEAmount = headerEAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdFixedAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dd_fixed_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdFixedAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field nextButton is backed by btnNextDD, and fixedAmountEdit below is backed by
      // edFixedAmount.
      id = R.id.btnNextDD;
      ButtonPrimary nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.edFixedAmount;
      EditText fixedAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (fixedAmountEdit == null) {
        break missingId;
      }

      id = R.id.layout_dd_menu_footer;
      // The footer is fetched as a plain View because its own children are bound separately by
      // CheckboxItemBinding.bind.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is made before the remaining lookups, so it is built even when a later
      // view turns out to be missing and bind then throws.
      CheckboxItemBinding footerBinding = CheckboxItemBinding.bind(footer);

      id = R.id.textview_dd_fixed_amount_desc;
      TextView fixedAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (fixedAmountDesc == null) {
        break missingId;
      }

      id = R.id.textview_dd_fixed_amount_learn_more;
      TextView fixedAmountLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (fixedAmountLearnMore == null) {
        break missingId;
      }

      // errorMsgNotice and headerEAmount come from tvErrorMsgNotice and tvHeaderEAmount. If either
      // is missing, id is left set to its id for the message below.
      id = R.id.tvErrorMsgNotice;
      TextView errorMsgNotice = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgNotice == null) {
        break missingId;
      }

      id = R.id.tvHeaderEAmount;
      TextView headerEAmount = ViewBindings.findChildViewById(rootView, id);
      if (headerEAmount == null) {
        break missingId;
      }

      return new FragmentDdFixedAmountBinding((ConstraintLayout) rootView, nextButton, fixedAmountEdit,
          footerBinding, fixedAmountDesc, fixedAmountLearnMore, errorMsgNotice, headerEAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
