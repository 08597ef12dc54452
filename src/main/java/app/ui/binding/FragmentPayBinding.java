/*
 * Declares the abstract data-binding base for a pay screen layout. It holds the screen's menu
 * buttons, title, divider, frame and root layout as final fields, plus a protected view model slot
 * that a concrete subclass fills through setViewModel. Both inflate methods delegate to
 * ViewDataBinding.inflateInternal with the fragment_pay layout; the shorter one supplies
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.ui.widgets.MenuItemButtonDoubleLine;

public abstract class FragmentPayBinding extends ViewDataBinding {
  public final MenuItemButtonDoubleLine payAmountButton;

  public final MenuItemButtonDoubleLine payDateButton;

  public final View payDivider;

  public final FrameLayout payFrameLayout;

  public final MenuItemButtonDoubleLine payFromButton;

  public final ConstraintLayout payRootLayout;

  public final MenuItemButtonDoubleLine payReferenceButton;

  public final TextView payTitleText;

  public final MenuItemButtonDoubleLine payToButton;

  /**
   * Null until a concrete setViewModel assigns it.
   */
  protected PayViewModel mViewModel;

  /**
   * Receives the views a subclass mapped from the layout, and the count of observed fields, which
   * is forwarded to ViewDataBinding.
   */
  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuItemButtonDoubleLine payAmountButton, TextView labelText, FrameLayout payFrameLayout,
      MenuItemButtonDoubleLine payDateButton, ProgressBar progressBar,
      MenuItemButtonDoubleLine payFromButton, ConstraintLayout payRootLayout,
      MenuItemButtonDoubleLine payReferenceButton, MenuItemButtonDoubleLine payToButton,
      TextView payTitleText, View payDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payAmountButton = payAmountButton;
    this.payDateButton = payDateButton;
    this.payDivider = payDivider;
    this.payFrameLayout = payFrameLayout;
    this.payFromButton = payFromButton;
    this.payRootLayout = payRootLayout;
    this.payReferenceButton = payReferenceButton;
    this.payTitleText = payTitleText;
    this.payToButton = payToButton;
  }

  public abstract void setViewModel(PayViewModel viewModel);

  public static FragmentPayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the binding created for fragment_pay being a subclass of this type;
    // attachToRoot decides whether the inflated view is added to root.
    return (FragmentPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }
}
