/*
 * Gives typed access to the back button and loading background of the repayment calculator layout,
 * found by id under an inflated root. inflate creates the tree and hands it to bind. bind requires
 * five child views in a fixed order and throws on the first one that is absent, and getRoot
 * returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;

public final class RepaymentCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout loadingBackground;

  private RepaymentCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar progressSpinner,
      @NonNull ConstraintLayout loadingBackground, @NonNull TabLayout tabsRepaymentCalc,
      @NonNull ViewPager viewPagerRepaymentCalc) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingBackground = loadingBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_repayment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found. For
    // example, a layout without tabs_repayment_calc passes the first three checks and fails with
    // that id's name, and view_pager_repayment_calc is never looked up.
    missingId: {
      id = R.id.btn_calculator_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.repayment_calculator_loading_background;
      ConstraintLayout loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.tabs_repayment_calc;
      TabLayout tabsRepaymentCalc = ViewBindings.findChildViewById(rootView, id);
      if (tabsRepaymentCalc == null) {
        break missingId;
      }

      id = R.id.view_pager_repayment_calc;
      ViewPager viewPagerRepaymentCalc = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRepaymentCalc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RepaymentCalculatorBinding((ConstraintLayout) rootView, backButton, progressSpinner,
          loadingBackground, tabsRepaymentCalc, viewPagerRepaymentCalc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
