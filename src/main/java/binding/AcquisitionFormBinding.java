package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

/**
 * AcquisitionFormBinding
 *
 * View Binding class for the acquisition form layout.
 *
 * This binding class provides a way to access views in the acquisition form layout in a type-safe manner.
 *
 * It implements the binding interface, which requires it to have a method to get the root view of the layout.
 *
 * The bind() method is used to initialise the binding object and get references to the views in the layout.
 * If any of the views are missing, it throws a NullPointerException.
 */
public final class AcquisitionFormBinding
        implements ViewBinding {
    // The root view of the acquisition form layout
    private final ConstraintLayout rootView;

    // References to the individual views in the acquisition form layout
    @NonNull
    public final LoadingSpinnerView loadingView;
    /**
     * The non-null annotations hold because the private constructor is reached only from bind,
     * after each view has passed its null check.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull

    // step 1: title, names, date of birth and marital status
    public final ApplyCreditFormBinding containerStep1;

    // step 2: email and mobile
    public final FormBinding containerStep2;

    // step 3: current and previous address, residential status
    public final ActionSectionBinding containerStep3;

    // step 4: employment and income
    public final CreditFormBinding containerStep4;

    // step 4b: dependants and expected change in finances
    public final RadioGroupBinding containerStep4b;

    // step 5: marketing consents
    public final FilterOptionsBinding containerStep5;

    // step 6: terms text
    public final SingleTextBinding containerStep6;

    // footer: continue, privacy and terms buttons
    public final FiveButtonBinding footer;

    // header: back button, logo and title
    public final IdCheckHeaderBinding header;

/**
 * Private constructor to initialise the binding object with the root view and the references to the individual views.
 */
    private AcquisitionFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier bttnBarrier,
            @NonNull ApplyCreditFormBinding headerSection,
            @NonNull FormBinding contentSection,
            @NonNull ActionSectionBinding detailSection,
            @NonNull CreditFormBinding actionSection,
            @NonNull RadioGroupBinding footerSection,
            @NonNull FilterOptionsBinding optionSection,
            @NonNull SingleTextBinding infoSection,
            @NonNull FiveButtonBinding noticeSection,
            @NonNull IdCheckHeaderBinding spinnerSection,
            @NonNull LoadingSpinnerView loadingSpinner,
            @NonNull ScrollView scrollView
    ) {
        // Set the root view of the layout
        this.rootView = rootView;

        // Set references to the individual views in the layout
        this.containerStep1 = headerSection;
        // Every field is final and set once here, so the binding stays tied to the views found by
        // bind and never looks them up again.
        this.containerStep2 = contentSection;
        this.containerStep3 = detailSection;
        this.containerStep4 = actionSection;
        this.containerStep4b = footerSection;
        this.containerStep5 = optionSection;
        this.containerStep6 = infoSection;
        this.footer = noticeSection;
        this.header = spinnerSection;
        this.loadingView = loadingSpinner;
        this.scrollView = scrollView;
    }

    // Define a method for binding the views in the layout to this object
    @NonNull
    public static AcquisitionFormBinding bind(@NonNull View view) {
        // Binding barrier view for the views in the layout
        int barrierId = R.id.buttonBarrier;

        // Get the Barrier view from the input view
        Barrier bttnBarrier = (Barrier) ViewBindings.findChildViewById(view, barrierId);

        // If the Barrier view is not found, get the resource id of the missing view and throw a NullPointerException
        if (bttnBarrier == null) {
            // Every required view follows this pattern: a null lookup result ends binding with a
            // NullPointerException. So bind either returns a fully populated binding or throws,
            // never a partial one. The resource name replaces the bare integer so the message
            // identifies the view.
            String missingId = view.getResources().getResourceName(barrierId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Get the resource id of the header section view
        int headerSectionViewId = R.id.headerSection;
        // Views are checked in a fixed order, barrier first and scroll view last. When several are
        // missing, only the first in this order is reported.
        View headerSectionView = ViewBindings.findChildViewById(view, headerSectionViewId);
        if (headerSectionView == null) {
            String missingId = view.getResources().getResourceName(headerSectionViewId);

            // Throws a NullPointerException if the header section view is not found
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found view becomes the argument to the section binding's own bind, so any exception
        // from that call propagates out of this one.
        ApplyCreditFormBinding headerSection = ApplyCreditFormBinding.bind(headerSectionView);

        // Get the resource id of the content section view
        int contentSectionViewId = R.id.contentSection;
        View contentSectionView = ViewBindings.findChildViewById(view, contentSectionViewId);
        // If the content section view is not found, get the resource id of the missing view and throw a NullPointerException
        if (contentSectionView == null) {
            String missingId = view.getResources().getResourceName(contentSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FormBinding contentSection = FormBinding.bind(contentSectionView);

        // Get the resource id of the detail section view
        int detailSectionViewId = R.id.detailSection;
        View detailSectionView = ViewBindings.findChildViewById(view, detailSectionViewId);
        // If the detail section view is not found, get the resource id of the missing view and throw a NullPointerException
        if (detailSectionView == null) {
            String missingId = view.getResources().getResourceName(detailSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ActionSectionBinding detailSection = ActionSectionBinding.bind(detailSectionView);

        // Get the resource id of the action section view
        int actionSectionViewId = R.id.actionSection;
        View actionSectionView = ViewBindings.findChildViewById(view, actionSectionViewId);
        // If the action section view is not found, get the resource id of the missing view and throw a NullPointerException
        if (actionSectionView == null) {
            String missingId = view.getResources().getResourceName(actionSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        CreditFormBinding actionSection = CreditFormBinding.bind(actionSectionView);

        int footerSectionViewId = R.id.footerSection;
        View footerSectionView = ViewBindings.findChildViewById(view, footerSectionViewId);
        if (footerSectionView == null) {
            String missingId = view.getResources().getResourceName(footerSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioGroupBinding footerSection = RadioGroupBinding.bind(footerSectionView);

        int optionSectionViewId = R.id.optionSection;
        View optionSectionView = ViewBindings.findChildViewById(view, optionSectionViewId);
        if (optionSectionView == null) {
            String missingId = view.getResources().getResourceName(optionSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FilterOptionsBinding optionSection = FilterOptionsBinding.bind(optionSectionView);

        int infoSectionViewId = R.id.infoSection;
        View infoSectionView = ViewBindings.findChildViewById(view, infoSectionViewId);
        if (infoSectionView == null) {
            String missingId = view.getResources().getResourceName(infoSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        SingleTextBinding infoSection = SingleTextBinding.bind(infoSectionView);

        int noticeSectionViewId = R.id.noticeSection;
        View noticeSectionView = ViewBindings.findChildViewById(view, noticeSectionViewId);
        if (noticeSectionView == null) {
            String missingId = view.getResources().getResourceName(noticeSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FiveButtonBinding noticeSection = FiveButtonBinding.bind(noticeSectionView);

        int spinnerSectionViewId = R.id.spinnerSection;
        View spinnerSectionView = ViewBindings.findChildViewById(view, spinnerSectionViewId);
        if (spinnerSectionView == null) {
            String missingId = view.getResources().getResourceName(spinnerSectionViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        IdCheckHeaderBinding spinnerSection = IdCheckHeaderBinding.bind(spinnerSectionView);

        int loadingSpinnerId = R.id.loadingSpinner;
        // The cast runs before the null check. A null result casts without error and is caught
        // below, but a view of another class under this ID throws ClassCastException instead of
        // the missing-view exception.
        LoadingSpinnerView loadingSpinner = (LoadingSpinnerView) ViewBindings.findChildViewById(view,
                loadingSpinnerId);
        if (loadingSpinner == null) {
            String missingId = view.getResources().getResourceName(loadingSpinnerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        } else {
            // Reached only when the spinner was found. The scroll view is the last required lookup
            // before the binding is built.
            int scrollViewId = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view,
                    scrollViewId);
            if (scrollView == null) {
                String missingId = view.getResources().getResourceName(scrollViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));


            } else {
                // Return a new instance of this class with the resolved view references
                return new AcquisitionFormBinding(
                        (ConstraintLayout) view, bttnBarrier, headerSection, contentSection,
                        detailSection, actionSection, footerSection, optionSection, infoSection,
                        noticeSection, spinnerSection, loadingSpinner, scrollView
                );
            }
        }
    }

    // Inflates the acquisition form layout, optionally attaching it to the parent, and binds it
    @NonNull
    public static AcquisitionFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout parameters, and attaching separately below keeps the inflated root, not the
        // parent, as the view handed to bind.
        View root = inflater.inflate(R.layout.acquisition_form, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent true must also pass a non-null parent.
            parent.addView(root);
        }
        // bind casts the root to ConstraintLayout, so the layout's top element must be one. Any
        // other type throws ClassCastException, and only after all child lookups have succeeded.
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout that bind received, not any section's root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
