/*
 * Wraps the banner_main layout, whose root is a MaterialCardView, and exposes its title, subtitle,
 * start icon, dismiss area and inner layout. bind is the only entry point, so the caller supplies
 * a view it has already inflated. bind checks six children in order and throws, naming the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BannerMainBinding implements ViewBinding {
  /**
   * rootView and cardView refer to the same object, because bind casts the same root view for
   * both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout bannerMain;

  @NonNull
  public final LinearLayout buttonDismiss;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final MaterialTextView textBannerSubtitle;

  @NonNull
  public final MaterialTextView textBannerTitle;

  private BannerMainBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout bannerMain, @NonNull LinearLayout buttonDismiss,
      @NonNull Guideline guideline85, @NonNull ImageView startIcon,
      @NonNull MaterialTextView textBannerSubtitle, @NonNull MaterialTextView textBannerTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.bannerMain = bannerMain;
    this.buttonDismiss = buttonDismiss;
    this.startIcon = startIcon;
    this.textBannerSubtitle = textBannerSubtitle;
    this.textBannerTitle = textBannerTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMainBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException even when all its children exist.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.banner_main;
      ConstraintLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      LinearLayout buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      // guideline85 is a required child: if the layout drops it, bind throws even though no public
      // field exposes it.
      id = R.id.guideline85;
      Guideline guideline85 = ViewBindings.findChildViewById(rootView, id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.text_banner_subtitle;
      MaterialTextView textBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.text_banner_title;
      MaterialTextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTitle == null) {
        break missingId;
      }

      return new BannerMainBinding((MaterialCardView) rootView, cardView, bannerMain, buttonDismiss,
          guideline85, startIcon, textBannerSubtitle, textBannerTitle);
    }
    // For example, a layout without text_banner_title passes the first five checks and breaks on
    // the sixth, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
