/*
 * Wraps the add-to-Google-Pay button layout as a view binding that exposes only its root view;
 * inflate builds the layout and passes it to bind, which only wraps the view it is given.
 */
package gpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.accessplusecs.aqua.R;

/**
 * View binding of the add-to-Google-Pay button layout, which callers use as one clickable view.
 */
public final class AddToGpayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AddToGpayButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGpayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // that root is what gets added to the parent below and wrapped.
    View root = inflater.inflate(R.layout.add_to_gpay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToGpayButtonBinding bind(@NonNull View rootView) {
    return new AddToGpayButtonBinding(rootView);
  }
}
