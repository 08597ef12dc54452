/*
 * Binds the image_text layout, whose root must be a ConstraintLayout holding three
 * MaterialTextViews and one ImageView. inflate builds the layout detached, adds it to the parent
 * when asked and passes the root to bind. bind looks up label, icon, text and value in that order,
 * keeps all four, and throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView icon;
    public final MaterialTextView label;
    private final ConstraintLayout rootView;
    public final MaterialTextView text;
    public final MaterialTextView value;

    private ImageTextBinding(ConstraintLayout rootView,
                             MaterialTextView label, ImageView icon,
                             MaterialTextView text,
                             MaterialTextView value) {
        this.rootView = rootView;
        this.label = label;
        this.icon = icon;
        this.text = text;
        this.value = value;
    }

    public static ImageTextBinding bind(View view) {
        // i is reassigned before each lookup so the final throw can name the one that failed. If
        // imageTextText is missing, i equals R.id.imageTextText when the chain exits.
        int i = R.id.imageTextLabel;
        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (label != null) {
            i = R.id.imageTextIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (icon != null) {
                i = R.id.imageTextText;
                MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (text != null) {
                    i = R.id.imageTextValue;
                    MaterialTextView value = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (value != null) {
                        // The root is cast only after all four children are found, so a wrong root
                        // type shows up as a ClassCastException rather than a missing-view error.
                        return new ImageTextBinding((ConstraintLayout) view, label, icon,
                                text, value);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                           boolean attachToParent) {
        // Attach is false here so the inflater returns the layout's root, not viewGroup. The
        // addView below does the attaching, and it needs a non-null viewGroup whenever
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.image_text, viewGroup, false);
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
