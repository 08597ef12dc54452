/*
 * Inflates or binds a list screen made of a RecyclerView and two text views under a
 * ConstraintLayout root. bind finds the views in order and throws a NullPointerException naming
 * the first missing ID. The constructor keeps the list and the header text.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView from R.id.recyclerView, held under the name divider.
   */
  @NonNull
  public final RecyclerView divider;

  /**
   * The TextView from R.id.headerText.
   */
  @NonNull
  public final TextView rootLayout;

  /**
   * The view under R.id.subtitleLabel arrives as spinner and is not stored.
   */
  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView divider, @NonNull TextView rootLayout, @NonNull TextView spinner) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // This view must exist for bind to succeed, even though the constructor drops it.
      id = R.id.subtitleLabel;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new RecyclerListBinding((ConstraintLayout) rootView, divider, rootLayout, spinner);
    }
    // Reached only when a lookup breaks out; id then holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
