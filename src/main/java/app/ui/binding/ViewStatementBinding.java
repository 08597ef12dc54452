/*
 * Binds a statement row whose whole layout is a single FrameLayout with no child lookups. bind
 * only checks the root for null and casts it, so the same root is passed as both rootView and the
 * frameLayout argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.accessplusecs.aqua.R;

import java.util.Objects;

public final class ViewStatementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewStatementBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_view_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatementBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, before the cast.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a FrameLayout fails here with ClassCastException; no child lookup can
    // fail because none is made.
    FrameLayout frameLayout = (FrameLayout) rootView;
    return new ViewStatementBinding(frameLayout, frameLayout);
  }
}
