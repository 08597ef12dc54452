/*
 * Drives a transactions list screen from a TransactionsListViewModel through four LiveData values:
 * loading-complete, a message resource, filter-applied and refreshing. Each LiveData is observed
 * in its own slot, and a change sets one dirty bit. executeBindings uses that bit to reread the
 * value and update only the views that depend on it. The filter icon is the one clickable view,
 * and its ClickHandler routes to onClick, which passes the filter click to the view model. The
 * dirty mask is shared by the observers, setViewModel and the binding pass, and is only touched
 * while holding this object's lock.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.callback.ClickHandler;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListViewModel;

public class TransactionsBinding extends TransactionsListBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because every view this class reaches is tagged in the layout, so mapBindings
     * finds all eight without an ID table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    private final AppCompatImageView filterIcon;
    @Nullable
    private final View upperDivider;
    @Nullable
    private final View lowerDivider;
    // listeners
    @Nullable
    private final View.OnClickListener filterIconClickListener;
    /**
     * Bits: 0x1 loadingComplete, 0x2 message, 0x4 filterApplied, 0x8 refreshing, 0x10 view model
     * set, 0x20 full refresh. Starting at -1 keeps everything pending until invalidateAll narrows
     * it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public TransactionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransactionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching the four LiveData values handled in
        // onFieldChange. Slot 0 of the bindings array is the SwipeRefreshLayout root.
        super(bindingComponent, root, 4
                , (MaterialTextView) bindings[2]
                , (RecyclerView) bindings[6]
                , (SwipeRefreshLayout) bindings[0]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[5]
        );
        this.filterIcon = (AppCompatImageView) bindings[3];
        this.filterIcon.setTag(null);
        this.upperDivider = (View) bindings[1];
        this.upperDivider.setTag(null);
        this.lowerDivider = (View) bindings[4];
        this.lowerDivider.setTag(null);
        this.headerText.setTag(null);
        this.transactionsList.setTag(null);
        this.refreshLayout.setTag(null);
        this.summaryText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        filterIconClickListener = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask below, so a full refresh rereads all four values, reapplies
            // the tint and reattaches the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler. Every handler accepts only field ID 0, the LiveData's
        // value, and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingComplete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterApplied((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingComplete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterApplied(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFilterApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TransactionsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in each value's mask, so a new view model rereads all four LiveData values
            // and moves every observation to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TransactionsListViewModel viewModel = this.viewModel;
        boolean viewModelLoadingCompleteJavaLangObjectNullGetValue;
        // viewModel.message.getValue()
        java.lang.Integer viewModelMessageGetValue;
        int filterIconTint;
        boolean safeUnboxViewModelRefreshingJavaLangObjectNullGetValue;

        // 0x3f covers all six bits, and each of the four inner blocks tests its own bit together
        // with 0x10 and 0x20. A value whose block is skipped keeps false, null or 0. That default
        // is never applied, because its view update tests the same mask.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoadingComplete = null;
                if (viewModel != null) {
                    // viewModel.loadingComplete
                    viewModelLoadingComplete = viewModel.getLoadingComplete();
                }

                updateLiveDataRegistration(0, viewModelLoadingComplete);

                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelLoadingCompleteJavaLangObjectNullGetValue = ViewDataBinding.safeUnbox(viewModelLoadingComplete != null ? viewModelLoadingComplete.getValue() : null);
            } else {
                viewModelLoadingCompleteJavaLangObjectNullGetValue = false;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.Integer> viewModelMessage = null;
                if (viewModel != null) {
                    // viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }

                updateLiveDataRegistration(1, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                } else {
                    viewModelMessageGetValue = null;
                }
            } else {
                viewModelMessageGetValue = null;
            }

            // For example, when filterApplied changes to true, only 0x4 is set. This block reads
            // true and picks the hyperlink colour, and only the tint update with the matching mask
            // runs. The loading, message and refreshing views are left alone.
            long filterAppliedDirtyFlags = dirtyFlags & 0x34L;
            if (filterAppliedDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelFilterApplied1 = null;
                if (viewModel != null) {
                    // viewModel.filterApplied
                    viewModelFilterApplied1 = viewModel.getFilterApplied();
                }

                updateLiveDataRegistration(2, viewModelFilterApplied1);

                boolean viewModelFilterAppliedJavaLangObjectNullGetValue = ViewDataBinding.safeUnbox(viewModelFilterApplied1 != null ? viewModelFilterApplied1.getValue() : null);
                if (filterAppliedDirtyFlags != 0) {
                    dirtyFlags |= viewModelFilterAppliedJavaLangObjectNullGetValue ? 0x80L : 0x40L;
                }

                // viewModel.filterApplied.getValue() ? @color/hyperlink : @color/inbox_read_message
                filterIconTint = ViewDataBinding.getColorFromResource(this.filterIcon, viewModelFilterAppliedJavaLangObjectNullGetValue ? R.color.hyperlink : R.color.inbox_read_message);
            } else {
                filterIconTint = 0;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    // viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }

                updateLiveDataRegistration(3, viewModelRefreshing);

                safeUnboxViewModelRefreshingJavaLangObjectNullGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                safeUnboxViewModelRefreshingJavaLangObjectNullGetValue = false;
            }
        } else {
            viewModelMessageGetValue = null;
            viewModelLoadingCompleteJavaLangObjectNullGetValue = false;
            filterIconTint = 0;
            safeUnboxViewModelRefreshingJavaLangObjectNullGetValue = false;
        }
        // The refreshing flag goes to every header, divider and list view through the app's
        // ViewBindings helpers. It also sets the summary text's enabled state.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindings.setGoneWhen(this.upperDivider, safeUnboxViewModelRefreshingJavaLangObjectNullGetValue);
            ViewBindings.setGoneWhen(this.filterIcon, safeUnboxViewModelRefreshingJavaLangObjectNullGetValue);
            ViewBindings.setGoneWhen(this.lowerDivider, safeUnboxViewModelRefreshingJavaLangObjectNullGetValue);
            ViewBindings.setGoneWhen(this.headerText, safeUnboxViewModelRefreshingJavaLangObjectNullGetValue);
            ViewBindings.setGoneWhen(this.transactionsList, safeUnboxViewModelRefreshingJavaLangObjectNullGetValue);
            ViewBindings.setViewEnabled(this.summaryText, safeUnboxViewModelRefreshingJavaLangObjectNullGetValue);
        }
        // setImageTintList exists only from API 21, so on older devices the tint is computed but
        // not applied.
        if ((dirtyFlags & 0x34L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {

            this.filterIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(filterIconTint));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.filterIcon.setOnClickListener(filterIconClickListener);
        }
        // The same message resource value, which may be null, goes to both the summary text and
        // the empty-state text.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindings.setTextRes(this.summaryText, viewModelMessageGetValue);
            ViewBindings.setTextRes(this.emptyText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindings.setViewEnabled(this.emptyText, viewModelLoadingCompleteJavaLangObjectNullGetValue);
        }
    }

    @Override
    public final void onClick(int _sourcePosition, android.view.View callbackArg) {
        // viewModel
        TransactionsListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only one handler exists, so the position is not checked. A click while no view model is
        // set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onFilterMonthClicked();
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for any other variable ID, so generic callers can tell the variable was not
    // taken.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((TransactionsListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
