/*
 * Gives typed, final references to the views of the promo pager screen (two arrow and text pairs,
 * a ViewPager2 and a TabLayout of dots) so callers skip repeated id lookups. inflate builds the
 * view tree detached, adds it to the parent only on request, and hands the root to bind. bind
 * resolves each required child by id in a fixed order and fails fast, naming the first one it
 * cannot find. The root must be a ConstraintLayout because bind casts it before building the
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class AsPromoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final MaterialTextView rightText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabDots;

  /**
   * Private, so an instance exists only after bind has found every argument; the references never
   * change after this.
   */
  private AsPromoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onBoardingAsPromoFooter, @NonNull ImageView leftArrow,
      @NonNull MaterialTextView leftText, @NonNull ImageView rightArrow,
      @NonNull MaterialTextView rightText, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabDots) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.leftText = leftText;
    this.rightArrow = rightArrow;
    this.rightText = rightText;
    this.viewPager = viewPager;
    this.tabDots = tabDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsPromoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsPromoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, whereas true would return the parent;
    // bind needs the root, so attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_aspromo_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsPromoActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Labeled block: any missing view breaks out to the error path below, while a full match
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.on_boarding_as_promo_footer;
      ConstraintLayout onBoardingAsPromoFooter = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingAsPromoFooter == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_left_arrow_back;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_left_text_view;
      MaterialTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_right_arrow_next;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_right_text_view;
      MaterialTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.on_boarding_as_promo_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new AsPromoActivityBinding((ConstraintLayout) rootView, onBoardingAsPromoFooter,
          leftArrow, leftText, rightArrow, rightText, viewPager, tabDots);
    }
    // id still holds the last id tried, which is the first one not found; if only the pager is
    // absent, the message ends with the resource name of on_boarding_as_promo_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
