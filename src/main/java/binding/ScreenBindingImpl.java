/*
 * Concrete data binding for a screen that embeds the content_application_details layout as a
 * nested binding and otherwise only maps views. Dirty state lives in two places, this binding's
 * own flags and the nested contentSection binding. executeBindings, hasPendingBindings and
 * invalidateAll each pass through to the nested one. The single observable slot reports a change
 * only for the BindingFields.all field, and no variables are declared.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import res.BindingFields;
import com.fd.accessplusecs.aqua.R;

public class ScreenBindingImpl extends ScreenBinding  {
    /**
     * Sized for all 12 slots; only slot 1 carries an include, set in the static block.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(12);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout2;

    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, the one slot onFieldChange handles as id 0; slot 2 is the binding
        // created from the include, and slots 0 and 1 are ConstraintLayouts, slot 1 being kept
        // here as rootLayout2.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[9], (MaterialButton)bindings[11], (AppCompatImageButton)bindings[5], (MaterialTextView)bindings[10], (MaterialTextView)bindings[7], (MaterialTextView)bindings[6], (ConstraintLayout)bindings[4], (ApplicationDetailsViewModel)bindings[2], (ConstraintLayout)bindings[0], (ScrollView)bindings[3], (View)bindings[8]);
        // Makes this binding the container of the nested one.
        this.setContainedBinding(contentSection);
        this.rootLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout)bindings[1];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(ApplicationDetailsViewModel viewModel, int fieldId) {
        // Only a notification for BindingFields.all sets bit 1 and is reported as a change; any
        // other field ID returns false and leaves the flags alone.
        if(fieldId == BindingFields.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;

                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return onChangeViewModel(((ApplicationDetailsViewModel)object), fieldId);
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the nested binding's pending work in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(contentSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if(contentSection.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidates the nested binding too, so a full rebind refreshes both.
        contentSection.invalidateAll();
        requestRebind();
    }

    static {
        // The view at slot 1 hosts one include, content_application_details, whose binding goes
        // into slot 2.
        INCLUDES.setIncludes(1, new String[]{"content_application_details"}, new int[]{2}, new int[]{R.layout.content_application_details});
        VIEWS_WITH_IDS.put(R.id.scroll_view, 3);
        VIEWS_WITH_IDS.put(R.id.details_layout, 4);
        VIEWS_WITH_IDS.put(R.id.header_image_button, 5);
        VIEWS_WITH_IDS.put(R.id.details_body, 6);
        VIEWS_WITH_IDS.put(R.id.details_subtitle, 7);
        VIEWS_WITH_IDS.put(R.id.scroll_divider, 8);
        VIEWS_WITH_IDS.put(R.id.header_layout, 9);
        VIEWS_WITH_IDS.put(R.id.details_title, 10);
        VIEWS_WITH_IDS.put(R.id.action_button, 11);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
