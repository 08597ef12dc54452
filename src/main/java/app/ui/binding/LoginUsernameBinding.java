/*
 * Abstract data-binding base for the username step of login. It holds the back button, next
 * button, username input and its text input layout, plus a bindable view model slot. A concrete
 * subclass, produced through ViewDataBinding.inflateInternal for fragment_login_enter_username,
 * implements setViewModel. Both inflate overloads end in that one call, and the shorter one
 * supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel;

public abstract class LoginUsernameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextInputEditText usernameInput;

    @NonNull
    public final TextInputLayout usernameLayout;

    @Bindable
    protected LoginPSD2ViewModel viewModel;

    /**
     * usernameLabel is accepted but not kept in a field; the other four views are kept.
     */
    protected LoginUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull AppCompatImageButton backButton, @NonNull MaterialButton nextButton,
            @NonNull TextInputEditText usernameInput, @NonNull MaterialTextView usernameLabel,
            @NonNull TextInputLayout usernameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
    }

    public abstract void setViewModel(@Nullable LoginPSD2ViewModel viewModel);

    @NonNull
    public static LoginUsernameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginUsernameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for this layout, and the cast narrows it to this
        // type. attachToRoot is passed through, so the layout is added to root when it is true.
        return (LoginUsernameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_enter_username, root, attachToRoot, component);
    }
}
