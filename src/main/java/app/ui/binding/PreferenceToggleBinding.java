/*
 * Gives typed access to the switch and two text views of a preference toggle item. inflate builds
 * the layout unattached, adds it to the parent only on request, and passes it to bind. bind
 * requires the switch, title and type views in that order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class PreferenceToggleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind uses the root itself rather than a child lookup.
     */
    public final ConstraintLayout container;

    public final SwitchMaterial toggleSwitch;

    public final MaterialTextView titleText;

    public final MaterialTextView typeText;

    private PreferenceToggleBinding(ConstraintLayout rootView, ConstraintLayout container,
            SwitchMaterial toggleSwitch, MaterialTextView titleText, MaterialTextView typeText) {
        this.rootView = rootView;
        this.container = container;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    /**
     * Passing false to the inflater makes it return the item view itself, which bind needs. When
     * attachToRoot is true root must be non-null.
     */
    public static PreferenceToggleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_preference_toggle, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Casts view before any lookup, so a root that is not a ConstraintLayout throws
     * ClassCastException before the switch is searched for.
     */
    public static PreferenceToggleBinding bind(View view) {
        // The root layout itself serves as the container
        ConstraintLayout container = (ConstraintLayout) view;
        int id = R.id.preference_switch;
        SwitchMaterial toggleSwitch = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.preference_switch);
        if (toggleSwitch != null) {
            id = R.id.preference_title;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.preference_title);
            if (titleText != null) {
                id = R.id.preference_type;
                MaterialTextView typeText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.preference_type);
                if (typeText != null) {
                    // The same root object fills both rootView and container.
                    return new PreferenceToggleBinding((ConstraintLayout) view, container, toggleSwitch, titleText, typeText);
                }
            }
        }
        // id names the last lookup attempted, which is the view that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
