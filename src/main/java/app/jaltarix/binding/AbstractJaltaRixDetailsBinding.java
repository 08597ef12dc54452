/*
 * Declares the abstract binding for the transaction details layout, exposing its eight views as
 * final public fields beside a JaltaRixViewModel reference. A concrete subclass resolves the
 * views, passes them in and implements setViewModel; no inflate helpers are offered here.
 */
package app.jaltarix.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class AbstractJaltaRixDetailsBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final ButtonPrimary actionButton;

  public final MaterialTextView footerText;

  public final AppCompatImageView iconView;

  public final ProgressBar progressBar;

  public final MaterialTextView statusText;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel hands back whatever is
   * stored.
   */
  protected JaltaRixViewModel viewModel;

  /**
   * The component, root and observable slot count go to ViewDataBinding; each view is assigned
   * once and never replaced.
   */
  protected AbstractJaltaRixDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, MaterialTextView titleText,
      MaterialTextView subtitleText, ButtonPrimary actionButton, MaterialTextView footerText,
      AppCompatImageView iconView, ProgressBar progressBar, MaterialTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  public abstract void setViewModel(JaltaRixViewModel viewModel);

  public JaltaRixViewModel getViewModel() {
    return viewModel;
  }
}
