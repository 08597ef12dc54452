/*
 * Concrete binding for the eligibility-accepted layout that turns taps on the continue button into
 * a call on the view model. A ClickHandler built with this object as its listener becomes the
 * button's click listener and calls back into onClick. executeBindings sets that listener on the
 * button only when a full invalidation is pending. setViewModel and setVariable store the view
 * model and request a rebind, and onClick reads it at tap time.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.ui.callback.ClickHandler;
import res.BindingFields;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedViewModel;

public class EligibilityAcceptedContentBinding extends EligibilityAcceptedBinding implements ClickHandler.Listener {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1;
    private final View.OnClickListener onClickListener;

    public EligibilityAcceptedContentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: index 0 holds the scroll view and 1 the continue button, neither listed in
        // VIEWS_WITH_IDS, and 2 to 7 are the IDs in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local so the null check and the call use the same object; with no view
        // model set, a tap does nothing, and sourceId and view are not consulted.
        EligibilityAcceptedViewModel viewModel = this.viewModel;
        int hasViewModel = viewModel != null ? 1 : 0;
        if(hasViewModel != 0) {
            viewModel.onSaveAndContinue();
        }
    }

    private EligibilityAcceptedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((MaterialButton)bindings[1]), ((ScrollView)bindings[0]), ((ImageView)bindings[3]), ((TextView)bindings[7]), ((TextView)bindings[6]), ((TextView)bindings[4]), ((TextView)bindings[5]), ((View)bindings[2]));
        this.continueButton.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        this.onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(EligibilityAcceptedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 marks the view model as changed; it does not cause listener attachment, which
            // executeBindings ties to bit 2.
            this.dirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(BindingFields.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // The constructor's invalidateAll leaves 2, and a setViewModel before the first pass
            // makes it 3; bit 2 is set, so the listener is attached. A later setViewModel alone
            // gives 1 and leaves the listener already in place.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // the click listener is attached only on a full invalidation
        if((flags & 2L) != 0L) {
            this.continueButton.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags == 0X0L ? false : true;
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
        VIEWS_WITH_IDS.put(R.id.separator, 2);
        VIEWS_WITH_IDS.put(R.id.eligibility_image, 3);
        VIEWS_WITH_IDS.put(R.id.eligibility_title, 4);
        VIEWS_WITH_IDS.put(R.id.eligibility_description, 5);
        VIEWS_WITH_IDS.put(R.id.eligibility_note, 6);
        VIEWS_WITH_IDS.put(R.id.eligibility_footer, 7);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((EligibilityAcceptedViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
