/*
 * Abstract data-binding base for the boarding layout. It holds six typed view references passed in
 * by a subclass constructor, plus a protected view model slot whose setter each subclass must
 * supply. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * fragment_boarding_declined_docs_required layout, which builds the concrete subclass; the
 * three-argument form only adds the default binding component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingOutcomeViewModel;

/**
 *
 * This class is responsible for binding the boarding layout
 * to the BoardingOutcomeViewModel
 */
public abstract class BoardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Like any unassigned field, this stays null until a subclass's setViewModel stores a value;
   * getViewModel reads it directly.
   */
  protected BoardingOutcomeViewModel mViewModel;

  protected BoardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton nextButton, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ScrollView scrollView, ImageView iv_gift_hand, View divider,
      MaterialTextView subtitleText, MaterialTextView multiCurrenciesDescription,
      MaterialTextView simpleEntryDescription, MaterialTextView quickSetupInfo,
      MaterialTextView titleText, View footerDivider) {
    // The binding component, root and local field count are passed unchanged to the
    // ViewDataBinding constructor before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable BoardingOutcomeViewModel viewModel);

  @Nullable
  public BoardingOutcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil.getDefaultComponent() as the binding component, so callers don't
    // need the deprecated four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded rather than handled here, so the inflater itself attaches the
    // root when it is true; the generic result is typed as BoardingFragmentBinding by inference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_boarding_declined_docs_required, parent,
        attachToParent, component);
  }
}
