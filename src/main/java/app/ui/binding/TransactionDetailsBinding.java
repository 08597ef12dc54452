/*
 * Declares the abstract data binding base for the transaction details layout. Its public final
 * fields hold the layout's views, and its two variables, a click listener and a
 * TransactionDetailsViewModel, live in protected fields whose setters a subclass supplies. The
 * inflate methods create the layout through ViewDataBinding.inflateInternal, which builds the
 * concrete binding for that layout and returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsViewModel;
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionDetailItem;

public abstract class TransactionDetailsBinding extends ViewDataBinding {

  /**
   * Both fields start null and stay null until a subclass setter stores a value; the getters below
   * return them as they are.
   */
  protected View.OnClickListener clickListener;
  protected TransactionDetailsViewModel viewModel;
  public final TextView headerText;
  public final ImageView iconImage;
  public final TextView amountText;
  public final TextView dateText;
  public final TextView statusText;
  public final TransactionDetailItem detailItemOne;
  public final TransactionDetailItem detailItemTwo;
  public final TransactionDetailItem detailItemThree;
  public final TransactionDetailItem detailItemFour;
  public final TransactionDetailItem detailItemFive;
  public final ImageView closeIcon;
  public final Toolbar toolbar;
  protected TransactionDetailsBinding(Object bindingComponent, View root, int localFieldCount,
      TextView headerText, ImageView iconImage, TextView amountText, TextView dateText,
      TextView statusText, TransactionDetailItem detailItemOne, TransactionDetailItem detailItemTwo,
      TransactionDetailItem detailItemThree, TransactionDetailItem detailItemFour,
      TransactionDetailItem detailItemFive, ImageView closeIcon, Toolbar toolbar,
      View contentView) {
    // localFieldCount sizes the set of observable slots that the superclass tracks for rebinding.
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailItemOne = detailItemOne;
    this.detailItemTwo = detailItemTwo;
    this.detailItemThree = detailItemThree;
    this.detailItemFour = detailItemFour;
    this.detailItemFive = detailItemFive;
    this.closeIcon = closeIcon;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal handles attachToParent itself. bindingComponent may be null and is passed
    // through as given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_details, parent, attachToParent, bindingComponent);
  }

  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete binding decides how the value reaches the views; getClickListener
   * returns only what that implementation stores in the field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setViewModel(@Nullable TransactionDetailsViewModel viewModel);

  @Nullable
  public TransactionDetailsViewModel getViewModel() {
    return viewModel;
  }
}
