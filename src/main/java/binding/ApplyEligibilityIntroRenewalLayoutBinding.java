/*
 * Binds an inflated layout by finding three required children by ID, wrapping two of them in their
 * own bindings, and keeping the results as final fields. inflate creates the layout and hands it
 * to bind, which throws with the resource name of the first ID it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * View binding for the eligibility intro layout: the header, the scrolling content with its
 * button, and the shadow shown while more content lies below.
 */
public final class ApplyEligibilityIntroRenewalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdCheckHeaderBinding contentHeader;

  @NonNull
  public final ScrollButtonBinding headerBinding;

  /** The root of the included content, which scrolls. */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View scrollViewShadow;

  private ApplyEligibilityIntroRenewalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdCheckHeaderBinding contentHeader, @NonNull ScrollButtonBinding headerBinding,
      @NonNull View scrollViewShadow) {
    this.rootView = rootView;
    this.contentHeader = contentHeader;
    this.headerBinding = headerBinding;
    // scrollContainer is not looked up on its own; it is the root of the binding built from
    // introContent, so it is the same view object as headerBinding.getRoot().
    this.scrollContainer = headerBinding.getRoot();
    this.scrollViewShadow = scrollViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyEligibilityIntroRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.apply_eligibility_intro_renewal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyEligibilityIntroRenewalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // header, content, shadow order.
    missingId: {
      id = R.id.introHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header binding is built before the content ID is checked, so an exception from it
      // comes before any missing later view.
      IdCheckHeaderBinding contentHeader = IdCheckHeaderBinding.bind(headerView);

      id = R.id.introContent;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ScrollButtonBinding headerBinding = ScrollButtonBinding.bind(contentView);

      id = R.id.introScrollShadow;
      View scrollViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, only after
      // all three IDs are found.
      return new ApplyEligibilityIntroRenewalLayoutBinding((ConstraintLayout) rootView,
          contentHeader, headerBinding, scrollViewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
