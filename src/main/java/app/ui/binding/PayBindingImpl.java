/*
 * Concrete data binding for the pay screen that switches five views between enabled and disabled
 * from the menu state of a PayViewModel. A single long, mDirtyFlags, records what changed: 0x1 a
 * new menu state object, 0x2 a new view model, 0x4 to 0x40 one observed property each, and 0x80 a
 * full invalidation. setViewModel and onFieldChange only set bits and ask for a rebind;
 * executeBindings later takes and clears the bits under the object's lock, reads only the
 * properties whose mask hits, and updates only the matching views. Each view's mask is 0x80 | 0x2
 * | 0x1 plus its own property bit.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import app.payment.ui.PayUiModel;
import uk.co.alviro.creditcard.ui.main.pay.PayViewModel;
import uk.co.alviro.creditcard.ui.widgets.MenuItemButtonDoubleLine;

public class PayBindingImpl extends FragmentPayBinding  {

    /**
     * No included layouts; sViewsWithIds lists the views that have ids but no bound expression,
     * assigning them slots 6 to 10 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_choose_payment_title, 6);
        sViewsWithIds.put(R.id.pay_pay_online_item, 7);
        sViewsWithIds.put(R.id.view_pay_touch_interceptor, 8);
        sViewsWithIds.put(R.id.pay_loader, 9);
        sViewsWithIds.put(R.id.pay_container, 10);
    }

    /**
     * Local field 0 is the PayUiModel registered in executeBindings; changes from any other local
     * field are ignored and report false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayItem((PayUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an observable property change to its dirty bit and returns true so a rebind is
     * requested; fieldId 0 means the whole object changed and sets 0x1, which every view mask
     * includes.
     */
    private boolean onChangePayItem(PayUiModel payItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any property id not listed changes no bits and returns false, so no rebind is triggered.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 88 before scheduling the rebind, so observers of
        // this binding see the new view model immediately.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayViewModel ViewModel = mViewModel;
        boolean viewModelShouldShowMoneyTransfer = false;
        boolean viewModelShouldShowPayByCard = false;
        boolean viewModelShouldShowDirectDebit = false;
        boolean viewModelShouldShowBalanceTransf = false;
        boolean viewModelShouldShowTransferServi = false;

        // 0xff covers every bit, so the menu state is re-read and re-registered whenever anything
        // is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
                PayUiModel viewModelMenuState = null;

                // With no view model the menu state stays null, every flag keeps its false default
                // and all five views end up disabled.
                if (ViewModel != null) {
                    // read viewModel.menuState
                    viewModelMenuState = ViewModel.getMenuState();
                }
                // Observes the current menu state as local field 0, so its property changes arrive
                // through onFieldChange; passing null stops observing the previous one.
                updateRegistration(0, viewModelMenuState);

                // Each property is read only when its own bit or one of the shared bits 0x80, 0x2
                // or 0x1 is set, using the same mask as the view update below.
                if ((dirtyFlags & 0x93L) != 0 && viewModelMenuState != null) {
                    // read viewModel.menuState.shouldShowTransferServicesGroup
                    viewModelShouldShowTransferServi = viewModelMenuState.getShouldShowTransferServicesGroup();
                }
                if ((dirtyFlags & 0x87L) != 0 && viewModelMenuState != null) {
                    // read viewModel.menuState.shouldShowDirectDebit
                    viewModelShouldShowDirectDebit = viewModelMenuState.getShouldShowDirectDebit();
                }
                if ((dirtyFlags & 0x8bL) != 0 && viewModelMenuState != null) {
                    // read viewModel.menuState.shouldShowPayByCard
                    viewModelShouldShowPayByCard = viewModelMenuState.getShouldShowPayByCard();
                }
                if ((dirtyFlags & 0xc3L) != 0 && viewModelMenuState != null) {
                    // read viewModel.menuState.shouldShowBalanceTransfer
                    viewModelShouldShowBalanceTransf = viewModelMenuState.getShouldShowBalanceTransfer();
                }
                if ((dirtyFlags & 0xa3L) != 0 && viewModelMenuState != null) {
                    // read viewModel.menuState.shouldShowMoneyTransfer
                    viewModelShouldShowMoneyTransfer = viewModelMenuState.getShouldShowMoneyTransfer();
                }
        }
        // Only views whose mask hits are written, so a value left at its false default for a
        // skipped property never reaches its view.
        if ((dirtyFlags & 0xc3L) != 0) {
            ViewBindings.setViewEnabled(this.payFromButton, viewModelShouldShowBalanceTransf);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            ViewBindings.setViewEnabled(this.payToButton, viewModelShouldShowDirectDebit);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            ViewBindings.setViewEnabled(this.payAmountButton, viewModelShouldShowMoneyTransfer);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            ViewBindings.setViewEnabled(this.payDateButton, viewModelShouldShowPayByCard);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            ViewBindings.setViewEnabled(this.payTitleText, viewModelShouldShowTransferServi);
        }
    }
    /**
     * Starts as -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x80; hasPendingBindings reports true while any bit is set.
     */
    private  long mDirtyFlags = -1L;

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
            // Assigns rather than ORs 0x80, the bit every view mask includes, so the next pass
            // refreshes all five views regardless of earlier bits.
            mDirtyFlags = 0x80L;
        }

        requestRebind();
    }

    public PayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The bindings array has 11 slots: 0 to 5 for views located by their layout tags and 6 to
        // 10 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single menu state
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (MenuItemButtonDoubleLine) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[10]
            , (MenuItemButtonDoubleLine) bindings[1]
            , (ProgressBar) bindings[9]
            , (MenuItemButtonDoubleLine) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (MenuItemButtonDoubleLine) bindings[7]
            , (MenuItemButtonDoubleLine) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // mapBindings located these six views through their tags; the tags are cleared once the
        // references are held.
        this.payFromButton.setTag(null);
        this.payToButton.setTag(null);
        this.payAmountButton.setTag(null);
        this.payRootLayout.setTag(null);
        this.payDateButton.setTag(null);
        this.payTitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views reflect the initial, possibly null, view
        // model.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false without changing state.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((PayViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
