/*
 * Concrete data binding for the welcome email screen's layout, which declares no variables. The
 * public constructor lets mapBindings collect the layout's views into a five-slot array and passes
 * them to the superclass by index. Dirty flags only record whether a rebind is pending:
 * invalidateAll sets them, and executeBindings clears them because it has nothing to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

public class WelcomeEmailBinding extends FragmentWelcomeEmailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  static {
    // Each id maps to its slot in the bindings array; for example, edittext_welcome_email_email
    // goes to slot 4, which the private constructor casts to TextInputEditText.
    sViewsWithIds.put(R.id.textview_welcome_email_title, 1);
    sViewsWithIds.put(R.id.textview_welcome_email_desc, 2);
    sViewsWithIds.put(R.id.edittext_welcome_email_email_layout, 3);
    sViewsWithIds.put(R.id.edittext_welcome_email_email, 4);
  }

  public WelcomeEmailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WelcomeEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 holds the root itself, which is passed on as the ScrollView.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's layout tag once it has been used for mapping.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags so that hasPendingBindings reports false until the next invalidateAll.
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
        mDirtyFlags = 1;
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
