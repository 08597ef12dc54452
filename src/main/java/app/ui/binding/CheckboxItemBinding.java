/*
 * View binding for a single-checkbox item. bind finds the checkbox under the root, casts the root
 * to LinearLayout and returns both. If the checkbox is absent, it throws NullPointerException
 * naming the checkbox's ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectionCheckBox;

  private CheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox selectionCheckBox) {
    this.rootView = rootView;
    this.selectionCheckBox = selectionCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so the error path can only ever name this ID.
      id = R.id.chk_dd_selection;
      CheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CheckboxItemBinding((LinearLayout) rootView, selectionCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
