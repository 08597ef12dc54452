/*
 * Declares the typed view fields of an abstract data-binding class built on ViewDataBinding. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the layout named below. That
 * method inflates the layout and returns the binding that the data-binding runtime creates for it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.OfferBiometricsView;
import gpay.AddToGpayButtonBinding;

public abstract class OfferSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final OfferBiometricsView biometricsView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AddToGpayButtonBinding header;

  @NonNull
  public final LoadingSpinnerView spinner;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Passes the binding component, root and localFieldCount to ViewDataBinding. It keeps header,
   * container, spinner, biometricsView, actionButton and titleText as fields.
   */
  protected OfferSpinnerBinding(@Nullable final Object bindingComponent,
      @NonNull final View rootView, final int localFieldCount,
      @NonNull final ConstraintLayout root_container, @NonNull final ScrollView scrollView,
      @NonNull final AddToGpayButtonBinding header, @NonNull final LinearLayout container,
      @NonNull final MaterialTextView iconText, @NonNull final ImageView divider,
      @NonNull final LoadingSpinnerView spinner,
      @NonNull final OfferBiometricsView biometricsView,
      @NonNull final Button actionButton, @NonNull final MaterialTextView bodyText,
      @NonNull final MaterialTextView titleText) {
    super(bindingComponent, rootView, localFieldCount);
    this.header = header;
    this.container = container;
    this.spinner = spinner;
    this.biometricsView = biometricsView;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @NonNull
  public static OfferSpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferSpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // attachToRoot is passed through unchanged. The view-binding classes beside this one instead
    // inflate detached and call addView themselves.
    return ViewDataBinding
        .inflateInternal(inflater, R.layout.fragment_add_to_google_wallet, root, attachToRoot, bindingComponent);
  }

}
