/*
 * Concrete binding that maps the layout's views by id into the base class and tracks a single
 * dirty flag. The layout has no variables or observed fields, so binding work amounts to clearing
 * that flag. Construction runs mapBindings, keeps the root, tags it with this binding and then
 * invalidates, which requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.fd.accessplusecs.aqua.R;

@SuppressWarnings("unchecked")
public class ScreenBindingImpl extends AbstractLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. Slot 0 is the root, so the toolbar gets 1
    // and the container gets 5, matching the array size of 6 passed to mapBindings.
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.logo, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.divider, 4);
    viewsWithIds.put(R.id.container, 5);
  }

  /**
   * Starts as -1, with all bits set, so hasPendingBindings reports true until executeBindings
   * first clears it to 0.
   */
  private long dirtyFlags = -1L;

  // views
  private final ConstraintLayout rootLayout;


  public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedViews, viewsWithIds));
  }
  private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (ImageView) bindings[2]
        , (View) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
            // Sets bit 1 and asks for a rebind; the later executeBindings resets the flag to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
