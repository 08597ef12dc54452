/*
 * Declares the abstract binding for the spend-authorisation decide layout. It exposes seven views
 * as final public fields and holds the view model that a concrete subclass writes into them.
 * Subclasses resolve the views, pass them to the constructor and implement setViewModel. The
 * static inflate methods build an instance from JaltaRixLayoutIds.fragmentPsd2Decide, with either
 * the default or an explicit binding component.
 */
package app.jaltarix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixLayoutIds;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class AbstractJaltaRixBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final ButtonPrimary primaryButton;

  public final MaterialTextView secondaryText;

  public final CardArtView cardArtView;

  public final ProgressBar progressBar;

  public final MaterialTextView descriptionText;

  public final MaterialTextView amountText;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns whatever is stored,
   * unchanged.
   */
  protected JaltaRixViewModel viewModel;

  /**
   * The views arrive already resolved, so every view field is final and set once; _localFieldCount
   * tells the base class how many observable slots the subclass will register.
   */
  protected AbstractJaltaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, ButtonPrimary primaryButton, MaterialTextView secondaryText,
      CardArtView cardArtView, ProgressBar progressBar, MaterialTextView descriptionText,
      MaterialTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryText = secondaryText;
    this.cardArtView = cardArtView;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
  }

  public abstract void setViewModel(JaltaRixViewModel viewModel);

  public JaltaRixViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Takes the component from DataBindingUtil.getDefaultComponent(), so callers need none of their
   * own.
   */
  public static AbstractJaltaRixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates psd2_spend_auth with an explicit component. The cast to AbstractJaltaRixBinding
   * holds only if that layout maps to this binding type.
   */
  @Deprecated
  public static AbstractJaltaRixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AbstractJaltaRixBinding>inflateInternal(inflater, JaltaRixLayoutIds.fragmentPsd2Decide, root, attachToRoot, component);
  }
}
