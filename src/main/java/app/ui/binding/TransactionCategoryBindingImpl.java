/*
 * Concrete data binding for a bottom sheet whose primary text view is driven by the category
 * LiveData of a TransactionDetailsViewModel. Dirty bits record what changed: 0x1 a new category
 * value, 0x2 a new view model and 0x4 a full invalidation. setViewModel and onChangeCategory only
 * set bits and ask for a rebind, and executeBindings takes and clears the bits under the object's
 * lock, re-reads the category and passes its current value to TransactionBindings. Since all three
 * bits share the single mask 0x7, any change refreshes the one bound view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.accessplusecs.aqua.R;

import ui.bindings.transaction.TransactionBindings;
import uk.co.alviro.android.dataclasses.TransactionCategory;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsViewModel;

public class TransactionCategoryBindingImpl extends TransactionGetHelpBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This help-and-support view has an id but no bound expression, so it is given slot 2 of
        // the bindings array.
        sViewsWithIds.put(R.id.tran_get_help_help_and_support, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4;
     * hasPendingBindings is true while any bit remains.
     */
    private long mDirtyFlags = -1L;

    public TransactionCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: 0 the root layout, 1 the primary text bound by an expression, and 2 the
        // help view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransactionCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single category LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings located the root and primary text through their tags; those tags are cleared
        // once the references are held.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x4, which lies inside the 0x7 mask, so the next pass
            // rebinds the primary text whatever was pending.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((LiveData<TransactionCategory>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed; it sets 0x1 and returns true to request a
     * rebind, while other ids set nothing and return false.
     */
    private boolean onChangeCategory(LiveData<TransactionCategory> viewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 ensures the next pass reads the category LiveData from the new view model,
            // which may be null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailsViewModel ViewModel = mViewModel;
        LiveData<TransactionCategory> viewModelCategory = null;
        TransactionCategory viewModelCategoryValue = null;

        // 0x7 covers all three bits, so any change triggers a full re-read of the category.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read viewModel.category
                viewModelCategory = ViewModel.getCategory();
            }
            // Observes the category LiveData as local field 0, replacing any earlier one; value
            // updates arrive through onFieldChange only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelCategory);

            // The value stays null when the view model, its LiveData or the LiveData's current
            // value is null, and that null is still passed on below.
            if (viewModelCategory != null) {
                viewModelCategoryValue = viewModelCategory.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The category value, possibly null, is handed to TransactionBindings, which decides
            // what the primary text view shows.
            TransactionBindings.setTransactionsVisible(this.primaryText, viewModelCategoryValue);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((TransactionDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
