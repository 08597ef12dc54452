/*
 * Binds an already inflated passcode screen by looking up 13 child views in a fixed order and
 * throwing on the first one absent. Only the two main buttons, the step label, the help button and
 * the passcode entry view are kept. The ID-check tracker, the title, subtitle, description and
 * help texts, both inner layouts and the passcode label must exist but are dropped once found.
 * There is no inflate method here, so the caller inflates the layout and passes its root to bind.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasscodeScreenBinding implements ViewBinding {
  /**
   * Root of the screen, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView stepLabel;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final PasscodeEntryView passcodeEntry;

  /**
   * Takes all 13 looked-up views so its parameters mirror the lookup order in bind. The eight
   * views not assigned below are used only as arguments and are not stored.
   */
  private PasscodeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull IDCheckTracker idCheckTracker,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView descriptionText, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialTextView helpText, @NonNull ConstraintLayout helpLayout,
      @NonNull MaterialTextView stepLabel, @NonNull TextView passcodeLabel,
      @NonNull MaterialButton helpButton, @NonNull PasscodeEntryView passcodeEntry) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.stepLabel = stepLabel;
    this.helpButton = helpButton;
    this.passcodeEntry = passcodeEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the whole subtree below rootView, so nested views are
   * found without first looking up their parent layouts.
   */
  @NonNull
  public static PasscodeScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that failed. For example, it holds id_check_tracker
    // when both buttons were found but the tracker was not.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.id_check_tracker;
      IDCheckTracker idCheckTracker = ViewBindings.findChildViewById(rootView, id);
      if (idCheckTracker == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Both inner layouts are required to exist even though the binding exposes neither.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.help_text;
      MaterialTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.help_layout;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.step_label;
      MaterialTextView stepLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepLabel == null) {
        break missingId;
      }

      id = R.id.passcode_label;
      TextView passcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLabel == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // Checked last, so a missing passcode entry is reported only when every other view was
      // found.
      id = R.id.passcode_entry;
      PasscodeEntryView passcodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEntry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all 13 lookups have
      // succeeded.
      return new PasscodeScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          idCheckTracker, titleText, subtitleText, descriptionText, contentLayout, helpText,
          helpLayout, stepLabel, passcodeLabel, helpButton, passcodeEntry);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the non-null contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
