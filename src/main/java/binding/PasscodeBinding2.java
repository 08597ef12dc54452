package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.ValidationMaterialButton;

/**
 * PasscodeBinding2
 *
 * View Binding class for the passcode layout.
 *
 * This binding class provides a way to access views in the passcode layout in a type-safe manner.
 *
 * It implements the binding interface, which requires it to have a method to get the root view of the layout.
 *
 * The bind() method is used to initialize the binding object and get references to the views in the layout.
 *
 * If any of the views are missing, it throws a NullPointerException.
 */
public final class PasscodeBinding2
        implements ViewBinding {
    // The root view of the passcode layout
    private final ConstraintLayout rootView;

    // References to the individual views in the passcode layout
    @NonNull
    public final LoadingSpinnerView loadingSpinner;
    /**
     * These non-null annotations hold because the private constructor is called only from bind,
     * after every lookup has passed its null check.
     */
    @NonNull
    public final PasscodeEntryView passcodeEntry;
    /**
     * The two buttons share one type and differ only by resource ID. Swapping the IDs in bind
     * would still compile and silently exchange them.
     */
    @NonNull
    public final ValidationMaterialButton primaryButton;
    @NonNull
    public final ValidationMaterialButton secondaryButton;
    /**
     * Declared as TextView rather than MaterialTextView, so the cast in bind accepts any TextView
     * under the statusText ID.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Private constructor to initialize the binding object with the root view and the references to the individual views.
     */
    private PasscodeBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull IDCheckTracker barrier,
            @NonNull LoadingSpinnerView loadingSpinner,
            @NonNull MaterialTextView passcodePrompt,
            @NonNull PasscodeEntryView passcodeEntry,
            @NonNull ValidationMaterialButton primaryButton,
            @NonNull ValidationMaterialButton secondaryButton,
            @NonNull View statusTextBarrier,
            @NonNull TextView statusText,
            @NonNull MaterialTextView subtitleText
    ) {
        // bind requires all nine child views, but only these five are kept as fields. The prompt,
        // both barriers and the subtitle must exist for bind to succeed but are not reachable from
        // the binding afterwards.
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.passcodeEntry = passcodeEntry;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
    }



    /*
     *   This method is used to create a new instance of the PasscodeBinding2 class and initialize it with the rootView and the individual views of the passcode layout
     */
    @NonNull
    public static PasscodeBinding2 bind(@NonNull View rootView) {
        // The tracker is looked up first, so when several views are missing the error names this
        // one. The variable is named barrier but holds an IDCheckTracker; go by the type.
        int barrierId = R.id.idCheckTracker;
        // Get the IDCheckTracker view
        IDCheckTracker barrier = (IDCheckTracker) ViewBindings.findChildViewById(rootView, barrierId);
        // Check if the barrier is null or not
        if (barrier == null) {
            // Get the resource name of the barrier
            String barrierName = rootView.getResources().getResourceName(barrierId);
            // Throw an exception if the barrier is missing
            throw new NullPointerException("Missing required view with ID: ".concat(barrierName));
        }

        // Get the resource ID for the LoadingSpinnerView
        int loadingSpinnerId = R.id.loadingSpinner;
        // The cast happens before the null check. A null lookup passes through the cast and is
        // caught below, but a view of the wrong class under this ID throws ClassCastException here
        // rather than the missing-view exception.
        LoadingSpinnerView loadingSpinner = (LoadingSpinnerView) ViewBindings.findChildViewById(rootView, loadingSpinnerId);
        // Check if the loading spinner is null or not
        if (loadingSpinner == null) {
            // Get the resource name of the loading spinner
            String loadingSpinnerName = rootView.getResources().getResourceName(loadingSpinnerId);
            // Throw an exception if the loading spinner is missing
            throw new NullPointerException("Missing required view with ID: ".concat(loadingSpinnerName));
        }

        // Get the resource ID for the passcode prompt title
        int titleId = R.id.passcodePrompt;
        // This method is used to get the custom view with the specified title ID
        MaterialTextView passcodePrompt = (MaterialTextView) ViewBindings.findChildViewById(rootView, titleId);
        // Check if the passcode prompt is null or not
        if (passcodePrompt == null) {
            // Get the resource name of the passcode prompt
            String titleName = rootView.getResources().getResourceName(titleId);
            // Throw an exception if the passcode prompt is missing
            throw new NullPointerException("Missing required view with ID: ".concat(titleName));
        }

        // Get the resource ID for the passcode entry
        int passcodeEntryId = R.id.passcodeEntry;
        // Find the passcode entry view with the specified ID
        PasscodeEntryView passcodeEntry = (PasscodeEntryView) ViewBindings.findChildViewById(rootView, passcodeEntryId);
        // Check if the passcode entry is null or not
        if (passcodeEntry == null) {
            // Get the resource name of the passcode entry
            String entryName = rootView.getResources().getResourceName(passcodeEntryId);
            // Throw an exception if the passcode entry is missing
            throw new NullPointerException("Missing required view with ID: ".concat(entryName));
        }

        // Get the resource ID for the primary button
        int primaryButtonId = R.id.primaryButton;
        // This method is used to get the custom view with the specified primary button ID
        ValidationMaterialButton primaryButton = (ValidationMaterialButton) ViewBindings.findChildViewById(rootView, primaryButtonId);
        // Check if the primary button is null or not
        if (primaryButton == null) {
            // Get the resource name of the primary button
            String buttonName = rootView.getResources().getResourceName(primaryButtonId);
            // Throw an exception if the primary button is missing
            throw new NullPointerException("Missing required view with ID: ".concat(buttonName));
        }

        // Get the resource ID for the secondary button
        int secondaryButtonId = R.id.secondaryButton;
        // Find the secondary button view with the specified ID
        ValidationMaterialButton secondaryButton = (ValidationMaterialButton) ViewBindings.findChildViewById(rootView, secondaryButtonId);
        // Check if the secondary button is null or not
        if (secondaryButton == null) {
            // Get the resource name of the secondary button
            String buttonName = rootView.getResources().getResourceName(secondaryButtonId);
            // Throw an exception if the secondary button is missing
            throw new NullPointerException("Missing required view with ID: ".concat(buttonName));
        }

        // Get the resource ID for the status text barrier
        int statusTextBarrierId = R.id.statusTextBarrier;
        // Get the view with the specified barrier ID from the root view
        View statusTextBarrier = ViewBindings.findChildViewById(rootView, statusTextBarrierId);
        // Check if the status text barrier is null or not
        if (statusTextBarrier == null) {
            // Get the resource name of the status text barrier
            String barrierName = rootView.getResources().getResourceName(statusTextBarrierId);
            // Throw an exception if the status text barrier is missing
            throw new NullPointerException("Missing required view with ID: ".concat(barrierName));
        }

        // Get the resource ID for the status text
        int statusTextId = R.id.statusText;
        // Get the view with the status text ID
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, statusTextId);
        // Check if the status text is null or not
        if (statusText == null) {
            // Get the resource name of the status text
            String statusTextName = rootView.getResources().getResourceName(statusTextId);
            // Throw an exception if the status text is null
            throw new NullPointerException("Missing required view with ID: ".concat(statusTextName));
        }

        // Get the resource ID for the subtitle text
        int subtitleTextId = R.id.subtitleText;
        // Get the subtitle text view from the root view
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, subtitleTextId);
        // Check if the subtitle text is null or not
        if (subtitleText == null) {
            // Get the resource name of the subtitle text
            String subtitleTextName = rootView.getResources().getResourceName(subtitleTextId);
            // Throw an exception if the subtitle text is missing
            throw new NullPointerException("Missing required view with ID: ".concat(subtitleTextName));
        }
        // Create a new instance of PasscodeBinding2 with the individual views and return it
        return new PasscodeBinding2(
                (ConstraintLayout) rootView,
                barrier,
                loadingSpinner,
                passcodePrompt,
                passcodeEntry,
                primaryButton,
                secondaryButton,
                statusTextBarrier,
                statusText,
                subtitleText
        );
    }

    /**
     * This code inflates the passcode layout and returns an instance of PasscodeBinding2.
     *
     * @param inflater   The LayoutInflater object that can be used to inflate the XML layout file.
     * @param root       The parent ViewGroup that the inflated layout should be attached to if attachToRoot is true.
     * @param attachToRoot A boolean indicating whether the inflated layout should be attached to the parent ViewGroup.
     * @return           An instance of PasscodeBinding2 containing the inflated layout.
     */
    @NonNull
    public static PasscodeBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Get the inflated view from the layout file
        View rootView = inflater.inflate(R.layout.passcode, root, false);

        // If attachToRoot is true, attach the inflated view to the parent ViewGroup
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true. The view was inflated unattached,
            // so adding it here still leaves rootView, not the parent, as the view bind receives.
            root.addView(rootView);
        }

        // Bind the inflated view and return the resulting PasscodeBinding2 instance
        return bind(rootView);
    }

    /**
     * Returns the ConstraintLayout that bind received. bind casts its argument, so a root of
     * another type fails there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the rootView object
        return rootView;
    }
}
