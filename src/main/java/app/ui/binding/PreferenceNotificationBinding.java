/*
 * Binds the notification preferences fragment layout and exposes its back button, list, loading
 * spinner and title. inflate creates the view tree detached from the parent, attaches it only on
 * request and passes it to bind. bind looks up seven children in a fixed order, keeps four of
 * them, and stops at the first absent id with a NullPointerException that names it; the root is
 * cast to ConstraintLayout when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public final class PreferenceNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  @NonNull
  public final MaterialTextView title;

  private PreferenceNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RecyclerView list,
      @NonNull LoadingSpinnerView loadingSpinnerView, @NonNull MaterialTextView subtitle,
      @NonNull View surface, @NonNull MaterialTextView title,
      @NonNull View viewHeadingBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.list = list;
    this.loadingSpinnerView = loadingSpinnerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preference_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceNotificationBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      // Order matters for reporting: with both back_button and list absent, only back_button is
      // named.
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      // findChildViewById returns a generic type, so a view of a different class under this id
      // fails at this assignment with ClassCastException before the null check.
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.surface;
      View surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // Written with the fully qualified R class, which is the same class imported above, so this
      // resolves the same title id.
      id = com.fd.accessplusecs.aqua.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_heading_background;
      View viewHeadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadingBackground == null) {
        break missingId;
      }

      // subtitle, surface and the heading background must exist for bind to return, but the
      // constructor stores only the back button, list, spinner and title.
      return new PreferenceNotificationBinding((ConstraintLayout) rootView, backButton, list,
          loadingSpinnerView, subtitle, surface, title, viewHeadingBackground);
    }
    // If every lookup up to surface succeeds and title is absent, id is the title id here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
