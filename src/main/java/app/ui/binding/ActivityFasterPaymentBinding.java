/*
 * Gives typed access to the views of the activity_faster_payment layout. Both inflate overloads
 * inflate that layout and pass the resulting root to bind. bind looks up each required child by ID
 * and builds the binding through the private constructor. If a view is missing, the lookup stops
 * and a NullPointerException names that ID. The finished binding holds the root and four child
 * views as final fields, all fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * A view binding.
 */
public final class ActivityFasterPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View fpTouchInterceptor;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFasterPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressBar progressBar,
      @NonNull View fpTouchInterceptor, @NonNull ConstraintLayout root,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.fpTouchInterceptor = fpTouchInterceptor;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFasterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout parameters are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFasterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is the layout root itself, which
    // bind needs; attaching here would return the parent instead. Callers passing attachToParent
    // true must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_faster_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFasterPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // ID for the error below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fp_loader;
      ProgressBar fpLoader = ViewBindings.findChildViewById(rootView, id);
      if (fpLoader == null) {
        break missingId;
      }

      id = R.id.fp_touch_interceptor;
      View fpTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (fpTouchInterceptor == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.textview_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_faster_payment;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFasterPaymentBinding((ConstraintLayout) rootView, container,
          fpLoader, fpTouchInterceptor, parent, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
