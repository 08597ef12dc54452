/*
 * Binds the help link row layout, a ConstraintLayout holding an arrow image button and a title
 * text, and exposes only the title. inflate builds the row detached, optionally adds it to the
 * parent and hands it to bind, which checks for the arrow first and the title second.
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

public final class HelpLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView preferenceTitle;

  private HelpLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton otherArrow, @NonNull MaterialTextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row comes back detached and parent may be null; with it true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_help_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpLinkItemBinding bind(@NonNull View rootView) {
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

      // The arrow must be present for bind to succeed, but the constructor keeps only the title
      // and the root.
      return new HelpLinkItemBinding((ConstraintLayout) rootView, otherArrow, preferenceTitle);
    }
    // When both children are missing, id holds other_arrow, since the arrow check runs first and
    // breaks before the title is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
