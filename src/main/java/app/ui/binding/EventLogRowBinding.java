/*
 * Binds one event_log_row layout, a LinearLayout holding a date TextView and a text TextView, so
 * callers can fill both without repeated id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventLogRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView eventLogDate;
    @NonNull
    public final TextView eventLogText;

    private EventLogRowBinding(@NonNull LinearLayout root,
                               @NonNull TextView eventLogDate,
                               @NonNull TextView eventLogText) {
        this.root = root;
        this.eventLogDate = eventLogDate;
        this.eventLogText = eventLogText;
    }

    @NonNull
    public static EventLogRowBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The row is inflated detached. With attachToParent true the parent must be non-null,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.event_log_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EventLogRowBinding bind(@NonNull View view) {
        // The date is looked up first, so if both views are absent the exception names
        // eventLogDate. The exception names eventLogText only when the date exists and the text is
        // missing.
        int id = R.id.eventLogDate;
        TextView eventLogDate = (TextView) ViewBindings.findChildViewById(view, id);
        if (eventLogDate != null) {
            id = R.id.eventLogText;
            TextView eventLogText = (TextView) ViewBindings.findChildViewById(view, id);
            if (eventLogText != null) {
                // The row root must be a LinearLayout, or this cast fails even when both children
                // exist.
                return new EventLogRowBinding((LinearLayout) view, eventLogDate, eventLogText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
