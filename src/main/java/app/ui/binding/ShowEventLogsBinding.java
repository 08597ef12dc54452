/*
 * Binds the event logs activity layout, a ConstraintLayout holding two included sections: the mock
 * configuration content and the event logs content. inflate() builds the view tree and passes its
 * root to bind(), which finds each included root by ID and binds it with MockConfigBinding or
 * EventLogsContentBinding. The nested bindings are exposed as fields, so callers reach inner views
 * through them, such as contentEventLogs.logsRecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowEventLogsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MockConfigBinding contentAdjustMockConfig;

    @NonNull
    public final EventLogsContentBinding contentEventLogs;

    private ShowEventLogsBinding(@NonNull ConstraintLayout rootView, @NonNull MockConfigBinding contentAdjustMockConfig, @NonNull EventLogsContentBinding contentEventLogs) {
        this.rootView = rootView;
        this.contentAdjustMockConfig = contentAdjustMockConfig;
        this.contentEventLogs = contentEventLogs;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowEventLogsBinding inflate(
          @NonNull LayoutInflater inflater) {
        // Convenience form with no parent, for when the caller attaches the root itself later.
        return ShowEventLogsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ShowEventLogsBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
        // attachToParent is always false here so bind() receives the layout root; adding to the
        // parent is done manually below.
        View root = inflater.inflate(R.layout.activity_show_event_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return ShowEventLogsBinding.bind(root);
    }

    @NonNull
    public static ShowEventLogsBinding bind(
          @NonNull View rootView) {
        int id;
        // Every required child is looked up in turn; the first missing one is reported by its ID.
        missingId: {
            id = R.id.content_adjust_mock_config;
            View contentAdjustMockConfig = ViewBindings.findChildViewById(rootView, id);
            if (contentAdjustMockConfig == null) {
                break missingId;
            }
            // Binding the nested section immediately means a missing view inside the mock config
            // layout fails here, before content_show_event_logs is checked.
            MockConfigBinding binding_contentAdjustMockConfig = MockConfigBinding.bind(contentAdjustMockConfig);

            id = R.id.content_show_event_logs;
            View contentEventLogs = ViewBindings.findChildViewById(rootView, id);
            if (contentEventLogs == null) {
                break missingId;
            }
            EventLogsContentBinding binding_contentEventLogs = EventLogsContentBinding.bind(contentEventLogs);

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ShowEventLogsBinding((ConstraintLayout) rootView, binding_contentAdjustMockConfig, binding_contentEventLogs);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
