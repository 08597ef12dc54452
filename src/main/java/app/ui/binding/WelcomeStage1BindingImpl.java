/*
 * Implements the data-binding holder for a welcome layout that declares no variables, so a binding
 * pass has nothing to set. The public constructor has mapBindings collect the root and the eight
 * views in sViewsWithIds into an array. The private constructor hands those views to the
 * superclass and then marks the holder dirty. hasPendingBindings, invalidateAll and
 * executeBindings share mDirtyFlags under the object's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;

import uk.co.alviro.creditcard.ui.widgets.NonSwipeViewPager;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class WelcomeStage1BindingImpl extends WelcomeStage1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_welcome_background, 1);
        sViewsWithIds.put(R.id.image_welcome_circle, 2);
        sViewsWithIds.put(R.id.image_welcome, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tablayout_welcome_stage1, 5);
        sViewsWithIds.put(R.id.viewpager_welcome_stage1, 6);
        sViewsWithIds.put(R.id.button_welcome_stage1_continue, 7);
        sViewsWithIds.put(R.id.view_welcome_touch_interceptor, 8);
    }
    /**
     * Starts as -1, with every bit set, so a new holder reports pending bindings even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public WelcomeStage1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first because the superclass constructor needs the views it found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below depend on sViewsWithIds. For example, slot 7 holds
     * button_welcome_stage1_continue and is cast to ButtonPrimary.
     */
    private WelcomeStage1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ButtonPrimary) bindings[7]
            , (Guideline) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[5]
            , (View) bindings[8]
            , (NonSwipeViewPager) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0, the single flag this layout uses. requestRebind then schedules a
            // pass that runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no values to apply, so clearing the flags is all this pass does, and
                // hasPendingBindings then returns false.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a change never marks it dirty.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
