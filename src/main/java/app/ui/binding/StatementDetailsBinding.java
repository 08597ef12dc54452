/*
 * Data-binding holder for the statement details fragment layout, exposing three detail items,
 * title, subtitle, footer and note texts, a progress bar and a toolbar, plus a
 * StatementDetailsViewModel variable. The class is abstract: setViewModel is left to a subclass,
 * while getViewModel reads the protected viewModel field, which this class never assigns itself.
 * The three-argument inflate supplies the default binding component, and the four-argument form
 * passes everything to ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsViewModel;
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionDetailItem;

public abstract class StatementDetailsBinding extends ViewDataBinding {
  /**
   * Never written in this class, so getViewModel returns null until code elsewhere assigns it.
   */
  protected StatementDetailsViewModel viewModel;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final TransactionDetailItem firstDetailItem;

  @NonNull
  public final TransactionDetailItem secondDetailItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TransactionDetailItem thirdDetailItem;

  protected StatementDetailsBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull TransactionDetailItem firstDetailItem,
      @NonNull TransactionDetailItem secondDetailItem, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView footerText, @NonNull TextView noteText, @NonNull Toolbar toolbar,
      @NonNull View view, @NonNull TransactionDetailItem thirdDetailItem) {
    // The base class gets the component, root view and localFieldCount before the view fields are
    // assigned.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstDetailItem = firstDetailItem;
    this.secondDetailItem = secondDetailItem;
    this.progressBar = progressBar;
    this.footerText = footerText;
    this.noteText = noteText;
    this.toolbar = toolbar;
    this.thirdDetailItem = thirdDetailItem;
  }

  public abstract void setViewModel(@Nullable StatementDetailsViewModel viewModel);

  @Nullable
  public StatementDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static StatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, so when attachToRoot is true the inflation
    // itself attaches the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload lets a caller supply a specific binding component instead of the default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statement_details, root, attachToRoot, component)
    ;
  }
}
