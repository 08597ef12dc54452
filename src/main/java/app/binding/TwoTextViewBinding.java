/*
 * Binds the two_text_view layout, a ConstraintLayout root with TextViews under R.id.rowTitle and
 * R.id.rowValue. inflate builds the layout detached, adds it to the parent when asked, then calls
 * bind. bind checks title before value and throws a NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class TwoTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;
    public final TextView value;

    private TwoTextViewBinding(ConstraintLayout rootView, TextView title,
                               TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    public static TwoTextViewBinding bind(View view) {
        // If rowTitle is present but rowValue is not, i has moved on to R.id.rowValue and the
        // message names it.
        int i = R.id.rowTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(view, i);
        if (title != null) {
            i = R.id.rowValue;
            TextView value = (TextView) ViewBindings.findChildViewById(view, i);
            if (value != null) {
                // The cast runs only after both TextViews are found.
                return new TwoTextViewBinding((ConstraintLayout) view, title, value);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                             boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root. When attachToParent is
        // true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.two_text_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
