/*
 * Gives typed access to the transactions container screen: a TabLayout and a ViewPager2 inside a
 * ConstraintLayout root. bind casts the root first, then requires the tabs and the pager in that
 * order, throwing a NullPointerException that names the first one missing. inflate inflates the
 * layout, optionally attaches it and calls bind.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding class for fragment_transactions_container.xml
 */
public final class TransactionsContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * container is the same object as rootView and is not stored separately.
     */
    private TransactionsContainerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout container,
                                         @NonNull TabLayout tabs,
                                         @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionsContainerBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root of another type fails with ClassCastException
        // before the children are checked.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // If the tabs are missing, the pager is never looked up and the message names
        // tabs_trans_statement_container.
        int id = R.id.tabs_trans_statement_container;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs_trans_statement_container);
        if (tabs != null) {
            id = R.id.view_pager_trans_statement;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager_trans_statement);
            if (viewPager != null) {
                // The root is passed twice, once as rootView and once as container.
                return new TransactionsContainerBinding(container,
                    container, tabs, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static TransactionsContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Unattached so bind gets the layout root; a true attachToParent then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_transactions_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
