/*
 * Declares the data-binding holder for the store-card password step of the login flow. It exposes
 * the message text and password input and holds a LoginPSD2ViewModel for subclasses to bind.
 * Creation goes through ViewDataBinding.inflateInternal, which inflates
 * fragment_login_psd2_store_card_password and returns the binding for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel;

public abstract class FragmentLoginPsd2StoreCardPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputEditText passwordInput;

  protected LoginPSD2ViewModel mViewModel;

  /**
   * passwordInputLayout and titleText are accepted, but only messageText and passwordInput are
   * kept as fields.
   */
  protected FragmentLoginPsd2StoreCardPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, TextInputEditText passwordInput,
      TextInputLayout passwordInputLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.passwordInput = passwordInput;
  }

  public abstract void setViewModel(@Nullable LoginPSD2ViewModel viewModel);

  @NonNull
  public static FragmentLoginPsd2StoreCardPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers with no component of their own can
    // use this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPsd2StoreCardPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // component and attachToParent are handed to inflateInternal unchanged, and the result is
    // returned as this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_psd2_store_card_password, parent, attachToParent, component);
  }
}
