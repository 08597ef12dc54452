/*
 * Abstract data-binding holder for the viewholder_statements_item layout, exposing an icon, a
 * divider and text views for an amount and a date. The bound StatementsItem lives in a protected
 * field that the concrete subclass's setViewModel is expected to fill, while the static inflate
 * methods create an instance from the layout, the three-argument form using the library's default
 * binding component.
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

import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsItem;

public abstract class StatementsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Returned by getViewModel and null until a subclass assigns it; nothing in this class writes
   * it.
   */
  protected StatementsItem viewModel;

  protected StatementsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View divider, TextView amountText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.divider = divider;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  /**
   * Left abstract so the concrete binding can store the item, schedule a rebind and push its
   * values into the four views; null is allowed.
   */
  public abstract void setViewModel(@Nullable StatementsItem viewModel);

  @Nullable
  public StatementsItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static StatementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The library inflates the layout and returns its registered binding; with attachToRoot true
    // the view is also added to root, which must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_statements_item, root, attachToRoot, bindingComponent);
  }
}
