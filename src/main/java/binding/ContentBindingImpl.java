/*
 * Supplies the concrete views and binding state for ContentBinding. The static table maps each
 * view ID to a slot index; mapBindings fills a 17-slot array from the root, slot 0 being the root
 * ScrollView, and the private constructor casts slots into the superclass's parameter order. With
 * no variables or observed fields, the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public class ContentBindingImpl extends ContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Slot numbers must match the casts in the private constructor: R.id.primaryActionButton is
    // slot 16, which becomes submitButton, and R.id.secondaryActionButton is slot 3, which becomes
    // cancelButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.bottomDivider, 2);
    sViewsWithIds.put(R.id.secondaryActionButton, 3);
    sViewsWithIds.put(R.id.headerIcon, 4);
    sViewsWithIds.put(R.id.contentTitle, 5);
    sViewsWithIds.put(R.id.contentSubtitle, 6);
    sViewsWithIds.put(R.id.footerText, 7);
    sViewsWithIds.put(R.id.retryText, 8);
    sViewsWithIds.put(R.id.messageText, 9);
    sViewsWithIds.put(R.id.errorText, 10);
    sViewsWithIds.put(R.id.loadingText, 11);
    sViewsWithIds.put(R.id.noteText, 12);
    sViewsWithIds.put(R.id.supportText, 13);
    sViewsWithIds.put(R.id.statusText, 14);
    sViewsWithIds.put(R.id.bodyText, 15);
    sViewsWithIds.put(R.id.primaryActionButton, 16);
  }
  // views
  private final ScrollView rootScroll;

  public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the slot count: the root at 0 plus the sixteen mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[16]
      , (MaterialButton) bindings[3]
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[4]
      , (TextView) bindings[14]
      , (TextView) bindings[9]
      , (MaterialTextView) bindings[8]
      , (TextView) bindings[11]
      , (TextView) bindings[10]
      , (TextView) bindings[13]
      , (TextView) bindings[12]
      , (MaterialTextView) bindings[6]
      , (MaterialTextView) bindings[5]
      , (TextView) bindings[15]
      , (MaterialTextView) bindings[7]
      , (View) bindings[2]
      );
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    setRootTag(root);
    // Field initializers have set mDirtyFlags to -1 by this point; invalidateAll replaces it with
    // 1 and requests a rebind, so a new binding reports hasPendingBindings true until
    // executeBindings clears it.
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
        return mDirtyFlags != 0;
    }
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
  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * Returning false for every variableId tells the caller the variable was not set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
