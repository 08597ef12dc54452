/*
 * Gives typed access to the views of the carousel_banner_item layout, whose root is a
 * MaterialCardView. inflate builds the view tree and hands its root to bind. bind can also be
 * called directly on a root that is already inflated. bind finds each required child by resource
 * ID and either returns a binding or throws a NullPointerException, so a binding only exists when
 * every listed child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Keeps the card root and the three children callers use. The two guidelines are checked for in
 * bind but not stored.
 */
public final class CarouselBannerItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final MaterialTextView subTitle;

    @NonNull
    public final MaterialTextView title;

    /**
     * The root arrives twice, as rootView and as main, because bind passes the same object for
     * both. main and both guidelines are accepted here but never stored.
     */
    private CarouselBannerItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView main, @NonNull ImageView closeButton,
            @NonNull Guideline guideline85, @NonNull Guideline guidelineCenter,
            @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the root from it. inflate then returns the new root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.carousel_banner_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselBannerItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block, skips the return and reaches the throw below.
        // Because id is reassigned just before each lookup, it still holds the ID that failed.
        missingId: {
            // The root itself must be a MaterialCardView. Any other type makes this cast throw a
            // ClassCastException before any child is looked up.
            MaterialCardView main = (MaterialCardView) rootView;

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.guideline85;
            Guideline guideline85 = ViewBindings.findChildViewById(rootView, id);
            if (guideline85 == null) {
                break missingId;
            }

            id = R.id.guidelineCenter;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.subTitle;
            MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = com.fd.accessplusecs.aqua.R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CarouselBannerItemBinding((MaterialCardView) rootView, main, closeButton,
                    guideline85, guidelineCenter, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
