/*
 * Abstract data-binding base for the eligibility-accepted screen, keeping four of its views as
 * public fields plus a view model slot that the concrete binding fills.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedViewModel;

public abstract class EligibilityAcceptedBinding extends ViewDataBinding {
    public final MaterialButton continueButton;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * Assigned through setViewModel in the subclass; it stays null until then.
     */
    protected EligibilityAcceptedViewModel viewModel;

    /**
     * The image, footer label, note text and separator are passed in but not stored.
     */
    protected EligibilityAcceptedBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton continueButton, ScrollView scrollView, ImageView image, TextView footerLabel, TextView noteText, TextView titleText, TextView descriptionText, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(EligibilityAcceptedViewModel viewModel);
}
