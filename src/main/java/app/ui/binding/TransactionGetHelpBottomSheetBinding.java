/*
 * Data-binding base for the transaction help bottom sheet layout: it exposes two text views and
 * holds a TransactionDetailsViewModel. A subclass receives that model through setViewModel, and
 * getViewModel reads it back. Instances come from inflate, which delegates to
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsViewModel;

public abstract class TransactionGetHelpBottomSheetBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Never assigned in this class, so it is null unless a subclass sets it.
   */
  protected TransactionDetailsViewModel mViewModel;

  protected TransactionGetHelpBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(TransactionDetailsViewModel viewModel);

  public TransactionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public static TransactionGetHelpBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionGetHelpBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight to the inflater rather than being handled with addView.
    return ViewDataBinding.<TransactionGetHelpBottomSheetBinding>inflateInternal(inflater, R.layout.transaction_get_help_bottom_sheet, root, attachToRoot, component);
  }
}
