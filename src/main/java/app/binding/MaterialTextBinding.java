/*
 * Binds the material_text layout. bind requires an ImageView under R.id.materialIcon and
 * MaterialTextViews under R.id.materialLabel and R.id.materialValue, and throws a
 * NullPointerException naming the first missing ID. inflate builds the layout detached, adds it to
 * the parent when asked, then calls bind. The icon must exist for binding to succeed, yet only
 * label and value are kept as fields.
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

public final class MaterialTextBinding implements ViewBinding {
    public final MaterialTextView label;
    private final ConstraintLayout rootView;
    public final MaterialTextView value;

    /**
     * The icon parameter is accepted but not stored, so no field exposes it.
     */
    private MaterialTextBinding(ConstraintLayout rootView, ImageView icon,
                                MaterialTextView label,
                                MaterialTextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    public static MaterialTextBinding bind(View view) {
        // i names the lookup in progress. If materialValue is missing, i equals R.id.materialValue
        // when the throw runs.
        int i = R.id.materialIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.materialLabel;
            MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (label != null) {
                i = R.id.materialValue;
                MaterialTextView value = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (value != null) {
                    // The cast to ConstraintLayout runs only after all three lookups succeed.
                    return new MaterialTextBinding((ConstraintLayout) view, icon, label, value);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MaterialTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                              boolean attachToParent) {
        // Inflated without attaching so bind gets the layout's own root. addView then attaches it,
        // which requires a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.material_text, viewGroup, false);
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
