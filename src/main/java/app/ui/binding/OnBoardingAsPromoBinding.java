/*
 * Binds the fragment_on_boarding_as_promo layout, an image with a title and subtitle on a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks up the
 * three views in order and returns the holder, or throws NullPointerException naming the first
 * view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class OnBoardingAsPromoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final MaterialTextView promoSubTitle;

  @NonNull
  public final MaterialTextView promoTitle;

  private OnBoardingAsPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView promoImage, @NonNull MaterialTextView promoSubTitle,
      @NonNull MaterialTextView promoTitle) {
    this.rootView = rootView;
    this.promoImage = promoImage;
    this.promoSubTitle = promoSubTitle;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingAsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own ConstraintLayout, because an attached
    // inflate would return the parent. Any attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_on_boarding_as_promo, parent, false);
    // attachToParent true requires a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingAsPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break here leaves id on the view that found nothing. For example, if
    // on_boarding_as_promo_sub_title is absent, the image lookup has already passed, id holds the
    // subtitle id, and the title is never looked up.
    missingId: {
      id = R.id.on_boarding_as_promo_image;
      // A view under this id that is not an ImageView throws ClassCastException here, which the
      // null check below does not catch.
      ImageView promoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_sub_title;
      MaterialTextView promoSubTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoSubTitle == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_title;
      MaterialTextView promoTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root of another type throws
      // ClassCastException at this point.
      return new OnBoardingAsPromoBinding((ConstraintLayout) rootView, promoImage, promoSubTitle,
          promoTitle);
    }
    // The id is resolved to its resource name so the exception shows which view was missing, not a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
