/*
 * Data binding for a scrolling layout. Seven view ids map to slots 1 to 7 of the array that
 * mapBindings fills, slot 0 is the root ScrollView, and the constructor passes the slots to the
 * superclass in the order its constructor takes them. With no variables or observed fields,
 * binding only moves a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public class ScrollContentBinding extends FragmentApplicationComplexReferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.descriptionImage, 2);
        sViewsWithIds.put(R.id.detailText, 3);
        sViewsWithIds.put(R.id.estimatedHeader, 4);
        sViewsWithIds.put(R.id.estimatedText, 5);
        sViewsWithIds.put(R.id.footerText, 6);
        // For example, the view with id cardInformationButton fills bindings[7], which the
        // constructor passes first, cast to MaterialButton.
        sViewsWithIds.put(R.id.cardInformationButton, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public ScrollContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (TextView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (View) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root ScrollView is kept in mboundView0 and its tag is cleared before setRootTag
        // registers this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // Returns false for every call, since no observable field is registered and the local
        // field count passed up is 0.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
