/*
 * Concrete binding for the same layout; its constructor resolves each view once through
 * mapBindings and hands them to CardAcquisitionBinding. The layout declares no variables and no
 * observable fields, so executeBindings has nothing to apply and only clears the dirty flags.
 * invalidateAll and hasPendingBindings keep the ViewDataBinding rebind cycle consistent around
 * those flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public class CardAcquisitionContentBinding extends CardAcquisitionBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each view ID to its slot in the array mapBindings returns; slot 0 is the root layout,
     * which is not listed here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CardAcquisitionContentBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots cover the root at index 0 plus the 18 IDs in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, CardAcquisitionContentBinding.VIEWS_WITH_IDS));
    }

    private CardAcquisitionContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the static map: continue_button at 17 becomes continueButton, and
        // heading_text at 6 becomes titleText.
        super(bindingComponent, root, 0, ((MaterialButton)bindings[17]), ((IDCheckTracker)bindings[4]), ((LoadingSpinnerView)bindings[18]), ((MaterialTextView)bindings[6]), ((ScrollView)bindings[1]), ((ConstraintLayout)bindings[2]), ((View)bindings[16]), ((MaterialTextView)bindings[7]), ((MaterialTextView)bindings[5]), ((MaterialTextView)bindings[8]), ((MaterialTextView)bindings[9]), ((MaterialTextView)bindings[11]), ((ImageView)bindings[10]), ((ImageView)bindings[12]), ((MaterialTextView)bindings[14]), ((ImageView)bindings[13]), ((ImageView)bindings[15]), ((View)bindings[3]));
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the single full-invalidation bit and schedules
        // a rebind.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is bound here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until the next executeBindings
            // sets the flags to zero.
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    static {
        VIEWS_WITH_IDS.put(R.id.scroll_view, 1);
        VIEWS_WITH_IDS.put(R.id.scroll_view_content, 2);
        VIEWS_WITH_IDS.put(R.id.separator, 3);
        VIEWS_WITH_IDS.put(R.id.id_check_tracker, 4);
        VIEWS_WITH_IDS.put(R.id.footer_text, 5);
        VIEWS_WITH_IDS.put(R.id.heading_text, 6);
        VIEWS_WITH_IDS.put(R.id.subheading_text, 7);
        VIEWS_WITH_IDS.put(R.id.step_text_1, 8);
        VIEWS_WITH_IDS.put(R.id.step_text_2, 9);
        VIEWS_WITH_IDS.put(R.id.step_icon_1, 10);
        VIEWS_WITH_IDS.put(R.id.step_text_3, 11);
        VIEWS_WITH_IDS.put(R.id.step_icon_2, 12);
        VIEWS_WITH_IDS.put(R.id.step_icon_3, 13);
        VIEWS_WITH_IDS.put(R.id.step_text_4, 14);
        VIEWS_WITH_IDS.put(R.id.step_icon_4, 15);
        VIEWS_WITH_IDS.put(R.id.content_divider, 16);
        VIEWS_WITH_IDS.put(R.id.continue_button, 17);
        VIEWS_WITH_IDS.put(R.id.loading_spinner, 18);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
