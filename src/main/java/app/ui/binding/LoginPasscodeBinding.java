/*
 * Gives typed access to the passcode login screen, whose root is a ScrollView; the back button,
 * the forgot-passcode button and the passcode entry view are kept as fields. bind checks five
 * children in order and throws, naming the first one that is absent. The passcode label and title
 * must also be present for binding to succeed, although no field keeps them. inflate builds the
 * layout and then always goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;

/**
 * Binding class for fragment_login_enter_passcode.xml
 */
public final class LoginPasscodeBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to it; a layout with any other root type
     * fails at that cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialButton forgotPasscodeButton;

    @NonNull
    public final PasscodeEntryView passcodeEntry;

    /**
     * passcodeLabel and titleText arrive here only after bind has found them; the constructor
     * stores the other three views and the root.
     */
    private LoginPasscodeBinding(@NonNull ScrollView rootView,
                                 @NonNull AppCompatImageButton backButton,
                                 @NonNull MaterialButton forgotPasscodeButton,
                                 @NonNull PasscodeEntryView passcodeEntry,
                                 @NonNull MaterialTextView passcodeLabel,
                                 @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.forgotPasscodeButton = forgotPasscodeButton;
        this.passcodeEntry = passcodeEntry;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * id is updated before every lookup, so the message matches the lookup that failed. For
     * example, if button_back and the forgot-passcode button are found but the passcode entry view
     * is not, the exception names layout_login_psd2_passcode_orion.
     */
    @NonNull
    public static LoginPasscodeBinding bind(@NonNull View rootView) {
        int id = R.id.button_back;
        AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.button_back);
        if (backButton != null) {
            id = R.id.button_login_psd2_forgot_passcode;
            MaterialButton forgotPasscodeButton = ViewBindings.findChildViewById(rootView, 
                R.id.button_login_psd2_forgot_passcode);
            if (forgotPasscodeButton != null) {
                id = R.id.layout_login_psd2_passcode_orion;
                PasscodeEntryView passcodeEntry = ViewBindings.findChildViewById(rootView, 
                    R.id.layout_login_psd2_passcode_orion);
                if (passcodeEntry != null) {
                    id = R.id.passcode_label;
                    MaterialTextView passcodeLabel = ViewBindings.findChildViewById(rootView, R.id.passcode_label);
                    if (passcodeLabel != null) {
                        id = com.fd.accessplusecs.aqua.R.id.title;
                        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, com.fd.accessplusecs.aqua.R.id.title);
                        if (titleText != null) {
                            return new LoginPasscodeBinding((ScrollView) rootView, backButton, 
                                forgotPasscodeButton, passcodeEntry, passcodeLabel, titleText);
                        }
                    }
                }
            }
        }
        // Only reached from a failed lookup, with id still holding that lookup's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginPasscodeBinding inflate(@NonNull LayoutInflater inflater, 
                                                @Nullable ViewGroup parent, 
                                                boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, which bind expects,
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_login_enter_passcode, parent, false);
        // Needs a non-null parent when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
