/*
 * Declares the abstract data-binding base for the fragment_application_accepted layout, keeping
 * six of its views as public fields for screen code. The constructor takes every view the layout
 * maps, but the ID check tracker, scroll content, subheading, step texts, step icons and separator
 * are only passed in and dropped. Both inflate methods end in ViewDataBinding.inflateInternal,
 * which builds the concrete binding for that layout. CardAcquisitionContentBinding is the subclass
 * that fills these fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public abstract class CardAcquisitionBinding extends ViewDataBinding {
    public final MaterialButton continueButton;
    public final LoadingSpinnerView loadingSpinner;
    public final MaterialTextView titleText;
    public final ScrollView scrollView;
    public final View rootView;
    public final MaterialTextView footerText;

    /**
     * Called by the concrete subclass with views already cast from its mapped array;
     * localFieldCount is the number of observable slots the base class tracks.
     */
    protected CardAcquisitionBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton continueButton, IDCheckTracker idCheckTracker, LoadingSpinnerView loadingSpinner, MaterialTextView titleText, ScrollView scrollView, ConstraintLayout scrollContent, View rootView, MaterialTextView subheadingText, MaterialTextView footerText, MaterialTextView stepText1, MaterialTextView stepText2, MaterialTextView stepText3, ImageView stepIcon1, ImageView stepIcon2, MaterialTextView stepText4, ImageView stepIcon3, ImageView stepIcon4, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.loadingSpinner = loadingSpinner;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.rootView = rootView;
        this.footerText = footerText;
    }

    /**
     * Uses the app-wide default binding component, so callers need not pass one.
     */
    public static CardAcquisitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CardAcquisitionBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardAcquisitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return ((CardAcquisitionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_application_accepted, parent, attachToParent, bindingComponent));
    }
}
