/*
 * Binds the expanded cookie settings layout: bind finds the checkbox and accept button by id and
 * wraps them with the root, and inflate creates the tree first and then calls bind. The consent
 * sheet's binding calls bind on its nested body view, so a missing id here also fails that outer
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Binding of ico_consent_cookie_time_expanded_body: the cookie settings shown once the consent
 * sheet is expanded, with the analytics cookies checkbox and its accept button.
 */
public final class IcoConsentCookieTimeExpandedBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button acceptButton;

  private IcoConsentCookieTimeExpandedBodyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull Button acceptButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcoConsentCookieTimeExpandedBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it is added to only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ico_consent_cookie_time_expanded_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcoConsentCookieTimeExpandedBodyBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first, so when both views are missing the error names the
    // checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new IcoConsentCookieTimeExpandedBodyBinding((LinearLayout) rootView, checkbox,
          acceptButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
