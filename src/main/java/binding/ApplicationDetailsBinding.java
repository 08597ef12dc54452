/*
 * Binds a data-binding layout that has no variables or expressions. The constructor maps 31 views
 * from the inflated tree and hands them to the ApplicationDetailsViewModel superclass, after which
 * every rebind only clears a dirty flag. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock. invalidateAll sets the flag and requests a rebind,
 * executeBindings zeroes it, and hasPendingBindings reports whether it is nonzero.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

public class ApplicationDetailsBinding extends ApplicationDetailsViewModel {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no includes to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. The ids take slots 1 to 30
     * and no id takes slot 0, which gives the 31 slots the public constructor asks for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewId1, 1);
        sViewsWithIds.put(R.id.viewId2, 2);
        sViewsWithIds.put(R.id.viewId3, 3);
        sViewsWithIds.put(R.id.viewId4, 4);
        sViewsWithIds.put(R.id.viewId5, 5);
        sViewsWithIds.put(R.id.viewId6, 6);
        sViewsWithIds.put(R.id.viewId7, 7);
        sViewsWithIds.put(R.id.viewId8, 8);
        sViewsWithIds.put(R.id.viewId9, 9);
        sViewsWithIds.put(R.id.viewId10, 10);
        sViewsWithIds.put(R.id.viewId11, 11);
        sViewsWithIds.put(R.id.viewId12, 12);
        sViewsWithIds.put(R.id.viewId13, 13);
        sViewsWithIds.put(R.id.viewId14, 14);
        sViewsWithIds.put(R.id.viewId15, 15);
        sViewsWithIds.put(R.id.viewId16, 16);
        sViewsWithIds.put(R.id.viewId17, 17);
        sViewsWithIds.put(R.id.viewId18, 18);
        sViewsWithIds.put(R.id.viewId19, 19);
        sViewsWithIds.put(R.id.viewId20, 20);
        sViewsWithIds.put(R.id.viewId21, 21);
        sViewsWithIds.put(R.id.viewId22, 22);
        sViewsWithIds.put(R.id.viewId23, 23);
        sViewsWithIds.put(R.id.viewId24, 24);
        sViewsWithIds.put(R.id.viewId25, 25);
        sViewsWithIds.put(R.id.viewId26, 26);
        sViewsWithIds.put(R.id.viewId27, 27);
        sViewsWithIds.put(R.id.viewId28, 28);
        sViewsWithIds.put(R.id.viewId29, 29);
        sViewsWithIds.put(R.id.viewId30, 30);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 1, so a new
     * binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ApplicationDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 31 must be one more than the highest index in sViewsWithIds, or the
        // lookups for the top ids would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ApplicationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 0 is the count of observable fields this binding tracks, which matches
        // onFieldChange never reporting a change. The views are picked from the array by slot, so
        // their order follows the superclass constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        // Clears the tag only after mapBindings has already read it while mapping the views.
        this.detailsRootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);

        // Runs last so that the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; any nonzero value marks a pending rebind.
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the field count passed to super is 0), so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
