/*
 * Drives a dispute-fee screen from a DisputeFeeViewModel through data binding. The constructor
 * maps the layout's views into array slots, wires two click listeners and marks everything dirty.
 * setViewModel and LiveData changes then set bits in dirtyFlags. executeBindings takes and clears
 * those bits, re-reads only the LiveData values they cover, re-registers observers and pushes the
 * values into the views through DisputeBindings. onClick forwards source ids 1 and 2 to the view
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.accessplusecs.aqua.R;

import app.ui.callback.ClickHandler;

import ui.bindings.transaction.DisputeBindings;
import ui.disputefee.DisputeFeeViewModel;

import uk.co.alviro.creditcard.core.model.data.DisputeType;

public class TransFeeBinding extends DisputeFeeInformationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_trans_fee, 6);
        sViewsWithIds.put(R.id.text_view_trans_fee_main_title, 7);
        sViewsWithIds.put(R.id.toolbar_separator, 8);
        sViewsWithIds.put(R.id.text_view_trans_fee_info_2, 9);
        sViewsWithIds.put(R.id.trans_fee_barrier, 10);
    }
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    // Bits: 0x1 hasFee, 0x2 disputeType, 0x4 feeTitle, 0x8 viewModel, 0x10 full rebind.
    private long dirtyFlags = -1;

    public TransFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TransFeeBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // The 3 matches the three LiveData slots (0 hasFee, 1 disputeType, 2 feeTitle) that
        // executeBindings registers and onFieldChange dispatches.
        super(bindingComponent,
                root,
                3,
                (TextView) bindings[5],
                (Button) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[1],
                (View) bindings[8],
                (Toolbar) bindings[6],
                (Barrier) bindings[10]);
        titleView.setTag(null);
        closeButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        descriptionView.setTag(null);
        feeLabelView.setTag(null);
        feeValueView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given to each ClickHandler are the sourceId values onClick switches on:
        // 1 runs onCloseButtonClick and 2 runs onTitleClick.
        primaryClickListener = new ClickHandler(this, 1);
        secondaryClickListener = new ClickHandler(this, 2);
        // This replaces the initial -1 with only the full-rebind bit 0x10. Every mask below
        // includes 0x10, so the first pass sets the listeners and all view values.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        DisputeType disputeType = null;
        String feeTitle = null;
        boolean hasFee = false;
        synchronized (this) {
            // Flags are copied and reset under the same lock the setters use. A change that
            // arrives after this point sets a fresh bit for the next pass, so it is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DisputeFeeViewModel localFieldViewModel = viewModel;
        LiveData<Boolean> localFieldHasFee;
        LiveData<DisputeType> localFieldDisputeType;
        LiveData<String> localFieldFeeTitle;
        // Unread values stay false or null. That is harmless, because each one is used only under
        // a mask that its read also covers; 0x1a's bits lie inside 0x1e.
        if ((flags & 0x1fL) != 0) {
            if ((flags & 0x19L) != 0) {
                if (localFieldViewModel != null) {
                    localFieldHasFee = localFieldViewModel.getHasFee();
                } else {
                    localFieldHasFee = null;
                }
                // Slot 0 makes later hasFee changes reach onFieldChange with localFieldId 0. A
                // null viewModel registers null, leaving nothing observed.
                updateLiveDataRegistration(0, localFieldHasFee);
                // safeUnbox turns a null or unset value into false.
                hasFee = ViewDataBinding.safeUnbox(localFieldHasFee != null ? localFieldHasFee.getValue() : null);
            }
            // disputeType and feeTitle are read together, so a change to either re-reads both; the
            // fee text needs both.
            if ((flags & 0x1eL) != 0) {
                if (localFieldViewModel != null) {
                    localFieldDisputeType = localFieldViewModel.getDisputeType();
                    localFieldFeeTitle = localFieldViewModel.getFeeTitle();
                } else {
                    localFieldDisputeType = null;
                    localFieldFeeTitle = null;
                }
                updateLiveDataRegistration(1, localFieldDisputeType);
                updateLiveDataRegistration(2, localFieldFeeTitle);
                disputeType = localFieldDisputeType != null ? localFieldDisputeType.getValue() : null;
                feeTitle = localFieldFeeTitle != null ? localFieldFeeTitle.getValue() : null;
            }
        }

        // Listeners depend on no view model value, so they are set only on a full rebind.
        if ((flags & 0x10L) != 0) {
            titleView.setOnClickListener(secondaryClickListener);
            closeButton.setOnClickListener(primaryClickListener);
        }
        if ((flags & 0x19L) != 0) {
            DisputeBindings.setButtonVisible(closeButton, hasFee);
            DisputeBindings.setDisputeAction(feeLabelView, hasFee);
        }
        // Example: feeTitle changing alone gives flags 0x4. 0x1f and 0x1e match, so the fee text
        // is refreshed, while 0x19 and 0x1a miss and the button, label and description keep their
        // values.
        if ((flags & 0x1aL) != 0) {
            DisputeBindings.setDisputeTitle(descriptionView, disputeType);
        }
        if ((flags & 0x1eL) != 0) {
            DisputeBindings.setDisputeFeeText(feeValueView, disputeType, feeTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        DisputeFeeViewModel localFieldViewModel;
        boolean localFieldViewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 1:
                localFieldViewModel = viewModel;
                localFieldViewModelJavaLangObjectNull = (localFieldViewModel != null);
                if (localFieldViewModelJavaLangObjectNull) {
                    localFieldViewModel.onCloseButtonClick();
                }
                break;
            case 2:
                localFieldViewModel = viewModel;
                localFieldViewModelJavaLangObjectNull = (localFieldViewModel != null);
                if (localFieldViewModelJavaLangObjectNull) {
                    localFieldViewModel.onTitleClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only fieldId 0 counts as a change. Any other id returns false and leaves dirtyFlags
     * untouched.
     */
    private boolean onChangeHasFee(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisputeType(LiveData<DisputeType> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeeTitle(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone already selects every update in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The unchecked casts rely
        // on each slot's fixed LiveData type, and ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0:
                return onChangeHasFee((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDisputeType((LiveData<DisputeType>) object, fieldId);
            case 2:
                return onChangeFeeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DisputeFeeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable id is accepted, and any other id returns false. A value of the
    // wrong type fails in the cast.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((DisputeFeeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
