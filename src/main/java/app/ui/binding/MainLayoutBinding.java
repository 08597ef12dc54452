/*
 * Data-binding implementation for the main tabbed screen's layout, which declares no variables.
 * The constructor maps the layout's views into an eight-slot array, passes seven of them up to the
 * parent binding, tags the root with this binding and marks it dirty. executeBindings then only
 * clears the flag, since there are no expressions to evaluate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainLayoutBinding extends ActivityMainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 is the root and
     * slots 1 to 7 are these views, hence the size of 8 passed below.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar_main, 1);
        viewsWithIds.put(R.id.textview_main_title, 2);
        viewsWithIds.put(R.id.imageview_main_logo, 3);
        viewsWithIds.put(R.id.frame_main_container, 4);
        viewsWithIds.put(R.id.bottom_nav_main, 5);
        viewsWithIds.put(R.id.view_loading_background, 6);
        viewsWithIds.put(R.id.progress_loading, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single flag 0.
     */
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent The binding components to bind with.
     * @param root The root view being bound.
     */
    public MainLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[7]
                , (TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (View) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding can retrieve
        // it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
