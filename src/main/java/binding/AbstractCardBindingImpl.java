/*
 * Concrete binding for the card layout. A static table maps ten view ids to slots in an array that
 * mapBindings fills from the inflated tree, with slot 0 for the root ScrollView, and the
 * constructor hands those slots to the superclass. The layout has no variables or observed fields,
 * so the binding cycle only tracks a dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public class AbstractCardBindingImpl extends AbstractCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array. For example, the view with id primaryButton lands
        // in bindings[9], which the constructor passes first as the button.
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.supportText, 5);
        sViewsWithIds.put(R.id.cardTitleText, 6);
        sViewsWithIds.put(R.id.estimatedText, 7);
        sViewsWithIds.put(R.id.footerText, 8);
        sViewsWithIds.put(R.id.primaryButton, 9);
        sViewsWithIds.put(R.id.bodyText, 10);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public AbstractCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 for the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AbstractCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match the view
        // type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (View) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root ScrollView is kept in mboundView0 and its tag is cleared before setRootTag
        // registers this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag from its initial -1 to 1, so hasPendingBindings returns true until the
        // first executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
