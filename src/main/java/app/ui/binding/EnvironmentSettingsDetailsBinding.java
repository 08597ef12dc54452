/*
 * Binds a scrollable details form for an environment setting: text fields for endpoint, version,
 * sandbox test id and current values, plus cancel, confirm and select buttons. inflate builds the
 * layout and hands the root to bind, which looks up each child by id and fails on the first
 * missing one. The resulting object keeps the editable fields and buttons for callers to read and
 * wire up. Every id, labels included, must exist in the layout for binding to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class EnvironmentSettingsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ScrollView, so any other root type
   * fails there.
   */
  private final ScrollView rootView;

  public final EditText acquisitionApiValue;

  public final EditText acquisitionVersionApiValue;

  public final EditText baseApiValue;

  public final EditText baseWebValue;

  public final ButtonSecondary cancelButton;

  public final ButtonPrimary confirmButton;

  public final EditText currentValue;

  public final EditText sandboxTestIdValue;

  public final ButtonPrimary selectThisButton;

  public final EditText versionApiValue;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private EnvironmentSettingsDetailsBinding(ScrollView rootView,
      TextView acquisitionApiLabel, EditText acquisitionApiValue,
      TextView acquisitionVersionApiLabel, EditText acquisitionVersionApiValue,
      TextView baseApiLabel, EditText baseApiValue, TextView baseWebLabel,
      EditText baseWebValue, ButtonSecondary cancelButton,
      ButtonPrimary confirmButton, TextView currentLabel,
      EditText currentValue, TextView sandboxTestIdLabel,
      EditText sandboxTestIdValue, ButtonPrimary selectThisButton,
      TextView versionApiLabel, EditText versionApiValue) {
    this.rootView = rootView;
    this.acquisitionApiValue = acquisitionApiValue;
    this.acquisitionVersionApiValue = acquisitionVersionApiValue;
    this.baseApiValue = baseApiValue;
    this.baseWebValue = baseWebValue;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.currentValue = currentValue;
    this.sandboxTestIdValue = sandboxTestIdValue;
    this.selectThisButton = selectThisButton;
    this.versionApiValue = versionApiValue;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the root to parent only when attachToParent is true;
   * parent must be non-null in that case or addView throws. bind then runs on the same root either
   * way.
   */
  public static EnvironmentSettingsDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_environment_settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen children in a fixed order; findChildViewById searches below rootView, so
   * the root itself is not matched. For example, if the confirm button is missing, the four
   * preceding label and value pairs and the cancel button are found. The break then jumps out with
   * id set to the confirm button's id, and the exception message ends with that id's resource
   * name.
   */
  public static EnvironmentSettingsDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.env_det_acquisition_api_label;
      TextView acquisitionApiLabel = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionApiLabel == null) {
        break missingId;
      }

      id = R.id.env_det_acquisition_api_value;
      EditText acquisitionApiValue = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionApiValue == null) {
        break missingId;
      }

      id = R.id.env_det_acquisition_version_api_label;
      TextView acquisitionVersionApiLabel = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionVersionApiLabel == null) {
        break missingId;
      }

      id = R.id.env_det_acquisition_version_api_value;
      EditText acquisitionVersionApiValue = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionVersionApiValue == null) {
        break missingId;
      }

      id = R.id.env_det_base_api_label;
      TextView baseApiLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseApiLabel == null) {
        break missingId;
      }

      id = R.id.env_det_base_api_value;
      EditText baseApiValue = ViewBindings.findChildViewById(rootView, id);
      if (baseApiValue == null) {
        break missingId;
      }

      id = R.id.env_det_base_web_label;
      TextView baseWebLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseWebLabel == null) {
        break missingId;
      }

      id = R.id.env_det_base_web_value;
      EditText baseWebValue = ViewBindings.findChildViewById(rootView, id);
      if (baseWebValue == null) {
        break missingId;
      }

      id = R.id.env_det_cancel_button;
      ButtonSecondary cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.env_det_confirm_button;
      ButtonPrimary confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.env_det_current_label;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.env_det_current_value;
      EditText currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.env_det_sandbox_test_id_label;
      TextView sandboxTestIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sandboxTestIdLabel == null) {
        break missingId;
      }

      id = R.id.env_det_sandbox_test_id_value;
      EditText sandboxTestIdValue = ViewBindings.findChildViewById(rootView, id);
      if (sandboxTestIdValue == null) {
        break missingId;
      }

      id = R.id.env_det_select_this_button;
      ButtonPrimary selectThisButton = ViewBindings.findChildViewById(rootView, id);
      if (selectThisButton == null) {
        break missingId;
      }

      id = R.id.env_det_version_api_label;
      TextView versionApiLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionApiLabel == null) {
        break missingId;
      }

      id = R.id.env_det_version_api_value;
      EditText versionApiValue = ViewBindings.findChildViewById(rootView, id);
      if (versionApiValue == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only once all lookups pass, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-id error.
      return new EnvironmentSettingsDetailsBinding((ScrollView) rootView, acquisitionApiLabel,
          acquisitionApiValue, acquisitionVersionApiLabel, acquisitionVersionApiValue,
          baseApiLabel, baseApiValue, baseWebLabel, baseWebValue, cancelButton, confirmButton,
          currentLabel, currentValue, sandboxTestIdLabel, sandboxTestIdValue, selectThisButton,
          versionApiLabel, versionApiValue);
    }
    // Reported as a NullPointerException carrying the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
