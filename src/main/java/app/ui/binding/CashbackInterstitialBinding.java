/*
 * Declares the data-binding holder for the cashback interstitial screen. The constructor receives
 * views that are already resolved and keeps the title, toolbar, close icon, content layout and six
 * detail texts as public fields. The view model lives in mViewModel: subclasses supply
 * setViewModel, and getViewModel reads the same field back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialViewModel;

public abstract class CashbackInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView firstDetailText;

  @NonNull
  public final MaterialTextView secondDetailText;

  @NonNull
  public final MaterialTextView thirdDetailText;

  @NonNull
  public final MaterialTextView fourthDetailText;

  @NonNull
  public final MaterialTextView fifthDetailText;

  @NonNull
  public final MaterialTextView sixthDetailText;

  /**
   * Protected so a subclass can store the model it is given. It is null until something assigns
   * it.
   */
  protected CashbackInterstitialViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding. Of the view arguments, subtitleText and the
   * three separators are accepted but not kept in fields, and toolbar is typed as
   * android.widget.Toolbar.
   */
  protected CashbackInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, Toolbar toolbar, MaterialTextView subtitleText, ImageView closeIcon,
      ConstraintLayout contentLayout, View firstSeparator, View secondSeparator,
      View thirdSeparator, MaterialTextView firstDetailText, MaterialTextView secondDetailText,
      MaterialTextView thirdDetailText, MaterialTextView fourthDetailText,
      MaterialTextView fifthDetailText, MaterialTextView sixthDetailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
    this.thirdDetailText = thirdDetailText;
    this.fourthDetailText = fourthDetailText;
    this.fifthDetailText = fifthDetailText;
    this.sixthDetailText = sixthDetailText;
  }

  public abstract void setViewModel(@Nullable CashbackInterstitialViewModel viewModel);

  /**
   * Returns the stored model without any check, so callers must handle null.
   */
  @Nullable
  public CashbackInterstitialViewModel getViewModel() {
    return mViewModel;
  }
}
