/*
 * Binds a balance-breakdown layout to its view model: four balance strings, an error flag and an
 * error text resource come from the view model's observed UI model. Property changes, a new view
 * model and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits, then reads again and pushes only the values whose bits are set. No click
 * handling is bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.adapters.ViewBindings;
import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.model.BalanceBreakdownUIModel;

public class BalanceBreakdownBindingImpl
extends BalanceBreakdownBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions take slots 6 to 11 of the 12-slot bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is the whole model, 2 a new view model, 4 to 128 single model properties, and 256 is
     * set by invalidateAll, which also replaces this -1 start value in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.balanceBreakdownToolbar, 6);
        sViewsWithIds.put(R.id.balance_breakdown_current_balance_layout, 7);
        sViewsWithIds.put(R.id.balance_breakdown_pending_transactions, 8);
        sViewsWithIds.put(R.id.monthly_payment_title, 9);
        sViewsWithIds.put(R.id.balance_breakdown_pending_payments, 10);
        sViewsWithIds.put(R.id.balance_breakdown_total_balance_layout, 11);
    }

    public BalanceBreakdownBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private BalanceBreakdownBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Only one local field, the UI model, is observed, hence the 1.
        super(dataBindingComponent, root, 1, (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[8], (Toolbar)bindings[6], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[0], (MaterialTextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[9], (TextView)bindings[1], (TextView)bindings[4]);
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.dueText.setTag(null);
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        super.setRootTag(root);
        this.invalidateAll();
    }

    // Marks the dirty bit belonging to the changed property of the model
    private boolean onChangeModel(BalanceBreakdownUIModel model, int fieldId) {
        // Field id 0 means the whole model changed, so bit 1 is set, and bit 1 is in every
        // property mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        // Bits are not assigned in field-id order: id 18 maps to 16, 52 to 4 and 51 to 8, so each
        // id must be matched to the mask that tests its bit. Example: id 18 sets 0x10, which only
        // the 0x113 mask tests, so only currentBalance is read again.
        if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 83) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        // Unknown ids return false and request no rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any local field other than 0 are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeModel((BalanceBreakdownUIModel)object, fieldId);
    }

    @Override
    public void setViewModel(BalanceBreakdownViewModel balanceBreakdownViewModel) {
        // Bit 2 is in every property mask, so a new view model, or null, rebinds every value.
        this.viewModel = balanceBreakdownViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps any change made during the pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BalanceBreakdownViewModel viewModel = this.viewModel;
        boolean showError = false;
        int errorTextId = 0;
        String pendingTransactions = null;
        String currentBalance = null;
        String totalBalance = null;
        String pendingPayments = null;
        if ((dirtyFlags & 0x1ffL) != 0L) {
            BalanceBreakdownUIModel model;
            if (viewModel != null) {
                model = viewModel.getUiModel();
            } else {
                model = null;
            }
            // Moves the property observer to the current model, or drops it when the model is
            // null.
            this.updateRegistration(0, model);
            // Each mask is one property bit plus 1, 2 and 256; with a null model the defaults
            // stay: false, error text id 0 and null strings.
            if ((dirtyFlags & 0x183L) != 0L && model != null) {
                errorTextId = model.getErrorTextId();
            }
            if ((dirtyFlags & 0x143L) != 0L && model != null) {
                showError = model.getShowError();
            }
            if ((dirtyFlags & 0x107L) != 0L && model != null) {
                pendingTransactions = model.getPendingTransactions();
            }
            if ((dirtyFlags & 0x113L) != 0L && model != null) {
                currentBalance = model.getCurrentBalance();
            }
            if ((dirtyFlags & 0x123L) != 0L && model != null) {
                totalBalance = model.getTotalBalance();
            }
            if ((dirtyFlags & 0x10bL) != 0L && model != null) {
                pendingPayments = model.getPendingPayments();
            }
        }
        // titleText takes both the error flag and the error text resource, and each is set only
        // when its own bit changed.
        if ((dirtyFlags & 0x143L) != 0L) {
            ViewBindings.setViewEnabled(this.titleText, showError);
        }
        if ((dirtyFlags & 0x183L) != 0L) {
            ViewBindings.setTextRes(this.titleText, errorTextId);
        }
        // View-to-value pairs: footerText shows currentBalance, dueText pendingPayments, dateText
        // pendingTransactions and amountText totalBalance.
        if ((dirtyFlags & 0x113L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, currentBalance);
        }
        if ((dirtyFlags & 0x10bL) != 0L) {
            TextViewBindingAdapter.setText(this.dueText, pendingPayments);
        }
        if ((dirtyFlags & 0x107L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, pendingTransactions);
        }
        if ((dirtyFlags & 0x123L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, totalBalance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask, so this bit alone makes every value rebind.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the view-model variable is accepted; other ids return false, and a value of the wrong
    // type throws ClassCastException.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((BalanceBreakdownViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
