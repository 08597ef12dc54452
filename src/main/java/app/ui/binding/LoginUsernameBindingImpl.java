/*
 * Binds a username entry screen to a LoginPSD2ViewModel in both directions. executeBindings copies
 * the view model's username LiveData into the text field, and a text watcher writes every edit
 * back into that same LiveData. A dirty mask guarded by this object's lock records what changed:
 * the LiveData observer, setViewModel and invalidateAll fill it, and executeBindings empties it.
 * The text watcher is attached once, on the first full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel;

public class LoginUsernameBindingImpl extends LoginUsernameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ScrollView rootScrollView;
    @NonNull
    private androidx.databinding.InverseBindingListener usernameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            String usernameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel
            LoginPSD2ViewModel viewModel = LoginUsernameBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;

            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsernameLiveData();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    // Writing the value notifies the LiveData's observers, this binding included,
                    // which schedules a pass that sets the same text back.
                    // TextViewBindingAdapter.setText skips text whose contents are unchanged,
                    // which keeps the two directions from looping.
                    viewModelUsername.setValue(usernameGetValue);
                }
            }
        }
    };
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(com.fd.accessplusecs.aqua.R.id.title, 3);
        sViewsWithIds.put(R.id.username_textbox_layout, 4);
        sViewsWithIds.put(R.id.button_login_psd2_forgot_username, 5);
    }
    /**
     * Bits: 0x1 means the username value changed, 0x2 means the view model was set, and 0x4 is a
     * full refresh. Starting at -1 keeps everything pending until the constructor's invalidateAll
     * sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public LoginUsernameBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All six slots are needed: slot 0 is the root scroll view, slot 1 the username field, and
        // slots 2 to 5 the views listed by ID in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[2]
                , (MaterialButton) bindings[5]
                , (TextInputEditText) bindings[1]
                , (MaterialTextView) bindings[3]
                , (TextInputLayout) bindings[4]
        );
        this.usernameInput.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginPSD2ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so edits arriving mid-pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGetValue = null;
        // viewModel
        LoginPSD2ViewModel viewModel = this.viewModel;
        // viewModel.username
        LiveData<java.lang.String> viewModelUsername1 = null;

        // Every bit triggers a reread. Registering the current LiveData under slot 0 moves
        // observation to it when the view model changes, and a null view model sets the text to
        // null. LiveData is only observed once a lifecycle owner has been set on this binding.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // viewModel.username
                viewModelUsername1 = viewModel.getUsernameLiveData();
            }

            updateLiveDataRegistration(0, viewModelUsername1);

            if (viewModelUsername1 != null) {
                // read viewModel.username.getValue()
                viewModelUsernameGetValue = viewModelUsername1.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameGetValue);
        }
        // Attached only on a full refresh, so a single watcher is installed. The three null
        // arguments mean no before-change, on-change or after-change callbacks besides the inverse
        // listener.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameAttrChanged);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable ID is rejected by returning false.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((LoginPSD2ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
