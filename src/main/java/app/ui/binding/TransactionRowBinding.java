/*
 * Gives typed access to a transaction row layout: a LinearLayout root with amount and description
 * text views. bind looks up the amount and then the description, throwing a NullPointerException
 * that names whichever is missing first. inflate inflates the layout, optionally attaches it and
 * calls bind.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for content_transaction_row.xml
 */
public final class TransactionRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; the LinearLayout type comes from the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView transactionAmount;

    @NonNull
    public final MaterialTextView transactionDescription;

    private TransactionRowBinding(@NonNull LinearLayout rootView,
                                  @NonNull MaterialTextView transactionAmount,
                                  @NonNull MaterialTextView transactionDescription) {
        this.rootView = rootView;
        this.transactionAmount = transactionAmount;
        this.transactionDescription = transactionDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If both views are absent, the message names transaction_amount, because id moves to
     * transaction_description only after the amount is found.
     */
    @NonNull
    public static TransactionRowBinding bind(@NonNull View rootView) {
        int id = R.id.transaction_amount;
        MaterialTextView transactionAmount = ViewBindings.findChildViewById(rootView, R.id.transaction_amount);
        if (transactionAmount != null) {
            id = R.id.transaction_description;
            MaterialTextView transactionDescription = ViewBindings.findChildViewById(rootView, R.id.transaction_description);
            if (transactionDescription != null) {
                return new TransactionRowBinding((LinearLayout) rootView, transactionAmount, transactionDescription);
            }
        }
        // Only reached on a failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Unattached inflation, so the returned view is the row root; parent supplies layout
        // params.
        View root = inflater.inflate(R.layout.content_transaction_row, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
