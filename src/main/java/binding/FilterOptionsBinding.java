/*
 * Binds a layout of six checkboxes and seven text views. It looks each view up under its ID in a
 * fixed order and fails on the first one that is absent. bind walks the IDs inside a labeled
 * block, and a missing view breaks out with id still holding the failed ID, which becomes a
 * resource name in the exception. Only the root and the six checkboxes are kept; the text views
 * are checked for presence and then dropped.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.fd.accessplusecs.aqua.R;

public final class FilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox consentMasterCheckbox;

  @NonNull
  public final MaterialCheckBox consentEmailCheckbox;

  @NonNull
  public final MaterialCheckBox consentPhoneCheckbox;

  @NonNull
  public final MaterialCheckBox consentPostCheckbox;

  @NonNull
  public final MaterialCheckBox consentTextmessageCheckbox;

  @NonNull
  public final MaterialCheckBox consentPushCheckbox;

  /**
   * Checkboxes are stored in argument order: option1 becomes consentMasterCheckbox, option2
   * consentEmailCheckbox, and so on up to option6 as consentPushCheckbox. The seven text views are
   * accepted and not stored.
   */
  private FilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox option1, @NonNull MaterialCheckBox option2,
      @NonNull MaterialCheckBox option3, @NonNull MaterialCheckBox option4,
      @NonNull MaterialCheckBox option5, @NonNull MaterialCheckBox option6,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.consentMasterCheckbox = option1;
    this.consentEmailCheckbox = option2;
    this.consentPhoneCheckbox = option3;
    this.consentPostCheckbox = option4;
    this.consentTextmessageCheckbox = option5;
    this.consentPushCheckbox = option6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // The return inside the block runs only if every lookup succeeds. A break skips it and falls
    // through to the throw.
    missingId: {
      id = R.id.Option1;
      MaterialCheckBox option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.Option2;
      MaterialCheckBox option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.Option3;
      MaterialCheckBox option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.Option4;
      MaterialCheckBox option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.Option5;
      MaterialCheckBox option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.Option6;
      MaterialCheckBox option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.Title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.Title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.Title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.Title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.Title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.Title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FilterOptionsBinding((ConstraintLayout) rootView, option1, option2, option3,
          option4, option5, option6, title1, title2, title3, title4, title5, title6, title);
    }
    // Reached only through a break. Example: if R.id.Option3 is missing, id still equals
    // R.id.Option3 and getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
