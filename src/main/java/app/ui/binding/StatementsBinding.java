/*
 * Abstract data binding for the statements layout, exposing the list and title views and holding a
 * StatementsViewModel. A concrete subclass supplies setViewModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with fragment_statements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsViewModel;

public abstract class StatementsBinding extends ViewDataBinding {
  public final RecyclerView statementsList;

  public final TextView statementsTitle;

  /**
   * Read by getViewModel. This class never assigns it, so it stays null until a subclass does.
   */
  protected StatementsViewModel mViewModel;

  protected StatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView statementsList, TextView statementsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statementsList = statementsList;
    this.statementsTitle = statementsTitle;
  }

  public abstract void setViewModel(StatementsViewModel viewModel);

  public StatementsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  public static StatementsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight through, so inflateInternal itself attaches the view to root
    // when it is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statements, root, attachToRoot, component);
  }
}
