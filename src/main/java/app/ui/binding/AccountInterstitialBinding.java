/*
 * Holds typed references to the views of an account interstitial screen, together with the view
 * model they show, on top of the data binding library's ViewDataBinding. Views arrive already
 * resolved through the constructor, and seven of them are kept in public final fields that callers
 * read directly. The view model is applied through the abstract setViewModel, which a concrete
 * subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class AccountInterstitialBinding extends ViewDataBinding {
  public final TextView titleText;

  public final AppCompatImageView iconView;

  public final TextView bodyText;

  public final ButtonPrimary primaryButton;

  public final ButtonSecondary secondaryButton;

  public final TextView footerText;

  public final Button closeButton;

  /**
   * Protected with no getter here, so only subclasses and code in this package can read it.
   */
  protected AccountInterstitialViewModel viewModel;

  protected AccountInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView iconView, ScrollView scrollContent, TextView bodyText,
      ButtonPrimary primaryButton, ButtonSecondary secondaryButton, TextView footerText,
      Button closeButton, View guideLine_Bottom, View guideline_Middle,
      Barrier dialogInterstitial_Barrier) {
    // Java requires the super call first; ViewDataBinding keeps the component, the root and the
    // count of observable local fields it tracks for later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.bodyText = bodyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(AccountInterstitialViewModel viewModel);
}
