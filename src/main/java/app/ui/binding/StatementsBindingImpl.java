package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.ViewBindings;

/**
 * Dirty-flag bits: 0x1 means the observed LiveData changed, 0x2 means the view model was replaced,
 * and 0x4 means a full rebind was requested by invalidateAll(). Any of the three, mask 0x7, triggers the
 * update in executeBindings().
 */
public class StatementsBindingImpl extends StatementsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work even before invalidateAll() runs in the
     * constructor.
     */
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public StatementsBindingImpl( DataBindingComponent bindingComponent,  View root) {
        // The 3 is the number of binding slots: index 0 is the root layout, 1 the title TextView
        // and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private StatementsBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The 1 is the count of locally observed fields. Only local field 0, the LiveData read in
        // executeBindings(), is ever registered.
        super(bindingComponent, root, 1
, (androidx.recyclerview.widget.RecyclerView) bindings[2]
, (TextView) bindings[1]
);
        this.statementsList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statementsTitle.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass binds both views even with no view model set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is always read and written under this object's lock.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits rather than adding to them. That is harmless, because
            // 0x4 alone already satisfies the 0x7 check in executeBindings().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isTransactionsDataShowing LiveData registered in executeBindings(). Any
                // other id is ignored and reports no change.
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged( androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change arriving during this pass sets
        // new bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsTransactionsDataShowingViewModel = null;
        uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTransactionsDataShowingViewModelL = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransactionsDataShowingViewModel = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.isTransactionsDataShowing
                    viewModelIsTransactionsDataShowingViewModelL = viewModel.isTransactionsDataShowing();
                }


                // Runs even when the LiveData is null. Passing null drops the subscription to a
                // LiveData from an earlier view model.
                updateLiveDataRegistration(0, viewModelIsTransactionsDataShowingViewModelL);


                if (viewModelIsTransactionsDataShowingViewModelL != null) {
                    viewModelIsTransactionsDataShowingViewModel = viewModelIsTransactionsDataShowingViewModelL.getValue();
                }

                // A null view model, a null LiveData and a null value all unbox to false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransactionsDataShowingViewModel = ViewDataBinding.safeUnbox(viewModelIsTransactionsDataShowingViewModel);
        }
        // The same boolean drives both views through two different adapters, so they are always
        // updated together.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.setGoneWhen(this.statementsList, !androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransactionsDataShowingViewModel);
            ViewBindings.setGoneWhen(this.statementsTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelIsTransactionsDataShowingViewModel);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
