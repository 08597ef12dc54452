/*
 * Data-binding implementation over a welcome layout of thirteen slots. The static table gives
 * twelve IDs fixed slots, and mapBindings fills a 13-entry array from the root. Slot 0, which no
 * ID claims, is read as the content ConstraintLayout, and the private constructor casts each slot
 * to the type the superclass expects. With no variables or observed fields, the dirty flag is the
 * only state: it starts with all bits set, invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.RichMenuItem;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class WelcomeMainBinding extends WelcomeStage2Binding {

    /**
     * No included layouts, so mapBindings handles only the IDs in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to its array slot; for example, R.id.anim_welcome_menu_completed goes to
        // 11, which the constructor casts to LottieAnimationView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_welcome_main_logo, 1);
        sViewsWithIds.put(R.id.textview_welcome_main_title, 2);
        sViewsWithIds.put(R.id.scroll_welcome_main, 3);
        sViewsWithIds.put(R.id.button_welcome_statements, 4);
        sViewsWithIds.put(R.id.button_welcome_setup_dd, 5);
        sViewsWithIds.put(R.id.button_welcome_card_activation, 6);
        sViewsWithIds.put(R.id.textview_welcome_main_notes, 7);
        sViewsWithIds.put(R.id.button_welcome_main_skip, 8);
        sViewsWithIds.put(R.id.button_welcome_main_skip_for_good, 9);
        sViewsWithIds.put(R.id.welcome_main_guideline, 10);
        sViewsWithIds.put(R.id.anim_welcome_menu_completed, 11);
        sViewsWithIds.put(R.id.welcome_main_background, 12);
    }

    /**
     * All bits are set until the first executeBindings, so hasPendingBindings reports true even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public WelcomeMainBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WelcomeMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the superclass's count of observed local fields, consistent with onFieldChange
        // never handling any.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[11]
            , (RichMenuItem) bindings[6]
            , (ButtonPrimary) bindings[8]
            , (TextView) bindings[9]
            , (RichMenuItem) bindings[5]
            , (RichMenuItem) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[12]
            , (Guideline) bindings[10]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock used by invalidateAll and hasPendingBindings; no view is
        // written, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
