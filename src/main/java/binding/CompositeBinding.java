/*
 * View binding for composite_layout, whose root ConstraintLayout holds two included layouts. bind
 * finds each include's container by id, hands it to that include's own binding class, and wraps
 * both child bindings together with the root. inflate and missing follow the same pattern as the
 * other binders here.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for a layout that includes an action scroll layout and a scroll form layout.
 */
public final class CompositeBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ActionScrollBinding actionScrollLayout;
    public final ScrollFormBinding scrollFormLayout;

    private CompositeBinding(@NonNull ConstraintLayout root,
                             @NonNull ActionScrollBinding actionScrollLayout,
                             @NonNull ScrollFormBinding scrollFormLayout) {
        this.root = root;
        this.actionScrollLayout = actionScrollLayout;
        this.scrollFormLayout = scrollFormLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompositeBinding bind(@NonNull View rootView) {
        // The action scroll container is found and bound first, so if both containers are absent
        // the error names actionScrollLayout.
        int displayContainerId = R.id.actionScrollLayout;
        View displayContainer = ViewBindings.findChildViewById(rootView, displayContainerId);
        if (displayContainer == null) {
            throw missing(rootView, displayContainerId);
        }
        ActionScrollBinding actionScrollBinding = ActionScrollBinding.bind(displayContainer);
        int viewPagerId = R.id.scrollFormLayout;
        View viewPager = ViewBindings.findChildViewById(rootView, viewPagerId);
        if (viewPager == null) {
            throw missing(rootView, viewPagerId);
        }
        ScrollFormBinding scrollFormBinding = ScrollFormBinding.bind(viewPager);
        // Throws ClassCastException if the root is not a ConstraintLayout; this cast runs only
        // after both includes have been bound.
        return new CompositeBinding((ConstraintLayout) rootView, actionScrollBinding, scrollFormBinding);
    }

    @NonNull
    public static CompositeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The view is added
        // afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.composite_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds, but does not throw, a NullPointerException whose message holds the resource name of
     * the absent id.
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
