/*
 * Binds the consent sheet's layout to typed fields. inflate builds the view tree and hands it to
 * bind. bind finds each required child by id, binds the nested settings body through its own
 * binding class, and constructs an instance only once every lookup succeeds. A missing view makes
 * bind throw a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Binding of ico_consent_bottom_sheet: the cookie consent sheet with its scrolling text, the
 * expanded cookie settings body and the accept, manage and save buttons.
 */
public final class IcoConsentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The nested body's binding, not its bare view, so callers reach its checkbox and button
   * directly.
   */
  @NonNull
  public final IcoConsentCookieTimeExpandedBodyBinding cookieTimeExpandedBodyView;

  @NonNull
  public final Button acceptAllButton;

  @NonNull
  public final Button manageSettingsButton;

  @NonNull
  public final Button savePreferencesButton;

  private IcoConsentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView,
      @NonNull IcoConsentCookieTimeExpandedBodyBinding cookieTimeExpandedBodyView,
      @NonNull Button acceptAllButton, @NonNull Button manageSettingsButton,
      @NonNull Button savePreferencesButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.cookieTimeExpandedBodyView = cookieTimeExpandedBodyView;
    this.acceptAllButton = acceptAllButton;
    this.manageSettingsButton = manageSettingsButton;
    this.savePreferencesButton = savePreferencesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcoConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent still supplies layout params; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ico_consent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcoConsentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it looked for, so
    // the code after the block can name exactly that view.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cookieTimeExpandedBodyView;
      View cookieTimeExpandedBodyView = ViewBindings.findChildViewById(rootView, id);
      if (cookieTimeExpandedBodyView == null) {
        break missingId;
      }
      // Bound before the buttons are looked up, so a child missing inside the body throws from the
      // nested bind ahead of any missing button here.
      IcoConsentCookieTimeExpandedBodyBinding binding_cookieTimeExpandedBodyView =
          IcoConsentCookieTimeExpandedBodyBinding.bind(cookieTimeExpandedBodyView);

      id = R.id.acceptAllButton;
      Button acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }

      id = R.id.manageSettingsButton;
      Button manageSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSettingsButton == null) {
        break missingId;
      }

      id = R.id.savePreferencesButton;
      Button savePreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (savePreferencesButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IcoConsentBottomSheetBinding((ConstraintLayout) rootView, scrollView,
          binding_cookieTimeExpandedBodyView, acceptAllButton, manageSettingsButton,
          savePreferencesButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing accept button reports a
    // name ending in id/acceptAllButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
