/*
 * Binds the activity_direct_debit layout. inflate creates the view tree, and bind checks five
 * child ids in turn (back button, fragment container, divider, progress bar, toolbar), throwing on
 * the first one that is missing. The single-argument inflate is a shortcut with no parent and no
 * attachment. getRoot and rootLayout both give back the layout's top-level ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DirectDebitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;

    private DirectDebitBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView backButton,
                               @NonNull FrameLayout fragmentContainer,
                               @NonNull View divider,
                               @NonNull ProgressBar progressBar,
                               @NonNull ConstraintLayout rootLayout,
                               @NonNull Toolbar toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DirectDebitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent. Passing false
        // ensures the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectDebitBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The layout is always inflated detached and attached by hand, so the view handed to bind
        // is the layout root and not the parent.
        View view = inflater.inflate(R.layout.activity_direct_debit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DirectDebitBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a failed check it still names the view
        // that was not found.
        int id = R.id.btn_dd_back;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.dd_fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = R.id.dividerDDA;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.progressBarDD;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        // rootLayout is the root view itself, not a child lookup, so it cannot be
                        // missing. It and root refer to the same ConstraintLayout object.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new DirectDebitBinding((ConstraintLayout) view,
                                    backButton,
                                    fragmentContainer,
                                    divider,
                                    progressBar,
                                    rootLayout,
                                    toolbar);
                        }
                    }
                }
            }
        }
        // Example: if btn_dd_back and dd_fragment_container exist but dividerDDA does not, id
        // still equals R.id.dividerDDA here, and the message carries that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
