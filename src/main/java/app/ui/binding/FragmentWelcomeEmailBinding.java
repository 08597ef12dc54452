/*
 * Abstract data-binding base for the welcome email screen. It holds the email input, its layout,
 * the scroll view and the title. Its inflate methods return whichever binding the data-binding
 * library creates for the welcome email layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentWelcomeEmailBinding extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final ScrollView scrollView;
    public final TextView title;

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static FragmentWelcomeEmailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWelcomeEmailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal attaches to viewGroup when z is true; the result is cast to this type.
        return (FragmentWelcomeEmailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_welcome_email, viewGroup, z, obj);
    }

    /**
     * The int goes to ViewDataBinding as its count of observed local fields.
     */
    protected FragmentWelcomeEmailBinding(Object obj, View view, int i, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ScrollView scrollView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.emailInput = textInputEditText;
        this.emailInputLayout = textInputLayout;
        this.scrollView = scrollView;
        this.title = textView2;
    }
}
