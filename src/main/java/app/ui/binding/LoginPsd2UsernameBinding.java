/*
 * Exposes the description text and username input of the PSD2 login username screen, plus its view
 * model, through ViewDataBinding. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_login_psd2_username. A concrete subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel;

public abstract class LoginPsd2UsernameBinding extends ViewDataBinding {
  public final TextView descriptionText;

  public final TextInputEditText usernameInput;

  protected LoginPSD2ViewModel viewModel;

  protected LoginPsd2UsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextInputEditText usernameInput,
      TextInputLayout usernameInterstitial, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.usernameInput = usernameInput;
  }

  public abstract void setViewModel(LoginPSD2ViewModel viewModel);

  /**
   * Use this overload normally; it supplies DataBindingUtil's default component to the deprecated
   * one.
   */
  public static LoginPsd2UsernameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPsd2UsernameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when that layout's binding class is this type or a subclass;
    // otherwise a ClassCastException is thrown.
    return (LoginPsd2UsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_psd2_username, root, attachToRoot, component);
  }
}
