/*
 * Two-way data binding between the password field of the PSD2 login screen and the view model's
 * password LiveData. executeBindings copies the LiveData value into the field. On a full refresh
 * it also installs a text watcher whose inverse listener writes user edits back into the LiveData.
 * Dirty bits in mDirtyFlags record a value change (1), a new view model (2) and a full refresh
 * (4). Each change sets its bit under the lock and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel;

public class FragmentLoginPsd2Binding extends FragmentLoginPsd2StoreCardPasswordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootView;
    private long mDirtyFlags;
    /**
     * Inverse listener for the password field; it is created in the constructor and attached
     * through setTextWatcher.
     */
    private InverseBindingListener usernameAttrChanged;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textview_login_psd2_store_card_password_title, 2);
        sparseIntArray.put(R.id.textinputlayout_login_psd2_username, 3);
        sparseIntArray.put(R.id.button_login_psd2_forgot_store_card_password, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Slot 0 is the password LiveData registered in executeBindings.
        return onChangeViewModelPassword((MutableLiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that installs the text watcher, and mask 7 includes it, so a
            // full refresh both sets the text and attaches the listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public FragmentLoginPsd2Binding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPsd2Binding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (TextView) objArr[4], (TextInputEditText) objArr[1], (TextInputLayout) objArr[3], (TextView) objArr[2]);
        this.usernameAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Reads the field's current text and stores it only if both the view model and its
                // password LiveData are non-null; otherwise the edit is dropped.
                String a = TextViewBindingAdapter.getTextString(FragmentLoginPsd2Binding.this.passwordInput);
                LoginPSD2ViewModel loginPSD2ViewModel = FragmentLoginPsd2Binding.this.mViewModel;
                boolean z = true;
                boolean z2 = loginPSD2ViewModel != null;
                if (z2) {
                    MutableLiveData<String> passwordText = loginPSD2ViewModel.getPasswordText();
                    if (passwordText == null) {
                        z = false;
                    }
                    if (z) {
                        // Setting the value can notify the LiveData observer, which sets bit 1 and
                        // rebinds the same text into the field.
                        passwordText.setValue(a);
                    }
                }
            }
        };
        // All ones until invalidateAll replaces it with 4 just below.
        this.mDirtyFlags = -1L;
        this.passwordInput.setTag(null);
        // Slot 0 of the mapped views is the layout root.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootView = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        LiveData<String> liveData;
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginPSD2ViewModel loginPSD2ViewModel = this.mViewModel;
        if ((j & 7) != 0) {
            if (loginPSD2ViewModel != null) {
                liveData = loginPSD2ViewModel.getPasswordText();
            } else {
                liveData = null;
            }
            // Observes the current view model's password LiveData in slot 0, replacing any earlier
            // registration, so a new value reaches onFieldChange.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = liveData.getValue();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, str);
        }
        // Runs only on a full refresh, so the watcher is attached then and not on every text
        // change.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.usernameAttrChanged);
        }
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> passwordText, int i) {
        // Any property id other than 0 is ignored and requests no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.ui.binding.FragmentLoginPsd2StoreCardPasswordBinding
    public void setViewModel(LoginPSD2ViewModel loginPSD2ViewModel) {
        this.mViewModel = loginPSD2ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true only for BR.viewModel; other ids are reported as not set.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((LoginPSD2ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
