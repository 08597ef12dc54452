/*
 * Declares the typed views of the welcome phone-entry layout for data binding: a phone input field
 * with its layout, a scroll view and a title. The class is abstract, so instances come from the
 * data binding library, which picks the concrete binding for the layout. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, the three-argument one supplying DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WelcomePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  protected WelcomePhoneBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final TextInputEditText phoneInput,
      @NonNull final TextInputLayout phoneInputLayout, @NonNull final ScrollView scrollView,
      @NonNull final TextView textView, @NonNull final TextView titleText) {
    // localFieldCount sets how many observable slots the base class keeps for this binding.
    super(bindingComponent, root, localFieldCount);
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @NonNull
  public static WelcomePhoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomePhoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object bindingComponent) {
    // inflateInternal inflates the layout by id, attaching only if asked, and returns the binding
    // the library creates for that layout, cast to this type.
    return ViewDataBinding.<WelcomePhoneBinding>inflateInternal(inflater, R.layout.fragment_welcome_phone, parent, attachToParent, bindingComponent);
  }
}
