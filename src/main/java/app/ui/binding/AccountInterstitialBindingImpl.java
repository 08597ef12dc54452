/*
 * Connects an account interstitial layout to its view model: text and button state come from the
 * view model's observed view state, and clicks go back to the view model. Each change is kept as a
 * bit in mDirtyFlags, and each sets its bit and asks for a rebind: a property change on the view
 * state, a new view model, or invalidateAll. executeBindings then takes and clears those bits in
 * one step. It reads only the view-state getters whose bits are set and pushes those values into
 * the views. Four ClickHandler instances are built with this binding as listener and with ids 1 to
 * 4, which onClick uses to pick the view-model method to call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.accessplusecs.aqua.R;

import app.uimodels.AccountInterstitialUIModel;
import app.ui.adapters.ViewBindings;
import app.ui.callback.ClickHandler;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class AccountInterstitialBindingImpl
extends AccountInterstitialBinding
implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, each given a slot in the bindings array
     * after the tagged views; here they take slots 8 to 11, so mapBindings is asked for 12 slots
     * in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener callbackListener1;
    private final View.OnClickListener callbackListener2;
    private final View.OnClickListener callbackListener3;
    private final View.OnClickListener callbackListener4;
    /**
     * Bit layout: 1 is the whole view state, 2 is a new view model, 4 to 512 are single view-state
     * properties, and 1024 is set only by invalidateAll. The -1 start value is overwritten with
     * 1024 by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar_separator, 8);
        sViewsWithIds.put(R.id.accountInterstitialContentScrollView, 9);
        sViewsWithIds.put(R.id.topWhiteBannerView, 10);
        sViewsWithIds.put(R.id.trans_fee_barrier, 11);
    }

    public AccountInterstitialBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Slots 0 to 7 come from the layout's tagged views and slots 8 to 11 from sViewsWithIds;
        // the private constructor casts each slot to its view type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private AccountInterstitialBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 passed to the superclass is the number of observed local fields; only local field
        // 0, the view state, is ever registered.
        super(dataBindingComponent, root, 1, (TextView)bindings[4], (AppCompatImageView)bindings[1], (ScrollView)bindings[9], (TextView)bindings[2], (ButtonPrimary)bindings[5], (ButtonSecondary)bindings[6], (TextView)bindings[3], (Button)bindings[7], (View)bindings[8], (View)bindings[10], (Barrier)bindings[11]);
        // The tags are cleared once the views have been mapped into the bindings array.
        this.bodyText.setTag(null);
        this.closeButton.setTag(null);
        this.footerText.setTag(null);
        this.iconView.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        super.setRootTag(root);
        // The listeners must exist before invalidateAll, because the 1024 bit it sets is what
        // makes executeBindings attach them. Id 1 goes on iconView, 2 on primaryButton, 3 on
        // secondaryButton and 4 on closeButton.
        this.callbackListener4 = new ClickHandler(this, 4);
        this.callbackListener2 = new ClickHandler(this, 2);
        this.callbackListener3 = new ClickHandler(this, 3);
        this.callbackListener1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    // Marks the dirty bit belonging to the changed property of the view state
    private boolean onChangeViewModelState(AccountInterstitialUIModel viewState, int fieldId) {
        // Field id 0 means the whole view state changed, so bit 1 is set, and bit 1 is in every
        // property mask in executeBindings. Returning true tells the base class the change
        // matters, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 80) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        // Example: id 79 sets bit 256 (0x100), and of the per-value masks only 0x503 contains it,
        // so only showSecondaryButton is read again and only secondaryButton's enabled state is
        // pushed.
        if (fieldId == 79) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        // Unknown field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so changes reported for any other local field are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModelState((AccountInterstitialUIModel)object, fieldId);
    }

    @Override
    public void setViewModel(AccountInterstitialViewModel accountInterstitialViewModel) {
        // The field is written before bit 2 is set. Bit 2 is part of every property mask, so the
        // next executeBindings reads every view-state value again from the new view model, or
        // resets them all when it is null.
        this.viewModel = accountInterstitialViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(88);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids match the ClickHandler ids: 1 calls close, 2 onPrimaryClick, 3
        // onSecondaryClick and 4 onTertiaryClick; any other id does nothing. A click that arrives
        // while no view model is set is dropped.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        AccountInterstitialViewModel viewModel = this.viewModel;
                        boolean hasViewModel = viewModel != null;
                        if (hasViewModel) {
                            viewModel.onTertiaryClick();
                        }
                    }
                } else {
                    AccountInterstitialViewModel viewModel = this.viewModel;
                    boolean hasViewModel = viewModel != null;
                    if (hasViewModel) {
                        viewModel.onSecondaryClick();
                    }
                }
            } else {
                AccountInterstitialViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onPrimaryClick();
                }
            }
        } else {
            AccountInterstitialViewModel viewModel = this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.close();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountInterstitialViewModel viewModel = this.viewModel;
        boolean showPrimaryButton = false;
        boolean showSecondaryButton = false;
        String bodyHtml = null;
        String headerHtml = null;
        String footerHtml = null;
        String primaryButtonText = null;
        String secondaryButtonText = null;
        String tertiaryButtonText = null;
        // 0x7ff covers all eleven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            AccountInterstitialUIModel viewState;
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            } else {
                viewState = null;
            }
            // Registering local field 0 again on the current view state moves the property
            // listener to the new state when the view model changed, and drops it when the state
            // is null.
            this.updateRegistration(0, viewState);
            // Each mask is the property's own bit plus 1, 2 and 1024; 0x503 is 256 | 1024 | 2 | 1.
            // With a null view state the defaults false and null stay and are pushed to the views.
            if ((dirtyFlags & 0x503L) != 0L && viewState != null) {
                showSecondaryButton = viewState.getShowSecondaryButton();
            }
            if ((dirtyFlags & 0x443L) != 0L && viewState != null) {
                showPrimaryButton = viewState.getShowPrimaryButton();
            }
            if ((dirtyFlags & 0x483L) != 0L && viewState != null) {
                secondaryButtonText = viewState.getSecondaryButtonText();
            }
            if ((dirtyFlags & 0x413L) != 0L && viewState != null) {
                bodyHtml = viewState.getBodyHtml();
            }
            if ((dirtyFlags & 0x423L) != 0L && viewState != null) {
                primaryButtonText = viewState.getPrimaryButtonText();
            }
            if ((dirtyFlags & 0x603L) != 0L && viewState != null) {
                tertiaryButtonText = viewState.getTertiaryButtonText();
            }
            if ((dirtyFlags & 0x407L) != 0L && viewState != null) {
                headerHtml = viewState.getHeaderHtml();
            }
            if ((dirtyFlags & 0x40bL) != 0L && viewState != null) {
                // The footer text view is filled from the sub-header value of the view state.
                footerHtml = viewState.getSubHeaderHtml();
            }
        }
        if ((dirtyFlags & 0x413L) != 0L) {
            ViewBindings.setHtmlText(this.bodyText, bodyHtml);
        }
        // The listeners never change, so they are attached only when the 1024 bit from
        // invalidateAll is present.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.iconView.setOnClickListener(this.callbackListener1);
            this.primaryButton.setOnClickListener(this.callbackListener2);
            this.secondaryButton.setOnClickListener(this.callbackListener3);
            this.closeButton.setOnClickListener(this.callbackListener4);
        }
        if ((dirtyFlags & 0x407L) != 0L) {
            ViewBindings.setHtmlText(this.titleText, headerHtml);
        }
        if ((dirtyFlags & 0x423L) != 0L) {
            this.primaryButton.setText(primaryButtonText);
        }
        if ((dirtyFlags & 0x443L) != 0L) {
            ViewBindings.setViewEnabled(this.primaryButton, showPrimaryButton);
        }
        if ((dirtyFlags & 0x483L) != 0L) {
            this.secondaryButton.setText(secondaryButtonText);
        }
        if ((dirtyFlags & 0x503L) != 0L) {
            ViewBindings.setViewEnabled(this.secondaryButton, showSecondaryButton);
        }
        if ((dirtyFlags & 0x40bL) != 0L) {
            ViewBindings.setHtmlText(this.footerText, footerHtml);
        }
        if ((dirtyFlags & 0x603L) != 0L) {
            // The close button's text comes from the tertiary text, and its click (source id 4)
            // calls onTertiaryClick.
            TextViewBindingAdapter.setText(this.closeButton, tertiaryButtonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1024 rather than OR-ing it in is enough, because 1024 is in every mask and
            // so every view is rebound.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the view-model variable is accepted; any other id returns false and changes nothing. A
    // value of the wrong type throws ClassCastException in the cast.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((AccountInterstitialViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
