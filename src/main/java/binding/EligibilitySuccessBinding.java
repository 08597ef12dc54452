/*
 * Concrete data binding for a layout whose root ConstraintLayout includes two other layouts and
 * declares no variables of its own. Dirty bits in mDirtyFlags record changes reported by the two
 * included bindings. invalidateAll, hasPendingBindings and executeBindings each forward to both
 * includes, so the three bindings stay in step. onFieldChange is the path by which an include
 * reports a change, setting its matching bit.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BindingFields;
import com.fd.accessplusecs.aqua.R;

public class EligibilitySuccessBinding extends EligibilityReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two includes at 1 and 2. Calling setIncludes on slot
        // 0 places both includes directly under the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_eligiblility_success", "content_eligiblility_review_details"}, new int[] {1, 2}, new int[] {R.layout.content_eligiblility_success, R.layout.content_eligiblility_review_details});
        // No views are looked up by plain id; the root and the includes are reached through tags
        // and sIncludes.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a change in eligibilitySuccess, 0x2 a change in reviewDetails, and 0x4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public EligibilitySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EligibilitySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the first included binding and slot 1 as the second. The 2 is the
        // number of tracked observables, one per include.
        super(bindingComponent, root, 2
            , (ScreenBinding) bindings[2]
            , (EligibilityAcceptedBinding) bindings[1]
            );
        // Links each include to this binding as its containing binding.
        setContainedBinding(this.eligibilitySuccess);
        setContainedBinding(this.reviewDetails);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit, then invalidates both includes so none of the
            // three bindings keeps stale views.
            mDirtyFlags = 4L;
        }
        reviewDetails.invalidateAll();
        eligibilitySuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen, even when this
        // binding's own flags are clear.
        if (reviewDetails.hasPendingBindings()) {
            return true;
        }
        if (eligibilitySuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the tracked observables: 0 is eligibilitySuccess and 1 is
        // reviewDetails. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEligibilitySuccess((ScreenBinding) object, fieldId);
            case 1 :
                return onChangeReviewDetails((EligibilityAcceptedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEligibilitySuccess(ScreenBinding EligibilitySuccess, int fieldId) {
        // Only the catch-all field id marks the include dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BindingFields.anyFieldId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewDetails(EligibilityAcceptedBinding ReviewDetails, int fieldId) {
        if (fieldId == BindingFields.anyFieldId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes execute, so a change reported while they run sets
        // a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included layouts carry their own bindings.
        ViewDataBinding.executeBindingsOn(reviewDetails);
        ViewDataBinding.executeBindingsOn(eligibilitySuccess);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
