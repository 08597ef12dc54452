/*
 * Data binding implementation for a welcome phone layout that declares no variables and no
 * observed fields. The public constructor collects the layout's views into a five-slot array and
 * hands them, cast to their types, to the superclass. Pending work is tracked in a single
 * dirty-flag field that invalidateAll sets and executeBindings clears, with every access inside
 * synchronized(this). Construction ends with invalidateAll, so a first rebind is requested
 * immediately.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WelcomePhoneBindingImpl extends WelcomePhoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
     * ScrollView, and slots 1 to 4 hold the title, description, phone input layout and phone
     * field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_welcome_phone_title, 1);
        sViewsWithIds.put(R.id.textview_welcome_phone_desc, 2);
        sViewsWithIds.put(R.id.edittext_welcome_phone_phone_layout, 3);
        sViewsWithIds.put(R.id.edittext_welcome_phone_phone, 4);
    }
    
    /**
     * Starts at -1, which sets all 64 bits, so hasPendingBindings() reports pending changes until executeBindings() clears the
     * flags.
     */
    private long mDirtyFlags = -1;
    public WelcomePhoneBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, so both the initial -1 and the 1 set by
            // invalidateAll report true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag under the same lock used by hasPendingBindings and executeBindings.
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind, which fits a layout with
        // no observed fields.
        return false;
    }

    private WelcomePhoneBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects. Slot 0 is the root, so the layout's
        // root must be a ScrollView.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (ScrollView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tag on the root ScrollView. setRootTag then records this binding on the root
        // view so it can be found from that view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Requests the first rebind as soon as construction finishes.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
