/*
 * Declares the data-binding class for the account summary layout: it holds the laid-out views as
 * public fields and the AccountSummaryViewModel they display. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns an instance of a concrete
 * subclass, since this class is abstract. The model is handed over through the abstract
 * setViewModel and read back from mViewModel by getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryViewModel;
import uk.co.alviro.creditcard.ui.widgets.PayBannerView;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView;

public abstract class FragmentAccountSummaryBinding extends ViewDataBinding {
  public final MotionLayout motionLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView balanceText;

  public final ProgressBar progressBar;

  public final MaterialTextView dueDateText;

  public final ImageView logoImage;

  public final CardArtView cardArtView;

  public final CarouselView carouselView;

  public final MaterialTextView paymentText;

  /**
   * A nested binding object for an included layout, not a plain view, so its children are reached
   * through this object.
   */
  public final SelectableCardBinding headerView;

  public final PayBannerView payBannerView;

  public final RecyclerView recyclerView;

  public final MaterialTextView minPaymentText;

  public final MaterialTextView statusText;

  public final SmoothSwipeRefreshLayout swipeRefreshLayout;

  public final MaterialTextView footerText;

  /**
   * Backing field for getViewModel. This class never assigns it, so it stays null unless a
   * subclass writes it.
   */
  protected AccountSummaryViewModel mViewModel;

  protected FragmentAccountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout motionLayout, Toolbar toolbar, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView balanceText, ProgressBar progressBar,
      MaterialTextView dueDateText, ImageView logoImage, CardArtView cardArtView,
      CarouselView carouselView, NestedScrollView scrollView, MaterialTextView paymentText,
      View sectionMiddle, Guideline guidelineLeft, Guideline guidelineRight,
      SelectableCardBinding headerView, PayBannerView payBannerView, RecyclerView recyclerView,
      MaterialTextView minPaymentText, MaterialTextView statusText,
      SmoothSwipeRefreshLayout swipeRefreshLayout, MaterialTextView footerText, Barrier barrier) {
    // _localFieldCount tells the base class how many observable expressions the layout tracks, so
    // it can size its listener slots accordingly.
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.balanceText = balanceText;
    this.progressBar = progressBar;
    this.dueDateText = dueDateText;
    this.logoImage = logoImage;
    this.cardArtView = cardArtView;
    this.carouselView = carouselView;
    this.paymentText = paymentText;
    this.headerView = headerView;
    this.payBannerView = payBannerView;
    this.recyclerView = recyclerView;
    this.minPaymentText = minPaymentText;
    this.statusText = statusText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.footerText = footerText;
  }

  /**
   * Abstract: storing the model and pushing its values into the views is left to the subclass.
   */
  public abstract void setViewModel(AccountSummaryViewModel viewModel);

  /**
   * Reads the field directly, with no checks, so it returns whatever the subclass last stored, or
   * null.
   */
  public AccountSummaryViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentAccountSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies whatever DataBindingUtil currently holds as the default binding component, so
    // callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through here, so the
    // inflater itself attaches the new views to root when it is true.
    return ViewDataBinding.<FragmentAccountSummaryBinding>inflateInternal(inflater, R.layout.fragment_account_summary, root, attachToRoot, component);
  }
}
