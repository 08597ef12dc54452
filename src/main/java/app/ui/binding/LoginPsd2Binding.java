/*
 * Two-way binding between a username text field and the MutableLiveData<String> supplied by the
 * view model. Changes are tracked as dirty bits: 0x1 when the LiveData reports a change, 0x2 when
 * a new view model is set and 0x4 for the first binding. setViewModel or a LiveData notification
 * sets a bit and requests a rebind, and executeBindings then snapshots and clears the bits,
 * re-registers the LiveData and copies its value into the field. Edits made in the field flow back
 * through an inverse listener that writes the current text into the same LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.accessplusecs.aqua.R;

public class LoginPsd2Binding extends LoginPsd2UsernameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // inverse binding
    private androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field's text changes; it reads the text as a String and writes it to the
        // LiveData, doing nothing when the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsernameLiveData()
            //         is viewModel.getUsernameLiveData().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel
            uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel viewModel = LoginPsd2Binding.this.viewModel;
            // viewModel.getUsernameLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> mutableliveEx2HelperJavaLangString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUsernameLiveData() != null
            boolean viewModelGetUsernameLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                mutableliveEx2HelperJavaLangString = viewModel.getUsernameLiveData();

                viewModelGetUsernameLiveDataJavaLangObjectNull = (mutableliveEx2HelperJavaLangString) != (null);
                if (viewModelGetUsernameLiveDataJavaLangObjectNull) {

                    // Setting the value notifies the observer registered in executeBindings, which
                    // sets bit 0x1 and schedules a pass that writes the value back into the field.
                    mutableliveEx2HelperJavaLangString.setValue((callbackArg_0));
                }
            }
        }
    };
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction;
     * invalidateAll in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps three view ids to slots 2, 3 and 4 of the array mapBindings fills; slots 0 and 1
        // become the root layout and the input field, per the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_login_psd2_username_title, 2);
        sViewsWithIds.put(R.id.textinputlayout_login_psd2_username, 3);
        sViewsWithIds.put(R.id.button_login_psd2_forgot_username, 4);
    }

    public LoginPsd2Binding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested, matching the highest index used, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginPsd2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, index 0, which executeBindings uses for
        // the username LiveData.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the tags on the input and root once mapBindings has used them to locate these
        // views.
        this.usernameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which must read the LiveData and install the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x4 alone lies inside the 0x7 mask, so the
                // first pass still reads and sets the text as well as installing the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read getUsernameLiveData from the new view model and
            // move the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the LiveData registered in executeBindings; other
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the case handled here; it sets bit 0x1 and returns true so the library
            // schedules a rebind, while other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetUsernameLiveData = null;
        uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetUsernameLiveDataGetValue = null;

        // 0x7 covers all three bits; a new view model alone (0x2) still re-reads the LiveData,
        // re-registers it and refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUsernameLiveData()
                    viewModelGetUsernameLiveData = viewModel.getUsernameLiveData();
                }
                // Called even with null, so a cleared or swapped view model stops the old LiveData
                // from driving this binding.
                updateLiveDataRegistration(0, viewModelGetUsernameLiveData);

                if (viewModelGetUsernameLiveData != null) {
                    // read viewModel.getUsernameLiveData().getValue()
                    viewModelGetUsernameLiveDataGetValue = viewModelGetUsernameLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null when there is no view model, no LiveData or no value yet.
            TextViewBindingAdapter.setText(this.usernameInput, viewModelGetUsernameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Guarded by 0x4 alone, so the watcher is installed once; later view model changes
            // need no new watcher because the listener reads the current view model at each edit.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.getUsernameLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any variable id other than viewModel, letting the caller know the variable
    // does not belong to this layout.
    boolean variableSet = true;
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
