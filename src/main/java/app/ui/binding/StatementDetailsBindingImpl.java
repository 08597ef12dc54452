/*
 * Data-binding implementation for the statement details screen: it pushes values from a
 * StatementDetailsViewModel's LiveData into the title, subtitle, note, footer, progress bar and
 * three detail items. All state lives in a single dirtyFlags bit set. setViewModel, invalidateAll
 * and each observed LiveData change set bits and request a rebind. executeBindings takes and
 * clears the bits, rereads only the LiveData whose bits are set and updates only the views that
 * depend on them. Each LiveData read is registered in one of nine observer slots, so its later
 * changes come back through onFieldChange with that slot number.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsViewModel;

public class StatementDetailsBindingImpl extends StatementDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the toolbar and separator are mapped by ID, to slots 9 and 10. The bound views in slots
     * 1 to 8 and the root in slot 0 are found by mapBindings through their layout tags, giving 11
     * slots in all.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 9);
        viewsWithIds.put(R.id.trans_separator, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits 0 to 8 match the nine observed LiveData slots, bit 9 marks a new view model and bit 10
     * a full invalidation. Starting at -1 marks everything pending until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent The binding components to bind with.
     * @param root The root view being bound.
     */
    public StatementDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private StatementDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local fields, one per LiveData slot registered in executeBindings
        // through updateLiveDataRegistration.
        super(bindingComponent, root, 9
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (uk.co.alviro.creditcard.ui.widgets.transactions.TransactionDetailItem) bindings[5]
                , (uk.co.alviro.creditcard.ui.widgets.transactions.TransactionDetailItem) bindings[6]
                , (android.widget.ProgressBar) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Toolbar) bindings[9]
                , (View) bindings[10]
                , (uk.co.alviro.creditcard.ui.widgets.transactions.TransactionDetailItem) bindings[4]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstDetailItem.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondDetailItem.setTag(null);
        this.progressBar.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        this.thirdDetailItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, flag 10. Every section mask below includes 0x400, so the first pass
            // after this computes and applies every value, even though the assignment drops any
            // other pending bits.
            dirtyFlags = 1024;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each case leads to
        // the bit of the same number; for example, slot 4 sets 0x10. Returning true tells the base
        // class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPrimaryVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTitleVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onAmountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onDurationChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onIconVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onTrailingTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        // Only a change to the whole value, reported as field ID 0, marks the slot dirty. Any
        // other field ID is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered with the view model's notes LiveData, so bit 0x100 set here drives the
     * first detail item.
     */
    private boolean onTrailingTextChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StatementDetailsViewModel viewModel) {
        // The model is stored before the bits change, so the rebind pass reads the new one. Bit
        // 0x200 is in every section mask, so every LiveData is fetched again from the new model
        // and re-registered in its slot, replacing the observers on the old model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies property listeners registered on this binding, then schedules a rebind.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a LiveData change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value defaults to null or false. Each one is computed and applied under the same
        // mask, so a default reaches a view only when the LiveData or the view model is itself
        // null.
        LiveData<java.lang.String> viewModelStatementDate = null;
        java.lang.String viewModelStatementDateGetValue = null;
        LiveData<java.lang.String> viewModelOpeningBalance = null;
        java.lang.String viewModelOpeningBalanceGetValue = null;
        LiveData<java.lang.Boolean> viewModelSettled = null;
        boolean viewModelSettledGetValue = false;
        LiveData<java.lang.Boolean> viewModelIsSuccessful = null;
        boolean viewModelIsSuccessfulGetValue = false;
        LiveData<java.lang.String> viewModelClosingBalance = null;
        java.lang.String viewModelClosingBalanceGetValue = null;
        LiveData<java.lang.String> viewModelShortDate = null;
        java.lang.String viewModelShortDateGetValue = null;
        java.lang.String formatted = null;
        LiveData<java.lang.String> viewModelMinimumPayment = null;
        java.lang.String viewModelMinimumPaymentGetValue = null;
        LiveData<java.lang.Boolean> viewModelIsLoadingState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingStateGetValue = false;
        LiveData<java.lang.String> viewModelNotes = null;
        java.lang.String viewModelNotesGetValue = null;
        StatementDetailsViewModel viewModel = this.viewModel;
        // 0x7ff covers all 11 bits, so this guard skips the reading phase only when no flag is set
        // at all.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask combines 0x400 (full invalidation), 0x200 (new view model) and one
            // LiveData bit. For example, when only the statement date changes, dirtyFlags is 0x1;
            // 0x1 & 0x601 is nonzero, so only this section runs and the other eight are left
            // untouched.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel != null ? viewModel.getStatementDateLive() : null
                    viewModelStatementDate = ((viewModel != null) ? viewModel.getStatementDateLive() : null);
                    // Registers this LiveData in slot 0, so its updates call back onFieldChange
                    // with localFieldId 0. A null LiveData, as when viewModel is null, clears the
                    // slot.
                    updateLiveDataRegistration(0, viewModelStatementDate);


                    // read viewModel.statementDate.getValue()
                    viewModelStatementDateGetValue = ((viewModelStatementDate != null) ? viewModelStatementDate.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel != null ? viewModel.getOpeningBalanceLive() : null
                    viewModelOpeningBalance = ((viewModel != null) ? viewModel.getOpeningBalanceLive() : null);
                    updateLiveDataRegistration(1, viewModelOpeningBalance);


                    // read viewModel.openingBalance.getValue()
                    viewModelOpeningBalanceGetValue = ((viewModelOpeningBalance != null) ? viewModelOpeningBalance.getValue() : null);
            }
            // safeUnbox turns a null Boolean into false, so an unset settled LiveData is passed on
            // as false.
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel != null ? viewModel.getSettledLive() : null
                    viewModelSettled = ((viewModel != null) ? viewModel.getSettledLive() : null);
                    updateLiveDataRegistration(2, viewModelSettled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSettledLive().getValue())
                    viewModelSettledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelSettled != null) ? viewModelSettled.getValue() : null));
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel != null ? viewModel.isSuccessful() : null
                    viewModelIsSuccessful = ((viewModel != null) ? viewModel.isSuccessful() : null);
                    updateLiveDataRegistration(3, viewModelIsSuccessful);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSuccessful().getValue())
                    viewModelIsSuccessfulGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsSuccessful != null) ? viewModelIsSuccessful.getValue() : null));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel != null ? viewModel.getClosingBalanceLive() : null
                    viewModelClosingBalance = ((viewModel != null) ? viewModel.getClosingBalanceLive() : null);
                    updateLiveDataRegistration(4, viewModelClosingBalance);


                    // read viewModel.closingBalance.getValue()
                    viewModelClosingBalanceGetValue = ((viewModelClosingBalance != null) ? viewModelClosingBalance.getValue() : null);
            }
            // The subtitle text is the balance_as_of string resource, fetched through
            // subtitleText's resources and formatted with the short date. It is rebuilt only when
            // the short date or the view model changes.
            if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel != null ? viewModel.getShortDateLive() : null
                    viewModelShortDate = ((viewModel != null) ? viewModel.getShortDateLive() : null);
                    updateLiveDataRegistration(5, viewModelShortDate);


                    // read viewModel.shortDate.getValue()
                    viewModelShortDateGetValue = ((viewModelShortDate != null) ? viewModelShortDate.getValue() : null);


                    // read String.format(getResources().getString(R.string.balance_as_of), viewModel.shortDate.getValue())
                    formatted = String.format(subtitleText.getResources().getString(R.string.balance_as_of), viewModelShortDateGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel != null ? viewModel.getMinimumPaymentLive() : null
                    viewModelMinimumPayment = ((viewModel != null) ? viewModel.getMinimumPaymentLive() : null);
                    updateLiveDataRegistration(6, viewModelMinimumPayment);


                    // read viewModel.minimumPayment.getValue()
                    viewModelMinimumPaymentGetValue = ((viewModelMinimumPayment != null) ? viewModelMinimumPayment.getValue() : null);
            }
            // Slot 7 holds the loading-state LiveData. A change to it sets 0x80, which matches
            // only this mask and the progress bar update below.
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel != null ? viewModel.isLoadingState() : null
                    viewModelIsLoadingState = ((viewModel != null) ? viewModel.isLoadingState() : null);
                    updateLiveDataRegistration(7, viewModelIsLoadingState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingState().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsLoadingState != null) ? viewModelIsLoadingState.getValue() : null));
            }
            // Slot 8 holds the notes LiveData, and its handler is onTrailingTextChanged, which
            // sets 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                    // read viewModel != null ? viewModel.getNotesLive() : null
                    viewModelNotes = ((viewModel != null) ? viewModel.getNotesLive() : null);
                    updateLiveDataRegistration(8, viewModelNotes);


                    // read viewModel.notes.getValue()
                    viewModelNotesGetValue = ((viewModelNotes != null) ? viewModelNotes.getValue() : null);
            }
        }

        // The apply phase reuses each section's mask, so a view is touched only when the value it
        // shows was recomputed in this pass; here 0x602 ties the title text to the opening
        // balance.
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelOpeningBalanceGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindings.setViewEnabled(this.subtitleText, viewModelIsSuccessfulGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, formatted);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The notes value goes both to ViewBindings.setGoneIfEmpty and to the item's value
            // text. The minimum payment and closing balance items get the same pair of calls.
            ViewBindings.setGoneIfEmpty(this.firstDetailItem, viewModelNotesGetValue);
            this.firstDetailItem.setValueText(viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBindings.setGoneIfEmpty(this.secondDetailItem, viewModelMinimumPaymentGetValue);
            this.secondDetailItem.setValueText(viewModelMinimumPaymentGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindings.setViewEnabled(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindings.setViewEnabled(this.footerText, viewModelSettledGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, viewModelStatementDateGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBindings.setGoneIfEmpty(this.thirdDetailItem, viewModelClosingBalanceGetValue);
            this.thirdDetailItem.setValueText(viewModelClosingBalanceGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statementDate
        flag 1 (0x2L): viewModel.openingBalance
        flag 2 (0x4L): viewModel.settled
        flag 3 (0x8L): viewModel.successful
        flag 4 (0x10L): viewModel.closingBalance
        flag 5 (0x20L): viewModel.shortDate
        flag 6 (0x40L): viewModel.minimumPayment
        flag 7 (0x80L): viewModel.loadingState
        flag 8 (0x100L): viewModel.notes
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted, and the cast throws ClassCastException for an
    // object of another type. Any other variable ID leaves state unchanged and returns false.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((StatementDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
