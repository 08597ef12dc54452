/*
 * Exposes the two buttons of the activity_debug layout as typed fields, so callers need no lookups
 * of their own. Callers either inflate the layout here or pass an inflated root to bind. bind
 * finds both buttons and checks that each is present, then builds the holder; if a view is missing
 * it throws NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.accessplusecs.aqua.R;

public final class ActivityDebugBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDebugStart;

  @NonNull
  public final Button buttonDebugWelcome;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDebugStart,
      @NonNull Button buttonDebugWelcome) {
    this.rootView = rootView;
    this.buttonDebugStart = buttonDebugStart;
    this.buttonDebugWelcome = buttonDebugWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // The view stays detached, so the caller must add getRoot() to a window or parent itself.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Inflating with false keeps root as the layout's own LinearLayout, because an attached
    // inflate returns the parent instead; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block before the return and reaches the throw, with id holding the first
    // id whose lookup failed. For example, if only button_debug_welcome is absent, the first
    // lookup passes and the message names button_debug_welcome.
    missingId: {
      id = R.id.button_debug_start;
      Button buttonDebugStart = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugStart == null) {
        break missingId;
      }

      id = R.id.button_debug_welcome;
      Button buttonDebugWelcome = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugWelcome == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, buttonDebugStart,
          buttonDebugWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
