/*
 * Typed view holder for the fragment_fp_choose_amount layout: a primary continue button, three
 * ExpandableCheck views (boosted, requested and statement) and a double-line menu item for a
 * different amount, all under a ConstraintLayout root. inflate only inflates the layout and hands
 * the root to bind, which checks eight child ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Three of those checked views are required by
 * bind but are not exposed as fields, so the holder's fields are the root plus five views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.ExpandableCheck;
import uk.co.alviro.creditcard.ui.widgets.MenuItemButtonDoubleLine;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FpChooseAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary continueButton;

  @NonNull
  public final ExpandableCheck boostedCheck;

  @NonNull
  public final ExpandableCheck requestedCheck;

  @NonNull
  public final ExpandableCheck statementCheck;

  @NonNull
  public final MenuItemButtonDoubleLine differentAmountItem;

  /**
   * Only the root and five views are kept; the content layout, arrears info text, title text and
   * the root passed again as root are accepted but not stored, so code that needs them must find
   * them through getRoot().
   */
  private FpChooseAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueContentLayout, @NonNull TextView fpChooseArrearsInfo,
      @NonNull ButtonPrimary continueButton, @NonNull ExpandableCheck boostedCheck,
      @NonNull ExpandableCheck requestedCheck, @NonNull ExpandableCheck statementCheck,
      @NonNull MenuItemButtonDoubleLine differentAmountItem, @NonNull TextView fpSelectAmountTitle,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.boostedCheck = boostedCheck;
    this.requestedCheck = requestedCheck;
    this.statementCheck = statementCheck;
    this.differentAmountItem = differentAmountItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpChooseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this returns the layout itself; it joins parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fp_choose_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpChooseAmountBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that, after any break, it still holds the id of
    // the view that could not be found.
    missingId: {
      id = R.id.continueContentLayout;
      LinearLayout continueContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueContentLayout == null) {
        break missingId;
      }

      id = R.id.fp_choose_arrears_info;
      TextView fpChooseArrearsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpChooseArrearsInfo == null) {
        break missingId;
      }

      id = R.id.fp_choose_continue;
      ButtonPrimary continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fp_expandable_boosted;
      ExpandableCheck boostedCheck = ViewBindings.findChildViewById(rootView, id);
      if (boostedCheck == null) {
        break missingId;
      }

      id = R.id.fp_expandable_requested;
      ExpandableCheck requestedCheck = ViewBindings.findChildViewById(rootView, id);
      if (requestedCheck == null) {
        break missingId;
      }

      id = R.id.fp_expandable_statement;
      ExpandableCheck statementCheck = ViewBindings.findChildViewById(rootView, id);
      if (statementCheck == null) {
        break missingId;
      }

      id = R.id.fp_item_different_amount;
      MenuItemButtonDoubleLine differentAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (differentAmountItem == null) {
        break missingId;
      }

      id = R.id.fp_select_amount_title;
      TextView fpSelectAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpSelectAmountTitle == null) {
        break missingId;
      }

      // root2 is the same object as rootView, supplied for the constructor's separate root
      // parameter; the root is cast directly, so it can never trigger the missing-id path.
      ConstraintLayout root2 = (ConstraintLayout) rootView;

      // Reached only once all eight lookups returned non-null views; a root that is not a
      // ConstraintLayout fails at the cast just above instead.
      return new FpChooseAmountBinding((ConstraintLayout) rootView, continueContentLayout,
          fpChooseArrearsInfo, continueButton, boostedCheck, requestedCheck, statementCheck,
          differentAmountItem, fpSelectAmountTitle, root2);
    }
    // Converts the last assigned id to its resource name for the message, e.g. a layout lacking
    // fp_item_different_amount fails with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
