/*
 * Gives typed access to the credit coach terms and conditions screen: a back button, a bottom
 * footer with accept and decline text views, body text and a title. bind requires nine children,
 * including a divider, a subtitle and a toolbar that no field keeps, and throws a
 * NullPointerException naming the first one it cannot find. inflate inflates the layout, attaches
 * it when asked and hands the root to bind. getRoot returns that same ConstraintLayout.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * Binding class for fragment_credit_coach_register_terms_and_conditions.xml
 */
public final class TermsConditionsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout bottomFooter;

    /**
     * Typed as a TextView, like declineButton, because that is the type bind looks it up as.
     */
    @NonNull
    public final TextView acceptButton;

    @NonNull
    public final TextView declineButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    /**
     * dividerView, subtitleText and toolbar are received but not stored; only six views and the
     * root become fields.
     */
    private TermsConditionsBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView backButton,
                                   @NonNull View dividerView,
                                   @NonNull ConstraintLayout bottomFooter,
                                   @NonNull TextView acceptButton,
                                   @NonNull TextView declineButton,
                                   @NonNull TextView bodyText,
                                   @NonNull TextView subtitleText,
                                   @NonNull TextView titleText,
                                   @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomFooter = bottomFooter;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Nine nested lookups, each preceded by setting id. For example, with the back button, divider
     * and footer present but the accept text view absent, id is
     * R.id.text_view_credit_coach_terms_conditions_accept and the views after it are never looked
     * up. All nine must be found before the root is cast and the constructor runs.
     */
    @NonNull
    public static TermsConditionsBinding bind(@NonNull View rootView) {
        int id = R.id.btn_tcs_back;
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.btn_tcs_back);
        if (backButton != null) {
            // The divider is required for binding even though no field exposes it.
            id = R.id.dividerTCs;
            View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerTCs);
            if (dividerView != null) {
                id = R.id.layout_bottom_footer_terms_conditions_accept_decline;
                ConstraintLayout bottomFooter = ViewBindings.findChildViewById(rootView, 
                    R.id.layout_bottom_footer_terms_conditions_accept_decline);
                if (bottomFooter != null) {
                    id = R.id.text_view_credit_coach_terms_conditions_accept;
                    TextView acceptButton = ViewBindings.findChildViewById(rootView, 
                        R.id.text_view_credit_coach_terms_conditions_accept);
                    if (acceptButton != null) {
                        id = R.id.text_view_credit_coach_terms_conditions_decline;
                        TextView declineButton = ViewBindings.findChildViewById(rootView, 
                            R.id.text_view_credit_coach_terms_conditions_decline);
                        if (declineButton != null) {
                            id = R.id.text_view_terms_conditions_body;
                            TextView bodyText = ViewBindings.findChildViewById(rootView, 
                                R.id.text_view_terms_conditions_body);
                            if (bodyText != null) {
                                // The same holds for the subtitle and, further down, the toolbar.
                                id = R.id.text_view_terms_conditions_sub_title;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, 
                                    R.id.text_view_terms_conditions_sub_title);
                                if (subtitleText != null) {
                                    id = R.id.text_view_terms_conditions_title;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, 
                                        R.id.text_view_terms_conditions_title);
                                    if (titleText != null) {
                                        id = R.id.toolbarTCs;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarTCs);
                                        if (toolbar != null) {
                                            // The cast happens only here, so a root that is not a
                                            // ConstraintLayout shows up as a ClassCastException
                                            // only when every child exists.
                                            return new TermsConditionsBinding((ConstraintLayout) rootView,
                                                backButton, dividerView, bottomFooter, acceptButton,
                                                declineButton, bodyText, subtitleText, titleText, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the id of the lookup that failed, converted to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static TermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Kept unattached so the returned view is the layout root and not the parent; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_credit_coach_register_terms_and_conditions, 
            parent, false);
        // Requires a non-null parent when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
