/*
 * Binds the content_pre_application_terms layout through view binding, exposing its buttons,
 * spinner, scroll area, texts and the included card header to screen code. bind checks fifteen
 * child views in a fixed order and then the card_header include, and builds the binding only when
 * all are present. Otherwise it throws with the ID of the first one absent. Two fields are stored
 * under names that differ from the views they hold. inflate creates the view and delegates to
 * bind, and getRoot returns the outer ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

/**
 * The constructor is private, so instances exist only after bind has found every required view.
 */
public final class ContentCardDetailsBinding implements ViewBinding {
    public final MaterialButton primaryButton;
    public final LoadingSpinnerView loadingSpinner;
    public final ScrollView scrollView;
    /**
     * Holds the view with ID content_divider; the view with ID separator is kept as scrollShadow
     * instead.
     */
    public final View divider;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton closeButton;
    /**
     * Binding of the card_header include, created by ImageWebBinding.bind as the last step of
     * bind.
     */
    public final ImageWebBinding headerBinding;
    /** The caption above the content, under the name the terms screen reads it by. */
    public final TextView tagCreditLimitCheck;
    /** The separator under the scroll view, shown while more content lies below. */
    public final View scrollShadow;
    /**
     * Cast from rootView in bind, so the layout's root must be a ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The ID check tracker, scroll content, info text and detail text are accepted here but not
     * stored. They only have to exist.
     */
    private ContentCardDetailsBinding(ConstraintLayout rootLayout, MaterialButton primaryButton, TextView captionText, IDCheckTracker idCheckTracker, LoadingSpinnerView loadingSpinner, ScrollView scrollView, ConstraintLayout scrollContent, View divider, MaterialTextView titleText, MaterialTextView infoText, MaterialTextView detailText, MaterialTextView descriptionText, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton closeButton, View separator, ImageWebBinding headerBinding) {
        super();
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.loadingSpinner = loadingSpinner;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.closeButton = closeButton;
        this.headerBinding = headerBinding;
        this.tagCreditLimitCheck = captionText;
        this.scrollShadow = separator;
    }

    /**
     * Each lookup runs only if the one before it succeeded, so each call reports at most one
     * absent view, the first in this order.
     */
    public static ContentCardDetailsBinding bind(View rootView) {
        // id is overwritten before each lookup and read by the throw below, which ties the error
        // message to the failed view.
        int id = R.id.primary_button;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if(primaryButton != null) {
            // Looked up as a plain TextView while the other texts here are MaterialTextView, so
            // the stored tagCreditLimitCheck field carries only the TextView type.
            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if(captionText != null) {
                id = R.id.id_check_tracker;
                IDCheckTracker idCheckTracker = ViewBindings.findChildViewById(rootView, id);
                if(idCheckTracker != null) {
                    id = R.id.loading_spinner;
                    LoadingSpinnerView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
                    if(loadingSpinner != null) {
                        id = R.id.scroll_view;
                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if(scrollView != null) {
                            // The generic lookup result is cast to ConstraintLayout on assignment,
                            // so a view of another type under this ID fails with
                            // ClassCastException.
                            id = R.id.scroll_view_content;
                            ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
                            if(scrollContent != null) {
                                id = R.id.content_divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if(divider != null) {
                                    id = R.id.title_text;
                                    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if(titleText != null) {
                                        id = R.id.info_text;
                                        MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
                                        if(infoText != null) {
                                            id = R.id.detail_text;
                                            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
                                            if(detailText != null) {
                                                id = R.id.description_text;
                                                MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                if(descriptionText != null) {
                                                    id = R.id.secondary_button;
                                                    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                    if(secondaryButton != null) {
                                                        id = R.id.tertiary_button;
                                                        MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
                                                        if(tertiaryButton != null) {
                                                            id = R.id.close_button;
                                                            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
                                                            if(closeButton != null) {
                                                                id = R.id.separator;
                                                                View separator = ViewBindings.findChildViewById(rootView, id);
                                                                if(separator != null) {
                                                                    // card_header is an included layout.
                                                                    // ImageWebBinding.bind checks its own
                                                                    // children and may throw for those.
                                                                    id = R.id.card_header;
                                                                    View headerView = ViewBindings.findChildViewById(rootView, id);
                                                                    if(headerView != null) {
                                                                        // ImageWebBinding.bind runs as an argument, so it
                                                                        // executes before this constructor; an exception
                                                                        // inside it also stops construction of the outer
                                                                        // binding.
                                                                        return new ContentCardDetailsBinding(((ConstraintLayout)rootView), primaryButton, captionText, idCheckTracker, loadingSpinner, scrollView, scrollContent, divider, titleText, infoText, detailText, descriptionText, secondaryButton, tertiaryButton, closeButton, separator, ImageWebBinding.bind(headerView));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If the tertiary button is absent, id still holds R.id.tertiary_button here, and
        // getResourceName turns it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ContentCardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the layout's root, not the parent, is what bind casts
        // to ConstraintLayout.
        View view = inflater.inflate(R.layout.content_pre_application_terms, parent, false);
        if(attachToParent) {
            // Attachment is done here instead of by the inflater; a true flag with a null parent
            // throws on addView.
            parent.addView(view);
        }

        return ContentCardDetailsBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same view bind received and cast.
        return this.rootLayout;
    }
}
