/*
 * Data-binding base for a card layout. It exposes four of the card's views as public fields and
 * offers static factories that inflate the fragment_application_simple_decline layout through the
 * data binding library. inflateView looks up the default binding component and hands off to
 * inflateWithComponent, which returns the library's binding cast to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public abstract class AbstractCardBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialTextView bodyText;
    public final MaterialTextView footerText;
    public final MaterialTextView headerText;

    /**
     * Of the views passed in, only the primary button and the header, body and footer text are
     * kept as fields. The other arguments go no further than this call.
     */
    protected AbstractCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton primaryButton,
            ConstraintLayout container,
            ImageView headerImage,
            MaterialTextView titleText,
            MaterialTextView heroText,
            MaterialTextView bodyText,
            MaterialTextView footerText,
            MaterialTextView headerText,
            MaterialTextView supportText,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @NonNull
    public static AbstractCardBinding inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        // Uses the app-wide default component, so callers do not need to supply one.
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractCardBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library builds for this layout is
        // not an AbstractCardBinding.
        return (AbstractCardBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_application_simple_decline,
                container,
                attachToParent,
                bindingComponent);
    }
}
