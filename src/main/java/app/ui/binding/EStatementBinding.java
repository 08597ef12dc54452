/*
 * Connects the e-statement preferences layout to an EStatementViewModel through data binding.
 * Model changes set bits in a dirty mask, and executeBindings later reads the model and updates
 * only the views whose bits are set. Clicks go the other way: each clickable view gets a
 * ClickHandler carrying a position, and onClick maps that position to a view-model action. The
 * mask is shared by the observer callbacks, setViewModel and the binding pass, and every read or
 * write of it holds this object's lock.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import app.ui.callback.ClickHandler;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class EStatementBinding extends StatementPrefsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener titleTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener emailCheckBoxClickListener;
    @Nullable
    private final android.view.View.OnClickListener paperlessCheckBoxClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener footerTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener descriptionTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener headerIconClickListener;
    /**
     * Bits: 0x1 means the whole model changed, 0x2 means the view model was set, and 0x4, 0x8,
     * 0x10 and 0x20 mean single model properties changed (field IDs 14, 15, 41 and 40). 0x40 is a
     * full refresh. Starting at -1 marks everything pending until the constructor's invalidateAll
     * narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the IDs of views that carry no binding expressions to slots 10 to 16 of the 17-slot
        // array filled by mapBindings. The constructor casts these slots, together with slots 0 to
        // 9 taken from the layout, into the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.textview_estatements_title, 11);
        sViewsWithIds.put(R.id.textview_estatements_desc, 12);
        sViewsWithIds.put(R.id.item_separator, 13);
        sViewsWithIds.put(R.id.item_separator_end, 14);
        sViewsWithIds.put(R.id.button_space, 15);
        sViewsWithIds.put(R.id.textview_estatements_notes, 16);
    }

    public EStatementBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EStatementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Slot 0 is the EStatementModel that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (ButtonPrimary) bindings[7]
                , (ImageView) bindings[1]
                , (Space) bindings[15]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[4]
                , (ProgressBar) bindings[8]
                , (View) bindings[13]
                , (View) bindings[14]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (Toolbar) bindings[10]
                , (View) bindings[9]
        );
        // Clears the tags that mapBindings used to find these views, so they are free for other
        // use once binding is set up.
        this.saveButton.setTag(null);
        this.headerIcon.setTag(null);
        this.paperlessCheckBox.setTag(null);
        this.emailCheckBox.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        titleTextClickListener = new ClickHandler(this, 6);
        emailCheckBoxClickListener = new ClickHandler(this, 4);
        paperlessCheckBoxClickListener = new ClickHandler(this, 2);
        saveButtonClickListener = new ClickHandler(this, 7);
        footerTextClickListener = new ClickHandler(this, 5);
        descriptionTextClickListener = new ClickHandler(this, 3);
        headerIconClickListener = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask tested in executeBindings, so a full refresh redoes every
            // view update, including attaching the click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((uk.co.alviro.creditcard.ui.statement_prefs.models.EStatementModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 means the whole model object changed and sets 0x1, which every model read in
     * executeBindings tests. Each other ID sets one bit that only the matching view update tests.
     * Returning false for any other ID tells the framework no rebind is needed.
     */
    private boolean onChangeModel(uk.co.alviro.creditcard.ui.statement_prefs.models.EStatementModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2, which every mask includes, because a new view model can bring a different
            // model whose values must all be reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a change that arrives while views
        // are updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel viewModel = this.viewModel;
        // viewModel.model
        uk.co.alviro.creditcard.ui.statement_prefs.models.EStatementModel viewModelModel = null;
        // viewModel.model.isPaperlessChecked
        boolean viewModelModelIsPaperlessChecked = false;
        // viewModel.model.isProgressBarVisible
        boolean viewModelModelProgressBarVisible = false;
        // viewModel.model.isEmailChecked
        boolean viewModelModelEmailChecked = false;
        // viewModel.model.isSaveBtnEnabled
        boolean viewModelModelSaveBtnEnable = false;

        // 0x7f covers all seven bits, so any pending change re-fetches the model and re-points the
        // observer at it. With a null view model the model stays null, observation of the old
        // model stops, and every value below keeps its default of false.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (viewModel != null) {
                // viewModel.model
                viewModelModel = viewModel.getModel();
            }
            updateRegistration(0, viewModelModel);

            // Each read is guarded by the mask of the views that use it. For example, a change
            // with field ID 41 sets only 0x10, which is in 0x53 but not in 0x4b, 0x47 or 0x63.
            // Only the save button's enabled state is then read and reapplied.
            if ((dirtyFlags & 0x4bL) != 0 && viewModelModel != null) {
                // read viewModel.model.isPaperlessChecked
                viewModelModelIsPaperlessChecked = viewModelModel.getCheckboxPhysicalStatement();
            }
            if ((dirtyFlags & 0x63L) != 0 && viewModelModel != null) {
                // read viewModel.model.isProgressBarVisible
                viewModelModelProgressBarVisible = viewModelModel.isLoadingStatements();
            }
            if ((dirtyFlags & 0x47L) != 0 && viewModelModel != null) {
                // read viewModel.model.isEmailChecked
                viewModelModelEmailChecked = viewModelModel.getCheckboxDigitalStatement();
            }
            if ((dirtyFlags & 0x53L) != 0 && viewModelModel != null) {
                // read viewModel.model.isSaveBtnEnabled
                viewModelModelSaveBtnEnable = viewModelModel.getMainButtonStatements();
            }
        }

        if ((dirtyFlags & 0x53L) != 0) {

            this.saveButton.setEnabled(viewModelModelSaveBtnEnable);
        }
        // Listeners are set only on a full refresh, since the handler objects are final and never
        // change between passes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.saveButton.setOnClickListener(saveButtonClickListener);
            this.headerIcon.setOnClickListener(headerIconClickListener);
            this.paperlessCheckBox.setOnClickListener(paperlessCheckBoxClickListener);
            this.emailCheckBox.setOnClickListener(emailCheckBoxClickListener);
            this.titleText.setOnClickListener(titleTextClickListener);
            this.descriptionText.setOnClickListener(descriptionTextClickListener);
            this.footerText.setOnClickListener(footerTextClickListener);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paperlessCheckBox, viewModelModelEmailChecked);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailCheckBox, viewModelModelIsPaperlessChecked);
        }
        // The loading flag drives both the progress bar and the divider through the app's own
        // ViewBindings helpers.
        if ((dirtyFlags & 0x63L) != 0) {

            ViewBindings.setVisibleOrInvisible(this.progressBar, viewModelModelProgressBarVisible);
            ViewBindings.setViewEnabled(this.divider, viewModelModelProgressBarVisible);
        }
    }

    @Override
    public final void onClick(int _sourcePosition, android.view.View callbackArg) {
        // viewModel
        uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Each case checks for a null view model first, so a click before setViewModel, or after
        // it was set to null, does nothing. Positions 2 and 3 both call setDigitalState, and
        // positions 4 and 5 both call setPaperState.
        switch(_sourcePosition) {
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFindMore();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPaperState();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setDigitalState();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirmOrSave();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPaperState();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setDigitalState();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.exitScreen();
                }
                break;
            }
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for any other variable ID, so a caller setting variables generically can tell
    // this layout does not use them.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
