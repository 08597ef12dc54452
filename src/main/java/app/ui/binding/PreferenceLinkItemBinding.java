/*
 * Holds the views of one preference link row: a ConstraintLayout root with an arrow button, a
 * title and a type label, of which only the title and type are exposed. inflate expands the row
 * layout and routes the result through bind, attaching it to the parent only when attachToParent
 * is true. bind looks up the arrow, title and type in that order and throws a NullPointerException
 * naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class PreferenceLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView preferenceTitle;

  @NonNull
  public final MaterialTextView preferenceType;

  private PreferenceLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton otherArrow, @NonNull MaterialTextView preferenceTitle,
      @NonNull MaterialTextView preferenceType) {
    this.rootView = rootView;
    this.preferenceTitle = preferenceTitle;
    this.preferenceType = preferenceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for inflation without attaching; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_preference_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceLinkItemBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.other_arrow;
      ImageButton otherArrow = ViewBindings.findChildViewById(rootView, id);
      if (otherArrow == null) {
        break missingId;
      }

      id = R.id.preference_title;
      MaterialTextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.preference_type;
      MaterialTextView preferenceType = ViewBindings.findChildViewById(rootView, id);
      if (preferenceType == null) {
        break missingId;
      }

      // The arrow is required but not kept as a field; callers reach it only through getRoot.
      return new PreferenceLinkItemBinding((ConstraintLayout) rootView, otherArrow, preferenceTitle,
          preferenceType);
    }
    // For example, a row with the arrow and title present but no preference_type view gets here
    // with id set to preference_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
