/*
 * View binding for the progress_indicator layout, which is inflated straight into a given parent
 * rather than as its own root. inflateInto attaches the layout to the parent and then binds
 * against that parent, so getRoot returns the parent and the four views are searched for under it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for the progress indicator layout, inflated straight into its parent.
 */
public final class ProgressBinding implements ViewBinding {
    /**
     * A plain View, not a ConstraintLayout, because it is whatever parent inflateInto was given.
     */
    private final View root;

    /**
     * Found by id progressContainer below the root, so it is a separate view from root.
     */
    public final ConstraintLayout container;
    public final TextView label;
    public final AppCompatImageView icon;
    public final ProgressBar progressBar;

    private ProgressBinding(View root,
                            ConstraintLayout container,
                            TextView label,
                            AppCompatImageView icon,
                            ProgressBar progressBar) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Checks run in the order container, label, icon, progress bar; the first absent id is the
        // one reported.
        int id;
        id = R.id.progressContainer;
        ConstraintLayout container = null;
        container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressLabel;
        TextView label = null;
        label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressIcon;
        AppCompatImageView icon = null;
        icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = null;
        progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        // No cast of rootView is needed, since root is kept as a View.
        return new ProgressBinding(rootView, container, label, icon, progressBar);
    }

    @NonNull
    public static ProgressBinding inflateInto(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException whose message is parent, before any inflation
        // takes place.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // the result is not kept and bind runs on parent.
        inflater.inflate(R.layout.progress_indicator, parent);
        return bind(parent);
    }

    /**
     * The message uses the full resource name of the absent id.
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
