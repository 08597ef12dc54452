/*
 * Binds a boarding-outcome screen to its view model through the data binding library. The
 * constructor maps the inflated views into slots, wires two click listeners and marks everything
 * dirty. A two-bit dirtyFlags field records what needs rebinding: setViewModel sets one bit and
 * invalidateAll the other, and executeBindings reads and clears both under the object's lock
 * before touching views. On rebind, the view model's application reference is written to
 * subtitleText and the listeners are attached to the two buttons. Taps come back through onClick,
 * which picks the retry or welcome event by the listener's source ID and does nothing while no
 * view model is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickHandler;
import resources.BindingFields;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingOutcomeViewModel;

public class BoardingBindingImpl extends BoardingFragmentBinding  implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps child view IDs to slots 4 to 13 of the bindings array; slots 0 to 3 are not listed
        // here, and the constructor reads them as the root, a text view and two buttons.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentScrollView, 4);
        viewsWithIds.put(R.id.contentLayout3, 5);
        viewsWithIds.put(R.id.divider2, 6);
        viewsWithIds.put(R.id.contentIcon, 7);
        viewsWithIds.put(R.id.contentTitleText, 8);
        viewsWithIds.put(R.id.contentSubtitleText, 9);
        viewsWithIds.put(R.id.contentText, 10);
        viewsWithIds.put(R.id.contentText2, 11);
        viewsWithIds.put(R.id.divider3, 12);
        viewsWithIds.put(R.id.contentLayout4, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener callback2;
    private final android.view.View.OnClickListener callback1;

    // Constructor
    public BoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the slot count: the ten IDs above plus the four other views in slots 0 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }
    private BoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[6]
        );
        // Initialize Views
        this.nextButton.setTag(null);
        // Tags on these views are cleared once mapBindings has used them to fill the slots.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Links this binding to its root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Listeners
        callback1 = new ClickHandler(this, 1);
        // The numbers 1 and 2 come back as sourceId in onClick; executeBindings puts 1 on
        // backButton and 2 on nextButton, so changing either number means changing the matching
        // case.
        callback2 = new ClickHandler(this, 2);
        // Sets the listener bit and requests the first rebind, replacing the all-ones value that
        // the dirtyFlags initializer gave.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending viewModel bit is overwritten; the
                // subtitle is still rebound because 0x2 & 3 = 2 is nonzero in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, means a rebind is still owed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable BoardingOutcomeViewModel ViewModel) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone rebinds only the subtitle text, since 1 & 2 = 0 skips the listener
            // step.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFields.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other ID returns false and leaves state
        // unchanged, and a value of the wrong type throws ClassCastException in the cast.
        if (BindingFields.viewModel == variableId) {
            setViewModel((BoardingOutcomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read once into a local in each case, so the null check and the call use
        // the same instance even if setViewModel runs in between.
        BoardingOutcomeViewModel tmpViewModel;
        switch(sourceId) {
            case 1: {
                // back button                  viewModel != null                 viewModel.fireRetryEvent()
                boolean viewModelJavaLangObjectNull = false;
                BoardingOutcomeViewModel viewModelFireRetryEvent = null;
                tmpViewModel = mViewModel;

                viewModelJavaLangObjectNull = (tmpViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelFireRetryEvent = tmpViewModel;
                    viewModelFireRetryEvent.fireRetryEvent();
                }
                break;
            }
            case 2: {
                // next button                  viewModel != null                 viewModel.fireWelcomeEvent()
                boolean viewModelJavaLangObjectNull = false;
                BoardingOutcomeViewModel viewModelFireWelcomeEvent = null;
                tmpViewModel = mViewModel;

                viewModelJavaLangObjectNull = (tmpViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelFireWelcomeEvent = tmpViewModel;
                    viewModelFireWelcomeEvent.fireWelcomeEvent();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setViewModel call during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelApplicationReference = null;

        BoardingOutcomeViewModel tmpViewModel = mViewModel;

        if ((dirtyFlags & 3) != 0) {
            if (tmpViewModel != null) {
                // Stays null when no view model is set, and that null is what the subtitle is then
                // given.
                viewModelApplicationReference = tmpViewModel.getApplicationReference();
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // Listeners are attached only when the invalidateAll bit is set; the callback fields
            // are final, so they do not change after construction.
            this.nextButton.setOnClickListener(callback2);
            this.backButton.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelApplicationReference);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll (click listeners)
    flag mapping end*/
}
