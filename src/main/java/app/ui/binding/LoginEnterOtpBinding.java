/*
 * Binds the login one-time-passcode screen, rooted in a FrameLayout, to typed references for its
 * buttons, the PasscodeEntryView digit entry and its title. inflate() creates the layout and
 * forwards the root to bind(), which checks seven child IDs in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. A successful bind() passes all seven
 * found views to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;

public final class LoginEnterOtpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnNewPhone;

    @NonNull
    public final MaterialButton btnResend;

    @NonNull
    public final AppCompatImageButton buttonBack;

    /**
     * The cast in bind() requires the layout to declare this exact PasscodeEntryView class for
     * digitsEntryView.
     */
    @NonNull
    public final PasscodeEntryView digitsEntryView;

    @NonNull
    public final MaterialTextView title;

    /**
     * Private; bind() calls it only after all seven lookups have returned non-null views.
     */
    private LoginEnterOtpBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnNewPhone,
            @NonNull MaterialButton btnResend, @NonNull AppCompatImageButton buttonBack,
            @NonNull PasscodeEntryView digitsEntryView, @NonNull MaterialTextView tagDescription,
            @NonNull MaterialTextView title, @NonNull TextView tvValid10Mins) {
        this.rootView = rootView;
        this.btnNewPhone = btnNewPhone;
        this.btnResend = btnResend;
        this.buttonBack = buttonBack;
        this.digitsEntryView = digitsEntryView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the layout root rather than the
        // parent; attaching, when asked for, happens just below.
        View root = inflater.inflate(R.layout.fragment_login_enter_otp, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginEnterOtpBinding bind(@NonNull View rootView) {
        int id;
        // Every required child is looked up in turn; the first missing one is reported by its ID.
        missingId: {
            // Lookups run in this order, so when several IDs are missing the error names the first
            // in the sequence, btnNewPhone before btnResend and so on.
            id = R.id.btnNewPhone;
            MaterialButton btnNewPhone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNewPhone == null) {
                break missingId;
            }

            id = R.id.btnResend;
            MaterialButton btnResend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.button_back;
            AppCompatImageButton buttonBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.digitsEntryView;
            PasscodeEntryView digitsEntryView = (PasscodeEntryView) ViewBindings.findChildViewById(rootView, id);
            if (digitsEntryView == null) {
                break missingId;
            }

            id = R.id.tag_description;
            MaterialTextView tagDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tagDescription == null) {
                break missingId;
            }

            // This fully qualified R is the same app R class imported above.
            id = com.fd.accessplusecs.aqua.R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_valid_10_mins;
            TextView tvValid10Mins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValid10Mins == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the lookups, so a different root type
            // fails here with ClassCastException rather than with the missing-ID message.
            return new LoginEnterOtpBinding((FrameLayout) rootView, btnNewPhone, btnResend,
                    buttonBack, digitsEntryView, tagDescription, title, tvValid10Mins);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
