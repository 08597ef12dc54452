/*
 * Data binding for the more screen layout, whose only ongoing work is tracking whether a rebind is
 * pending. The public constructor has ViewDataBinding.mapBindings collect four views into an
 * array, using sViewsWithIds to place ids in slots 1 to 3. The private constructor passes slots 1
 * to 3 to ActivityMoreBinding and keeps slot 0 itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

public class MoreScreenBinding extends ActivityMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot each id fills in the mapBindings array: toolbar 1, title 2, container id 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_more, 1);
        sViewsWithIds.put(R.id.textview_title, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings clears it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;

    public MoreScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The view found by the container id goes to the superclass as a FrameLayout, while this
     * class's container field is slot 0 as a LinearLayout. The final invalidateAll schedules the
     * first binding pass.
     */
    private MoreScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
