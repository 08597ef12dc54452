/*
 * Binds the welcome activity layout. It inflates the layout, looks up the one required container
 * child, and wraps the root and that child in an immutable holder. Both inflate paths pass false
 * for attaching, add the view themselves when asked, and end in bind. bind fails fast, naming the
 * missing view by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout welcomeContainer;

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityWelcomeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.welcomeContainer = frameLayout;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_welcome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityWelcomeBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.welcome_container);
        if (frameLayout != null) {
            // The root is cast without a check, so bind needs a view whose root is a
            // ConstraintLayout.
            return new ActivityWelcomeBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.welcome_container)));
    }
}
