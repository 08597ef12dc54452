/*
 * Binds the fragment_webview_missing layout, which needs only an error layout under a
 * ConstraintLayout root. bind checks that this child exists, and the binding exposes only the root
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class FragmentWebviewMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * errorLayout is checked by bind but not kept, so this binding has no field for it.
   */
  private FragmentWebviewMissingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewMissingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports error_layout_webview.
    missingId: {
      id = R.id.error_layout_webview;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new FragmentWebviewMissingBinding((ConstraintLayout) rootView, errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
