/*
 * Abstract data-binding holder for the item_account_number_with_card layout, exposing an icon and
 * two text views and keeping the bound AccountNumberCardModel in a protected field. A concrete
 * subclass implements setItem to push that model into the views, while the static inflate methods
 * build an instance from the layout resource, the three-argument form delegating to the
 * four-argument one with the library's default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import app.calculator.AccountNumberCardModel;

public abstract class AccountNumberWithCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView cardNameText;

  /**
   * Returned by getItem and null until a subclass assigns it; the base class never writes it after
   * construction.
   */
  protected AccountNumberCardModel item;

  protected AccountNumberWithCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountIcon, TextView accountNumberText,
      TextView cardNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIcon = accountIcon;
    this.accountNumberText = accountNumberText;
    this.cardNameText = cardNameText;
  }

  /**
   * Abstract so the concrete binding can record the model, schedule a rebind and map its fields
   * onto the views; null is allowed.
   */
  public abstract void setItem(@Nullable AccountNumberCardModel item);

  @Nullable
  public AccountNumberCardModel getItem() {
    return item;
  }

  @NonNull
  public static AccountNumberWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountNumberWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The library inflates the layout and returns its registered binding; attachToRoot true also
    // adds the inflated view to root, which then must be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_number_with_card, root, attachToRoot, bindingComponent);
  }
}
