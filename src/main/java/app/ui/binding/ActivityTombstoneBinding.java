/*
 * Wraps the tombstone activity layout as an AndroidX ViewBinding. inflate builds the view tree
 * from R.layout.activity_tombstone and passes its root to bind, which looks up five required
 * descendants in a fixed order and throws as soon as one is absent. Only the root and the
 * update-now button are kept on the instance; the brand image, icon, title and description must
 * exist for bind to succeed, but no fields hold them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class ActivityTombstoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary updateNowButton;

  private ActivityTombstoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary updateNowButton, @NonNull ImageView imageBrand,
      @NonNull ImageView imageIcon, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.updateNowButton = updateNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTombstoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is never
    // attached; callers that need container LayoutParams should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTombstoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot and attaches below instead. Passing parent still lets
    // the inflater build LayoutParams for the root from it.
    View root = inflater.inflate(R.layout.activity_tombstone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTombstoneBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view. If the button and brand image are found but the icon is not, the block exits with id
    // equal to R.id.imageview_tombstone_icon.
    int id;
    missingId: {
      id = R.id.button_tombstone_update_now;
      ButtonPrimary updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      id = R.id.imageview_tombstone_brand;
      ImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageBrand == null) {
        break missingId;
      }

      id = R.id.imageview_tombstone_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textView_tombstone_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textView_tombstone_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, only after all five lookups have succeeded.
      return new ActivityTombstoneBinding((ConstraintLayout) rootView, updateNowButton, imageBrand,
          imageIcon, textDescription, textTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
