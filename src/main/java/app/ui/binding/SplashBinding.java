/*
 * Gives typed access to the splash screen layout: an animated logo, a static logo image and a
 * progress bar inside a ConstraintLayout root. bind checks each child in sequence and throws as
 * soon as one is missing, so no later child is looked up after a failure. The root is stored
 * twice, as rootView for getRoot and as the public container field. Both inflate overloads end in
 * bind.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * Binding class for activity_splash.xml
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView animatedLogo;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout container;

    private SplashBinding(@NonNull ConstraintLayout rootView,
                         @NonNull ImageView animatedLogo,
                         @NonNull ImageView logoImage,
                         @NonNull ProgressBar progressBar,
                         @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.animatedLogo = animatedLogo;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so each failure message names that view.
        int id;
        
        // animatedLogo
        id = R.id.animated_splash_logo;
        ImageView animatedLogo = ViewBindings.findChildViewById(rootView, id);
        // Each check throws at once. For a layout missing both logos, the message names
        // animated_splash_logo, the first one tried.
        if (animatedLogo == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }
        
        // logoImage
        id = R.id.image_splash_logo;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }
        
        // progressBar
        id = R.id.progressbar_splash;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }
        
        // The same object as rootView; this cast throws ClassCastException if the root is not a
        // ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) rootView;
        
        return new SplashBinding((ConstraintLayout) rootView, animatedLogo, logoImage, 
                               progressBar, container);
    }

    /**
     * Passes a null parent and false, so there are no parent layout params and no attachment.
     */
    @NonNull
    @SuppressLint("InflateParams")
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, 
                                       @Nullable ViewGroup parent, 
                                       boolean attachToParent) {
        // Inflated unattached so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
