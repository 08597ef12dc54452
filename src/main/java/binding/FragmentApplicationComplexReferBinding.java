/*
 * Abstract data-binding base for the fragment_application_complex_refer layout, exposing the close
 * button, title and body text. The image, header text, caption and separator are accepted by the
 * constructor and dropped. The three-argument inflate passes the default binding component to the
 * deprecated four-argument form, which inflates the layout through ViewDataBinding.inflateInternal
 * and casts the result to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public abstract class FragmentApplicationComplexReferBinding extends ViewDataBinding {
    public final MaterialButton closeButton;
    public final TextView titleText;
    public final MaterialTextView bodyText;

    protected FragmentApplicationComplexReferBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton closeButton, ImageView image, TextView headerText, MaterialTextView captionText, TextView titleText, MaterialTextView bodyText, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static FragmentApplicationComplexReferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentApplicationComplexReferBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplicationComplexReferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not of this
        // type.
        return ((FragmentApplicationComplexReferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_application_complex_refer, parent, attachToParent, bindingComponent));
    }
}
