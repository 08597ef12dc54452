/*
 * Binds a CardView-rooted item from R.layout.credit_coach_carousel_item that must contain one text
 * view. inflate hands the root to bind, which checks for that text view and either returns the
 * binding or throws naming the missing ID.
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

public final class AlveRioCarouselItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewLeft;

  private AlveRioCarouselItemBinding(@NonNull CardView rootView,
      @NonNull CardView carouselItem, @NonNull TextView textViewLeft) {
    this.rootView = rootView;
    this.textViewLeft = textViewLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlveRioCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root still gets parent-based LayoutParams.
    // Attachment follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.credit_coach_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlveRioCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only descendants, so the root is taken directly by cast. A root
      // that is not a CardView throws ClassCastException before any lookup runs.
      CardView carouselItem = (CardView) rootView;

      id = R.id.carousel_item_text_view_left;
      TextView textViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeft == null) {
        break missingId;
      }

      return new AlveRioCarouselItemBinding((CardView) rootView, carouselItem, textViewLeft);
    }
    // Reached only through the single break, with id still set to the text view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
