/*
 * View binding for the credit coach settings sheet. inflate builds the layout detached, optionally
 * adds it to the parent and passes the root to bind, which looks up three ids in a fixed order and
 * fails on the first missing one; the constructor then assigns the found views by index.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * Binding of credit_coach_settings, the credit coach settings sheet: turn off, alerts and terms.
 */
public final class CreditCoachSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView turnOffText;

  @NonNull
  public final TextView alertsText;

  @NonNull
  public final TextView termsText;

  /**
   * Index 0 is turn off, 1 alerts and 2 terms, matching bind's id order.
   */
  private CreditCoachSettingsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.turnOffText = (TextView) views[0];
    this.alertsText = (TextView) views[1];
    this.termsText = (TextView) views[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCoachSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.credit_coach_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view in field order; the first id that is missing is named in the exception. */
  @NonNull
  public static CreditCoachSettingsBinding bind(@NonNull View rootView) {
    // The order here fixes each view's index in the constructor.
    int[] ids = {R.id.credit_coach_settings_turn_off, R.id.credit_coach_settings_alerts,
        R.id.credit_coach_settings_terms};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first missing view, naming its resource id in the message.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or this cast throws.
    return new CreditCoachSettingsBinding((LinearLayout) rootView, views);
  }
}
