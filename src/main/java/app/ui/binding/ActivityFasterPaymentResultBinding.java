/*
 * Gives typed access to the faster payment result layout: inflate builds the view tree from the
 * layout resource, and bind looks up the required child views by id and wraps them together with
 * the root. A binding is only created once every required child is found. Otherwise bind throws an
 * exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class ActivityFasterPaymentResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar loader;

  public final View touchInterceptor;

  private ActivityFasterPaymentResultBinding(ConstraintLayout rootView,
      FrameLayout container, ProgressBar loader,
      View touchInterceptor) {
    this.rootView = rootView;
    this.loader = loader;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root stands alone until the
   * caller adds it to a container.
   */
  public static ActivityFasterPaymentResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFasterPaymentResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; the addView below then does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_faster_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFasterPaymentResultBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fpr_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fpr_loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.fpr_touch_interceptor;
      View touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a root that is not a
      // ConstraintLayout fails with a class cast error at this point.
      return new ActivityFasterPaymentResultBinding((ConstraintLayout) rootView, container, loader,
          touchInterceptor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
