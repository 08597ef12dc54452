/*
 * Gives a balance breakdown screen typed access to its toolbar, content layout and text views,
 * plus its view model, on top of ViewDataBinding. The three-argument inflate passes the default
 * binding component to the four-argument one. That one inflates
 * R.layout.balance_breakdown_fragment through ViewDataBinding.inflateInternal and casts the
 * result. The cast holds only if that layout's binding class is this type or a subclass of it.
 * Storing the view model is left to a subclass's setViewModel, and getViewModel reads the
 * protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownViewModel;

public abstract class BalanceBreakdownBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final ConstraintLayout contentLayout;

  public final MaterialTextView titleText;

  public final TextView amountText;

  public final TextView dueText;

  public final TextView dateText;

  public final TextView footerText;

  protected BalanceBreakdownViewModel viewModel;

  protected BalanceBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout centeredLayout, ConstraintLayout cutoutLayout,
      Toolbar toolbar, ConstraintLayout mainLayout, ConstraintLayout contentLayout,
      MaterialTextView titleText, TextView amountText, TextView dueText, TextView layoutTopText,
      TextView dateText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dueText = dueText;
    this.dateText = dateText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(BalanceBreakdownViewModel viewModel);

  public BalanceBreakdownViewModel getViewModel() {
    // Returns null until something has stored a view model in the field, since Java starts object
    // fields at null.
    return viewModel;
  }

  public static BalanceBreakdownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null unless a default component was set, and
    // either value is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceBreakdownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both overloads end here, so a change to the layout resource name only needs to be made once.
    return (BalanceBreakdownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.balance_breakdown_fragment, root, attachToRoot, component);
  }
}
