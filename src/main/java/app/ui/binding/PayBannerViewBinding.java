/*
 * Declares the data-binding holder for the pay banner. It keeps the label, due and detail texts, a
 * barrier and the pay button as fields, and the current PayBannerModel in mPaymentInfo. inflate
 * goes through ViewDataBinding.inflateInternal for pay_banner_view. PayBannerViewBindingImpl
 * supplies setPaymentInfo and the code that writes the model into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import app.calculator.PayBannerModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class PayBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dueText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ButtonPrimary payButton;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * Written by PayBannerViewBindingImpl.setPaymentInfo and read by getPaymentInfo and
   * executeBindings.
   */
  protected PayBannerModel mPaymentInfo;

  /**
   * Parameter order differs from field order: labelText comes first and dueText fourth.
   * PayBannerViewBindingImpl relies on this order when it casts its bindings array.
   */
  protected PayBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView labelText, Barrier barrier, ButtonPrimary payButton,
      MaterialTextView dueText, MaterialTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dueText = dueText;
    this.labelText = labelText;
    this.barrier = barrier;
    this.payButton = payButton;
    this.detailText = detailText;
  }

  public abstract void setPaymentInfo(@Nullable PayBannerModel paymentInfo);

  @Nullable
  public PayBannerModel getPaymentInfo() {
    return mPaymentInfo;
  }

  @NonNull
  public static PayBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component for callers that have none to pass.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent, attachToParent and component are passed straight to inflateInternal, and the result
    // is returned as this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pay_banner_view, parent, attachToParent, component);
  }
}
