/*
 * Binds a payment-breakdown layout to its view model. Payment amounts, the due date, the
 * last-payment line and the loading, loaded, error, instalment and ddSetUp flags all come from the
 * view model's observed UI model. Property changes, a new view model and invalidateAll each set
 * bits in a 14-bit mDirtyFlags field and request a rebind. executeBindings takes and clears the
 * bits, reads again only the getters whose bits are set, and pushes those values to the matching
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.adapters.ViewBindings;
import uk.co.alviro.creditcard.ui.main.account_summary.model.PayBreakdownUIModel;
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialViewModel;
import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class PayBreakdownBindingImpl
extends PayBreakdownBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions take slots 11 to 22 of the 23-slot bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is the whole model, 2 a new view model, 4 to 4096 single model properties, and 8192
     * is set by invalidateAll, which replaces this -1 start value in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 6 is not handed to the superclass constructor, so this binding keeps that view in its
     * own field.
     */
    private final MaterialTextView subtitleView;

    static {
        sViewsWithIds.put(R.id.payBreakdownToolbar, 11);
        sViewsWithIds.put(R.id.clayout_pay_breakdown, 12);
        sViewsWithIds.put(R.id.text_view_payment_requested_title, 13);
        sViewsWithIds.put(R.id.divider_pay_requested, 14);
        sViewsWithIds.put(R.id.text_view_sub_title_pay_breakdown, 15);
        sViewsWithIds.put(R.id.text_view_c_min_payment_title, 16);
        sViewsWithIds.put(R.id.divider_c_min_payment, 17);
        sViewsWithIds.put(R.id.text_view_extra_payment_title, 18);
        sViewsWithIds.put(R.id.divider_extra_payment, 19);
        sViewsWithIds.put(R.id.instalmentsItem, 20);
        sViewsWithIds.put(R.id.instalmentsInfo, 21);
        sViewsWithIds.put(R.id.pay_breakdown_continue_button, 22);
    }

    public PayBreakdownBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private PayBreakdownBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields; only local field 0, the UI model, is
        // registered.
        super(dataBindingComponent, view, 1, (MaterialCardView)bindings[7], (ConstraintLayout)bindings[12], (ConstraintLayout)bindings[0], (View)bindings[17], (View)bindings[19], (View)bindings[14], (MaterialTextView)bindings[21], (MaterialTextView)bindings[20], (LinearLayout)bindings[5], (ButtonPrimary)bindings[22], (View)bindings[9], (Toolbar)bindings[11], (ProgressBar)bindings[10], (ButtonSecondary)bindings[8], (MaterialTextView)bindings[16], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[18], (MaterialTextView)bindings[4], (MaterialTextView)bindings[13], (MaterialTextView)bindings[1], (MaterialTextView)bindings[15]);
        this.cardView.setTag(null);
        // Tags are cleared on each mapped view, including the privately held subtitleView.
        this.container.setTag(null);
        this.breakdownLayout.setTag(null);
        this.subtitleView = (MaterialTextView)bindings[6];
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        this.progressBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.totalText.setTag(null);
        this.paidText.setTag(null);
        this.remainingText.setTag(null);
        this.dueDateText.setTag(null);
        super.setRootTag(view);
        this.invalidateAll();
    }

    // Marks the dirty bit belonging to the changed property of the model
    private boolean onChangeModel(PayBreakdownUIModel model, int fieldId) {
        // Field id 0 means the whole model changed; bit 1 is in every property mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        if (fieldId == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        // Bits do not follow field-id order: 20 maps to 4096, 46 to 2048 and 45 to 1024. Example:
        // id 20 sets 0x1000, which only the 0x3003 mask tests, so only ddSetUp is read again and
        // only secondaryButton is updated.
        if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
        if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
        if (fieldId == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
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
        return this.onChangeModel((PayBreakdownUIModel)object, fieldId);
    }

    @Override
    public void setViewModel(PayBreakdownInterstitialViewModel payBreakdownInterstitialViewModel) {
        // Bit 2 is in every property mask, so swapping the view model, or clearing it to null,
        // rebinds every value.
        this.viewModel = payBreakdownInterstitialViewModel;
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
        PayBreakdownInterstitialViewModel viewModel = this.viewModel;
        String dueDate = null;
        boolean pageLoaded = false;
        boolean pageLoading = false;
        boolean instalmentsVisible = false;
        boolean ddSetUp = false;
        boolean hasLastPayment = false;
        String recommendedExtraPayment = null;
        String lastPaymentReceivedInfo = null;
        boolean pageLoadingHasError = false;
        String contractualMinPayment = null;
        String paymentRequested = null;
        // 0x3fff covers all 14 bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            PayBreakdownUIModel model;
            if (viewModel != null) {
                model = viewModel.getUiModel();
            } else {
                model = null;
            }
            // Moves the property observer to the current model, or drops it when the model is
            // null.
            this.updateRegistration(0, model);
            // Each mask is one property bit plus 1, 2 and 8192; 0x2007 is 8192 | 4 | 2 | 1, where
            // 4 comes from field id 22. A null model leaves the defaults false and null, which are
            // then pushed to the views.
            if ((dirtyFlags & 0x2007L) != 0L && model != null) {
                dueDate = model.getDueDate();
            }
            if ((dirtyFlags & 0x2203L) != 0L && model != null) {
                pageLoaded = model.isPageLoaded();
            }
            if ((dirtyFlags & 0x2403L) != 0L && model != null) {
                pageLoading = model.isPageLoading();
            }
            if ((dirtyFlags & 0x2043L) != 0L && model != null) {
                instalmentsVisible = model.isInstalmentsVisible();
            }
            if ((dirtyFlags & 0x3003L) != 0L && model != null) {
                ddSetUp = model.isDDSetUP();
            }
            if ((dirtyFlags & 0x2083L) != 0L && model != null) {
                hasLastPayment = model.getHasLastPayment();
            }
            if ((dirtyFlags & 0x2023L) != 0L && model != null) {
                recommendedExtraPayment = model.getRecommendedExtraPayment();
            }
            if ((dirtyFlags & 0x2103L) != 0L && model != null) {
                lastPaymentReceivedInfo = model.getLastPaymentReceivedInfo();
            }
            if ((dirtyFlags & 0x2803L) != 0L && model != null) {
                pageLoadingHasError = model.isPageLoadingHasError();
            }
            if ((dirtyFlags & 0x2013L) != 0L && model != null) {
                contractualMinPayment = model.getContractualMinPayment();
            }
            if ((dirtyFlags & 0x200bL) != 0L && model != null) {
                paymentRequested = model.getPaymentRequested();
            }
        }
        // Flag-to-view pairs: pageLoaded goes on cardView, instalmentsVisible on breakdownLayout,
        // hasLastPayment on subtitleView, pageLoadingHasError on divider and pageLoading on
        // progressBar.
        if ((dirtyFlags & 0x2203L) != 0L) {
            ViewBindings.setViewEnabled(this.cardView, pageLoaded);
        }
        if ((dirtyFlags & 0x2043L) != 0L) {
            ViewBindings.setViewEnabled(this.breakdownLayout, instalmentsVisible);
        }
        if ((dirtyFlags & 0x2083L) != 0L) {
            // subtitleView gets both its enabled state and its text, from hasLastPayment and
            // lastPaymentReceivedInfo, and each is set only when its own bit changed.
            ViewBindings.setViewEnabled(this.subtitleView, hasLastPayment);
        }
        if ((dirtyFlags & 0x2103L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, lastPaymentReceivedInfo);
        }
        if ((dirtyFlags & 0x2803L) != 0L) {
            ViewBindings.setViewEnabled(this.divider, pageLoadingHasError);
        }
        // Unlike the other flags, ddSetUp goes through setGoneWhen, on secondaryButton.
        if ((dirtyFlags & 0x3003L) != 0L) {
            ViewBindings.setGoneWhen(this.secondaryButton, ddSetUp);
        }
        if ((dirtyFlags & 0x2403L) != 0L) {
            ViewBindings.setViewEnabled(this.progressBar, pageLoading);
        }
        // Text pairs: totalText shows contractualMinPayment, paidText paymentRequested,
        // remainingText recommendedExtraPayment and dueDateText the due date.
        if ((dirtyFlags & 0x2013L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, contractualMinPayment);
        }
        if ((dirtyFlags & 0x200bL) != 0L) {
            TextViewBindingAdapter.setText(this.paidText, paymentRequested);
        }
        if ((dirtyFlags & 0x2023L) != 0L) {
            TextViewBindingAdapter.setText(this.remainingText, recommendedExtraPayment);
        }
        if ((dirtyFlags & 0x2007L) != 0L) {
            TextViewBindingAdapter.setText(this.dueDateText, dueDate);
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
            // 8192 is in every mask, so this bit alone rebinds every value.
            this.mDirtyFlags = 8192L;
        }
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the view-model variable is accepted; other ids return false, and a value of the wrong
    // type throws ClassCastException.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((PayBreakdownInterstitialViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
