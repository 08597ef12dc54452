/*
 * Gives typed access to the views of the activity_closure layout, rooted in a ConstraintLayout.
 * Both inflate overloads end in bind. bind looks up ten child views by resource ID in a fixed
 * order and either builds the binding or throws a NullPointerException naming the ID that failed.
 * Five of the found views become public fields. The subtitle, toolbar, guideline, top border and
 * logo must exist but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class ClosureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView closureFooter;

    @NonNull
    public final MaterialTextView closureNeedHelpWithAccount;

    @NonNull
    public final MaterialTextView closureSubtitleSecondPart;

    @NonNull
    public final MaterialTextView closureTitle;

    @NonNull
    public final ButtonPrimary downloadPulseAppButton;

    /**
     * Receives every view bind found but stores only five of them. The arguments are positional,
     * so adding or removing a view means changing this parameter list and the call in bind
     * together.
     */
    private ClosureBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView closureFooter,
            @NonNull MaterialTextView closureNeedHelpWithAccount,
            @NonNull MaterialTextView closureSubtitle,
            @NonNull MaterialTextView closureSubtitleSecondPart,
            @NonNull MaterialTextView closureTitle, @NonNull Toolbar closureToolbar,
            @NonNull ButtonPrimary downloadPulseAppButton, @NonNull Guideline guideline35,
            @NonNull View viewClosureWarningTopBorder,
            @NonNull ImageView warningClosureLogo) {
        this.rootView = rootView;
        this.closureFooter = closureFooter;
        this.closureNeedHelpWithAccount = closureNeedHelpWithAccount;
        this.closureSubtitleSecondPart = closureSubtitleSecondPart;
        this.closureTitle = closureTitle;
        this.downloadPulseAppButton = downloadPulseAppButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no layout params from a parent, so
        // the layout_ attributes on the layout's root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, not the parent, while
        // still deriving layout params from the parent when one is given.
        View root = inflater.inflate(R.layout.activity_closure, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosureBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Each lookup first stores its ID in id, and a null result breaks out of this block
        // straight to the throw. For example, if closure_subtitle is absent, the footer and help
        // text are found, id holds the closure_subtitle ID, and the later lookups never run.
        missingId: {
            id = R.id.closure_footer;
            MaterialTextView closureFooter = ViewBindings.findChildViewById(rootView, id);
            if (closureFooter == null) {
                break missingId;
            }

            id = R.id.closure_need_help_with_account;
            MaterialTextView closureNeedHelpWithAccount = ViewBindings.findChildViewById(rootView, id);
            if (closureNeedHelpWithAccount == null) {
                break missingId;
            }

            id = R.id.closure_subtitle;
            MaterialTextView closureSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (closureSubtitle == null) {
                break missingId;
            }

            id = R.id.closure_subtitle_second_part;
            MaterialTextView closureSubtitleSecondPart = ViewBindings.findChildViewById(rootView, id);
            if (closureSubtitleSecondPart == null) {
                break missingId;
            }

            id = R.id.closure_title;
            MaterialTextView closureTitle = ViewBindings.findChildViewById(rootView, id);
            if (closureTitle == null) {
                break missingId;
            }

            id = R.id.closureToolbar;
            Toolbar closureToolbar = ViewBindings.findChildViewById(rootView, id);
            if (closureToolbar == null) {
                break missingId;
            }

            id = R.id.download_pulse_app_button;
            ButtonPrimary downloadPulseAppButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadPulseAppButton == null) {
                break missingId;
            }

            id = R.id.guideline35;
            Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
            if (guideline35 == null) {
                break missingId;
            }

            id = R.id.view_closure_warning_top_border;
            View viewClosureWarningTopBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewClosureWarningTopBorder == null) {
                break missingId;
            }

            id = R.id.warning_closure_logo;
            ImageView warningClosureLogo = ViewBindings.findChildViewById(rootView, id);
            if (warningClosureLogo == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all ten lookups succeed. A root of
            // another type that is also missing a child therefore fails with the missing-ID
            // exception rather than a ClassCastException.
            return new ClosureBinding((ConstraintLayout) rootView, closureFooter,
                    closureNeedHelpWithAccount, closureSubtitle, closureSubtitleSecondPart,
                    closureTitle, closureToolbar, downloadPulseAppButton, guideline35,
                    viewClosureWarningTopBorder, warningClosureLogo);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with the
        // entry name of the ID that failed, such as closure_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
