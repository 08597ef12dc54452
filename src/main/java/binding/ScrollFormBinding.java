/*
 * Binds the scroll_form layout, rooted at a ConstraintLayout, and exposes its buttons, scroll
 * view, web view, title, spinner and three nested bindings for the header, button row and document
 * sections. bind checks sixteen child IDs in a fixed order, building each nested binding as soon
 * as its container is found, and throws a NullPointerException naming the first missing ID.
 * inflate inflates detached, optionally adds the root to the parent, then binds it. Several public
 * fields are aliases of each other or of the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public final class ScrollFormBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton submitButton;

    public final MaterialButton cancelButton;

    public final ScrollView scrollView;

    public final View divider;

    /**
     * Holds the root itself, not a child, so it is the same object getRoot() returns.
     */
    public final ConstraintLayout contentLayout;

    public final WebView webView;

    public final MaterialTextView titleText;

    /** The requirements screen's header, buttons and document panel, scroll view, shadow, spinner. */
    public final IdCheckHeaderBinding bodySection;

    public final FiveButtonBinding topSection;

    public final ImageWebBinding footerSection;

    public final ScrollView scrollContainer;

    public final View scrollViewShadow;

    public final LoadingSpinnerView spinner;

    /**
     * Eighteen arguments arrive; the tracker, action layout, spacer, instruction text, subtitle
     * and input divider are dropped, scrollContainer repeats scrollView, scrollViewShadow repeats
     * divider, and contentLayout repeats root, leaving eleven distinct objects.
     */
    private ScrollFormBinding(ConstraintLayout root,
                              MaterialButton submitButton,
                              MaterialButton cancelButton,
                              IDCheckTracker formFields,
                              ScrollView scrollView,
                              ConstraintLayout actionLayout,
                              View divider,
                              Space spacer,
                              MaterialTextView instructionText,
                              ConstraintLayout contentLayout,
                              WebView webView,
                              MaterialTextView titleText,
                              MaterialTextView subtitleText,
                              View inputDivider,
                              IdCheckHeaderBinding bodySection,
                              FiveButtonBinding topSection,
                              ImageWebBinding footerSection,
                              LoadingSpinnerView spinner) {
        this.root = root;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.titleText = titleText;
        this.bodySection = bodySection;
        this.topSection = topSection;
        this.footerSection = footerSection;
        this.scrollContainer = scrollView;
        this.scrollViewShadow = divider;
        this.spinner = spinner;
    }

    /**
     * Inflates with attach false so bind receives the form's root rather than the parent;
     * attaching afterwards needs a non-null parent.
     */
    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.fd.accessplusecs.aqua.R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The labeled block exits with id set to the failing lookup; the nested binds run inside it,
     * so their own failures propagate directly instead of producing the message below.
     */
    public static ScrollFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The generic lookup types the result as IDCheckTracker, so a view of another type
            // under this ID throws ClassCastException at the assignment.
            id = R.id.idCheckTracker;
            IDCheckTracker formFields = ViewBindings.findChildViewById(rootView, id);
            if (formFields == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }
            id = R.id.instructionText;
            MaterialTextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }
            // Takes the root as contentLayout without a lookup, so this step fails only if the
            // root is not a ConstraintLayout, throwing ClassCastException before webView is
            // checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.bottomDivider;
            View inputDivider = ViewBindings.findChildViewById(rootView, id);
            if (inputDivider == null) {
                break missingId;
            }
            // The header container is passed to IdCheckHeaderBinding only after its presence is
            // confirmed, so that bind is never handed a null view.
            id = com.fd.accessplusecs.aqua.R.id.formHeader;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            IdCheckHeaderBinding bodySection = IdCheckHeaderBinding.bind(headerView);
            id = com.fd.accessplusecs.aqua.R.id.formButtons;
            View buttonsView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsView == null) {
                break missingId;
            }
            FiveButtonBinding topSection = FiveButtonBinding.bind(buttonsView);
            id = com.fd.accessplusecs.aqua.R.id.formDocument;
            View documentView = ViewBindings.findChildViewById(rootView, id);
            if (documentView == null) {
                break missingId;
            }
            // ImageWebBinding.bind needs closeIcon, infoIcon and contentWebView inside the
            // document view and casts that view to ScrollView; a missing child there throws its
            // own NullPointerException, naming the inner ID, before the spinner is checked.
            ImageWebBinding footerSection = ImageWebBinding.bind(documentView);
            id = com.fd.accessplusecs.aqua.R.id.spinner;
            LoadingSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            // rootView is cast again here; it is the same object already held as contentLayout.
            return new ScrollFormBinding((ConstraintLayout) rootView, submitButton, cancelButton,
                    formFields, scrollView, actionLayout, divider, spacer, instructionText,
                    contentLayout, webView, titleText, subtitleText, inputDivider,
                    bodySection, topSection, footerSection, spinner);
        }
        // If R.id.webView is absent, the eight earlier lookups and the root cast succeed, id holds
        // R.id.webView and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
