/*
 * Binds a view whose ConstraintLayout root holds up and down arrow images and a score text. Only
 * bind is offered, so callers pass in a view that is already inflated. bind checks the two arrows
 * and the text in order and throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class PointsScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownIcon;

  @NonNull
  public final ImageView arrowUpIcon;

  /**
   * Holds the same instance as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout pointsContainer;

  @NonNull
  public final TextView levelScoreText;

  private PointsScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowDownIcon,
      @NonNull ImageView arrowUpIcon, @NonNull ConstraintLayout pointsContainer,
      @NonNull TextView levelScoreText) {
    this.rootView = rootView;
    this.arrowDownIcon = arrowDownIcon;
    this.arrowUpIcon = arrowUpIcon;
    this.pointsContainer = pointsContainer;
    this.levelScoreText = levelScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsScoreBinding bind(@NonNull View rootView) {
    // id follows the current lookup. If the down arrow exists but iv_arrow_up_pts does not, the
    // exception names R.id.iv_arrow_up_pts.
    int id;
    missingId: {
      id = R.id.iv_arrow_down_pts;
      ImageView arrowDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up_pts;
      ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout passes both
      // arrow lookups, then throws ClassCastException before the text lookup.
      ConstraintLayout pointsContainer = (ConstraintLayout) rootView;

      id = R.id.text_view_credit_coach_level_score_pts;
      TextView levelScoreText = ViewBindings.findChildViewById(rootView, id);
      if (levelScoreText == null) {
        break missingId;
      }

      // pointsContainer is passed as both rootView and pointsContainer, because both refer to the
      // root view.
      return new PointsScoreBinding(pointsContainer, arrowDownIcon, arrowUpIcon,
          pointsContainer, levelScoreText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
