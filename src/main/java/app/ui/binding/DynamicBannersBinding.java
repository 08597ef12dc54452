/*
 * Data-binding implementation for a selectable banner card that keeps one boolean, mSelected, in
 * step with the enabled state of the card and an overlay view. setSelected and invalidateAll set
 * bits in dirtyFlags under the instance lock and then request a rebind. executeBindings later
 * takes and clears those bits and applies the stored value whenever either bit was set.
 * hasPendingBindings reports pending work while any bit remains set.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * setSelected stores the flag in mSelected, and executeBindings applies it as the enabled state of
 * both the card and the overlay.
 */
public class DynamicBannersBinding extends SelectableCardBinding {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final View overlayView;

    // Pending changes: 0x1 = selected changed, 0x2 = full rebind
    private long dirtyFlags = -1;

    static {
        sIncludes = null;

        // Maps view ids to slots 3 to 5 of the six-slot array that mapBindings fills; the
        // constructor reads those slots as the two guidelines and the try-again text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineBegin, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.dynamic_banners_try_again_button, 5);
    }

    public DynamicBannersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * No observable fields are registered, since the superclass receives a local field count of 0,
     * so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // Bit 0x1 marks the selection as changed. The OR keeps any full-rebind bit already
            // pending: 0x2 | 0x1 gives 0x3.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during the rest
        // of this method sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean dirtyFlag = this.mSelected;

        // The mask 0x3 covers both the selected bit and the full-rebind bit. The first pass after
        // construction, with flags 0x2, therefore applies the current value even if setSelected
        // was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setViewEnabled(this.cardView, dirtyFlag);
            ViewBindings.setViewEnabled(this.overlayView, dirtyFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing any pending bits with the full-rebind bit;
            // executeBindings treats either bit the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the root layout, 1 the overlay, 2 the card, 3 and 4 the guidelines from
     * sViewsWithIds, and 5 the try-again text view.
     */
    private DynamicBannersBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            ,(MaterialCardView) bindings[2]
            ,(MaterialTextView) bindings[5]
            ,(Guideline) bindings[3]
            ,(Guideline) bindings[4]
            ,(ConstraintLayout) bindings[0]
            );
        // Clears the tags on the mapped views once they are held in fields; setRootTag then tags
        // the root with this binding.
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.overlayView = (View) bindings[1];
        this.overlayView.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass so the views reflect mSelected from the start.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the selected variable is accepted; any other id returns false, which tells the caller
    // it was not handled.
    if (com.fd.accessplusecs.aqua.BR.selected == variableId) {
      setSelected((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
