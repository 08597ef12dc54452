/*
 * Binds the event logs content layout, whose root must be a ConstraintLayout, to typed references
 * for its three buttons and its RecyclerView. Only bind() is provided, so the caller supplies an
 * already inflated view, such as the included section that ShowEventLogsBinding passes in. bind()
 * checks five child IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventLogsContentBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton adjustConfigButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton logsGoBackButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearLogsButton;

    /**
     * Refers to the same object as rootView; bind() fills both from the one root argument.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView logsRecyclerView;

    /**
     * Private; only bind() calls it, after every child lookup has succeeded.
     */
    private EventLogsContentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton adjustConfigButton, @NonNull com.google.android.material.button.MaterialButton logsGoBackButton, @NonNull com.google.android.material.button.MaterialButton clearLogsButton, @NonNull androidx.recyclerview.widget.RecyclerView logsRecyclerView, @NonNull android.widget.TextView eventLogsTitleText, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentRoot) {
        this.rootView = rootView;
        this.adjustConfigButton = adjustConfigButton;
        this.logsGoBackButton = logsGoBackButton;
        this.clearLogsButton = clearLogsButton;
        this.contentRoot = contentRoot;
        this.logsRecyclerView = logsRecyclerView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The rootView argument must be a ConstraintLayout, or the casts at the end throw
     * ClassCastException after all lookups have passed.
     */
    @NonNull
    public static EventLogsContentBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Every required child is looked up in turn; the first missing one is reported by its ID.
        missingId: {
            id = R.id.button_adjust_config;
            // findChildViewById searches the views below rootView, not the root itself; the cast
            // assumes the layout declares this ID as a MaterialButton.
            com.google.android.material.button.MaterialButton adjustConfigButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (adjustConfigButton == null) {
                break missingId;
            }

            id = R.id.button_logs_go_back;
            com.google.android.material.button.MaterialButton logsGoBackButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (logsGoBackButton == null) {
                break missingId;
            }

            id = R.id.clear_logs_button;
            com.google.android.material.button.MaterialButton clearLogsButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clearLogsButton == null) {
                break missingId;
            }

            id = R.id.event_logs_recycler_view;
            androidx.recyclerview.widget.RecyclerView logsRecyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (logsRecyclerView == null) {
                break missingId;
            }

            // The title text must be present for bind() to succeed.
            id = R.id.event_logs_title_text;
            android.widget.TextView eventLogsTitleText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventLogsTitleText == null) {
                break missingId;
            }

            // No lookup is needed for contentRoot: the root view itself is the content root.
            androidx.constraintlayout.widget.ConstraintLayout contentRoot = ((androidx.constraintlayout.widget.ConstraintLayout) rootView);

            return new EventLogsContentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adjustConfigButton, logsGoBackButton, clearLogsButton, logsRecyclerView, eventLogsTitleText, contentRoot);
        }
        // id holds whichever of the five IDs was being checked when the block was left.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
