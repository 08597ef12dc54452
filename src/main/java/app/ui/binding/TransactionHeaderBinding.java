/*
 * Gives typed access to the transaction header layout, a FrameLayout root holding one required
 * date text view; bind throws if that view is missing, and inflate goes through bind after
 * optional attachment.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for content_transaction_header.xml
 */
public final class TransactionHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView transactionDate;

    private TransactionHeaderBinding(@NonNull FrameLayout rootView,
                                     @NonNull MaterialTextView transactionDate) {
        this.rootView = rootView;
        this.transactionDate = transactionDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionHeaderBinding bind(@NonNull View rootView) {
        // id is set once and used only for the error message; there is a single lookup, so the
        // message always names transaction_date.
        int id = R.id.transaction_date;
        MaterialTextView transactionDate = ViewBindings.findChildViewById(rootView, R.id.transaction_date);
        if (transactionDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }
        // The cast runs after the lookup, so a root that is not a FrameLayout fails here with
        // ClassCastException rather than in the lookup.
        return new TransactionHeaderBinding((FrameLayout) rootView, transactionDate);
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; a true attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.content_transaction_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
