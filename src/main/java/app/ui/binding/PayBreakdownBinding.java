/*
 * Gives the pay breakdown dialog typed access to its card, layouts, buttons, toolbar, progress bar
 * and amount texts, plus its view model, through ViewDataBinding. Callers normally use the
 * three-argument inflate, which passes the default binding component to the deprecated
 * four-argument overload. That overload inflates R.layout.dialog_fragment_pay_breakdown and casts
 * the result to this type. The constructor copies fourteen of the views it receives into public
 * final fields. Setting the view model is left to a subclass, while getViewModel simply reads the
 * protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialViewModel;
import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class PayBreakdownBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ConstraintLayout container;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final LinearLayout breakdownLayout;

  public final ButtonPrimary primaryButton;

  public final View divider;

  public final Toolbar toolbar;

  public final ProgressBar progressBar;

  public final ButtonSecondary secondaryButton;

  public final MaterialTextView totalText;

  public final MaterialTextView paidText;

  public final MaterialTextView remainingText;

  public final MaterialTextView dueDateText;

  /**
   * Read by getViewModel; stays null until a subclass's setViewModel stores a value here.
   */
  protected PayBreakdownInterstitialViewModel viewModel;

  protected PayBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView overLimitFeeCard, ConstraintLayout payBreakdown, ConstraintLayout container,
      View titleSeparator, View topCenterGuideline, View bottomCenterGuideline,
      MaterialTextView titleText, MaterialTextView subtitleText, LinearLayout breakdownLayout,
      ButtonPrimary primaryButton, View divider, Toolbar toolbar, ProgressBar progressBar,
      ButtonSecondary secondaryButton, MaterialTextView title, MaterialTextView totalText,
      MaterialTextView paidText, MaterialTextView total, MaterialTextView remainingText,
      MaterialTextView sub, MaterialTextView dueDateText, MaterialTextView due) {
    super(_bindingComponent, _root, _localFieldCount);
    // Constructor arguments are matched by position only. A subclass must follow the exact
    // parameter order, because cardView takes whatever is passed as overLimitFeeCard.
    this.cardView = overLimitFeeCard;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.breakdownLayout = breakdownLayout;
    this.primaryButton = primaryButton;
    this.divider = divider;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.totalText = totalText;
    this.paidText = paidText;
    this.remainingText = remainingText;
    this.dueDateText = dueDateText;
  }

  public abstract void setViewModel(PayBreakdownInterstitialViewModel viewModel);

  public PayBreakdownInterstitialViewModel getViewModel() {
    // Returns null before any view model has been stored.
    return viewModel;
  }

  public static PayBreakdownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing null as root with attachToRoot false gives an unattached tree that the caller must
    // add to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayBreakdownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException if the layout's binding class is not this type or a
    // subclass.
    return (PayBreakdownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_pay_breakdown, root, attachToRoot, component);
  }
}
