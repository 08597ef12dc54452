/*
 * Binds a preference title row layout, whose root must be a ConstraintLayout holding a
 * MaterialTextView with the preference title ID. inflate inflates the layout, and bind checks for
 * that view, throwing a NullPointerException with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class holds all the views bindings.
 */
public final class PreferenceTitleBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final MaterialTextView titleView;

	private PreferenceTitleBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialTextView titleView) {
		this.rootView = rootView;
		this.titleView = titleView;
	}

	@NonNull
	public static PreferenceTitleBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.preference_title;
			MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			return new PreferenceTitleBinding((ConstraintLayout) rootView, titleView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PreferenceTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated unattached so that the inflated row, not the parent, is returned.
		// It is then added manually, which requires parent to be non-null when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.item_preference_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
