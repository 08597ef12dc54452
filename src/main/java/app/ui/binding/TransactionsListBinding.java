/*
 * Abstract data-binding base for the transactions list screen. It exposes the header, summary and
 * empty text views, the RecyclerView and its SwipeRefreshLayout, plus a bindable
 * TransactionsListViewModel. The concrete subclass comes from ViewDataBinding.inflateInternal for
 * fragment_transactions_list and implements setViewModel. The three-argument inflate fills in the
 * default binding component and forwards to the deprecated four-argument form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListViewModel;

public abstract class TransactionsListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final RecyclerView transactionsList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialTextView summaryText;

    @NonNull
    public final MaterialTextView emptyText;

    @Bindable
    protected TransactionsListViewModel viewModel;

    /**
     * Every view passed in is kept in a field.
     */
    protected TransactionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull MaterialTextView headerText, @NonNull RecyclerView transactionsList,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView summaryText,
            @NonNull MaterialTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.transactionsList = transactionsList;
        this.refreshLayout = refreshLayout;
        this.summaryText = summaryText;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable TransactionsListViewModel viewModel);

    @NonNull
    public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight through, so with attachToRoot true the layout
        // is added to root.
        return (TransactionsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transactions_list, root, attachToRoot, component);
    }
}
