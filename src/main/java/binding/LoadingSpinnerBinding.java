/*
 * Inflates or binds the loading spinner layout. It requires a FrameLayout container and a
 * LoadingSpinnerView under a FrameLayout root, and it keeps all three. bind checks the two
 * children in order and throws on the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of loading_spinner_layout: the loading container and the spinner.
 */
public final class LoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LoadingSpinnerView spinner;

  private LoadingSpinnerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingContainer,
      @NonNull LoadingSpinnerView spinner) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the view
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so if both children are missing, the exception names
      // loading_container.
      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      LoadingSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new LoadingSpinnerBinding((FrameLayout) rootView, loadingContainer, spinner);
    }
    // getResourceName gives the missing view's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
