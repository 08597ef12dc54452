/*
 * Binds a spending-cap option layout rooted in a ScrollView to typed fields. inflate inflates
 * spend_cap_item_spending_cap_option detached, optionally adds it to the parent, then bind looks
 * up five children and builds the binding. The first child not found ends the lookup with a
 * NullPointerException naming its resource. Otherwise the root, the cap amount and warning texts
 * and both buttons are kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding.
 */
public final class SpendCapOptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView capAmountText;

  @NonNull
  public final MaterialButton disableCapButton;

  @NonNull
  public final MaterialButton setAmendCapButton;

  @NonNull
  public final TextView warningText;

  /**
   * buttonGroup is required by bind but not stored; only the other four children become fields.
   */
  private SpendCapOptionBinding(@NonNull ScrollView rootView, @NonNull LinearLayout buttonGroup,
      @NonNull TextView capAmountText, @NonNull MaterialButton disableCapButton,
      @NonNull MaterialButton setAmendCapButton, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.capAmountText = capAmountText;
    this.disableCapButton = disableCapButton;
    this.setAmendCapButton = setAmendCapButton;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendCapOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ScrollView root that bind casts;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spend_cap_item_spending_cap_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCapOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the view that was missing, for
    // example R.id.warning_text if only the warning text is absent.
    missingId: {
      id = R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cap_amount_text;
      TextView capAmountText = ViewBindings.findChildViewById(rootView, id);
      if (capAmountText == null) {
        break missingId;
      }

      id = R.id.disable_cap_button;
      MaterialButton disableCapButton = ViewBindings.findChildViewById(rootView, id);
      if (disableCapButton == null) {
        break missingId;
      }

      id = R.id.set_amend_cap_button;
      MaterialButton setAmendCapButton = ViewBindings.findChildViewById(rootView, id);
      if (setAmendCapButton == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root is cast only after the lookups; a non-ScrollView root throws a ClassCastException
      // instead of the missing-view error.
      return new SpendCapOptionBinding((ScrollView) rootView, buttonGroup, capAmountText,
          disableCapButton, setAmendCapButton, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
