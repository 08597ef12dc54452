/*
 * View binding for guideline_layout, a ConstraintLayout with three guidelines, icons, images and
 * four text rows. bind resolves fourteen child views by id, throws on the first absent one, and
 * passes them with the root to the constructor. The constructor keeps the root as both root and
 * container and stores every looked-up view except the three guidelines. inflate creates the tree
 * and hands it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for the layout with guidelines, icons and text rows.
 */
public final class GuidelineLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root, because bind casts rootView once and passes it for both.
     */
    public final ConstraintLayout container;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView captionText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final ImageView closeIcon;

    /**
     * The parameters interleave the guidelines with container: start guideline, container, end
     * guideline, top guideline. bind must pass arguments in exactly this order, since the three
     * Guideline parameters share a type and a swap would compile.
     */
    private GuidelineLayoutBinding(ConstraintLayout root,
                                   Guideline guidelineStart,
                                   ConstraintLayout container,
                                   Guideline guidelineEnd,
                                   Guideline guidelineTop,
                                   ImageView startIcon,
                                   ImageView endIcon,
                                   TextView titleText,
                                   TextView subtitleText,
                                   TextView valueText,
                                   TextView captionText,
                                   ImageView leftImage,
                                   ImageView rightImage,
                                   ImageView topImage,
                                   ImageView bottomImage,
                                   ImageView closeIcon) {
        this.root = root;
        this.container = container;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.closeIcon = closeIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidelineLayoutBinding bind(@NonNull View rootView) {
        int id;
        // guidelineStart is checked first, so when several views are absent the exception names
        // it.
        id = R.id.guidelineStart;
        Guideline guidelineStart = null;
        guidelineStart = ViewBindings.findChildViewById(rootView, id);
        if (guidelineStart == null) {
            throw missing(rootView, id);
        }
        // The root is cast right after the first lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException before any other id is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;
        id = R.id.guidelineEnd;
        Guideline guidelineEnd = null;
        guidelineEnd = ViewBindings.findChildViewById(rootView, id);
        if (guidelineEnd == null) {
            throw missing(rootView, id);
        }
        id = R.id.guidelineTop;
        Guideline guidelineTop = null;
        guidelineTop = ViewBindings.findChildViewById(rootView, id);
        if (guidelineTop == null) {
            throw missing(rootView, id);
        }
        // Icons and images are typed as ImageView; a view with this id that is not an ImageView
        // fails on assignment with ClassCastException.
        id = R.id.startIcon;
        ImageView startIcon = null;
        startIcon = ViewBindings.findChildViewById(rootView, id);
        if (startIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.endIcon;
        ImageView endIcon = null;
        endIcon = ViewBindings.findChildViewById(rootView, id);
        if (endIcon == null) {
            throw missing(rootView, id);
        }
        // The four text rows are plain TextView, so any TextView subclass in the layout satisfies
        // the lookup.
        id = R.id.titleText;
        TextView titleText = null;
        titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }
        id = R.id.subtitleText;
        TextView subtitleText = null;
        subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missing(rootView, id);
        }
        id = R.id.valueText;
        TextView valueText = null;
        valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missing(rootView, id);
        }
        id = R.id.captionText;
        TextView captionText = null;
        captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            throw missing(rootView, id);
        }
        id = R.id.leftImage;
        ImageView leftImage = null;
        leftImage = ViewBindings.findChildViewById(rootView, id);
        if (leftImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.rightImage;
        ImageView rightImage = null;
        rightImage = ViewBindings.findChildViewById(rootView, id);
        if (rightImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.topImage;
        ImageView topImage = null;
        topImage = ViewBindings.findChildViewById(rootView, id);
        if (topImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.bottomImage;
        ImageView bottomImage = null;
        bottomImage = ViewBindings.findChildViewById(rootView, id);
        if (bottomImage == null) {
            throw missing(rootView, id);
        }
        // closeIcon is the last check, so reaching the return means all fourteen ids resolved.
        id = R.id.closeIcon;
        ImageView closeIcon = null;
        closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            throw missing(rootView, id);
        }
        // container is passed twice, as root and as container, so getRoot() and the container
        // field return the same view.
        return new GuidelineLayoutBinding(container, guidelineStart, container, guidelineEnd, guidelineTop,
                startIcon, endIcon, titleText, subtitleText, valueText,
                captionText, leftImage, rightImage, topImage, bottomImage, closeIcon);
    }

    @NonNull
    public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is given only for layout params. Attaching happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.guideline_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the exception for bind to throw, naming the id by its full resource name. An id
     * unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
