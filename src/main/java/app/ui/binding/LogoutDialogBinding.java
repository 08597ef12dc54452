/*
 * Binds the logout dialog card, exposing its root and its close and logout buttons. inflate builds
 * the layout detached and optionally attaches it, then bind checks four ids in order (close
 * button, explanation, logout button, title) and raises an error naming the first one missing. The
 * root must be a CardView, as bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * Keeps the root and the two buttons as fields; bind has already confirmed that every argument
   * exists.
   */
  private LogoutDialogBinding(@NonNull CardView rootView, @NonNull MaterialButton closeButton,
      @NonNull TextView explanation, @NonNull MaterialButton logoutButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the card root rather than the parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // A missing view breaks out to the error below; success returns from inside the block.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = com.fd.accessplusecs.aqua.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException here.
      return new LogoutDialogBinding((CardView) rootView, closeButton, explanation, logoutButton,
          title);
    }
    // id is the first one whose lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
