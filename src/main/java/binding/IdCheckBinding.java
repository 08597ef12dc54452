/*
 * Inflates or binds an ID-check screen whose root is a ScrollView, looking up eight views under
 * IDs that differ from the field names. bind finds them in order and stops at the first absent one
 * with a NullPointerException that names its ID. The constructor then stores five of them and the
 * root. inflate adds the root to parent after inflation only when attachToParent is true, then
 * binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView;

public final class IdCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under R.id.submitButton.
   */
  @NonNull
  public final MaterialButton continueButton;

  /**
   * Found under R.id.codeEntryView.
   */
  @NonNull
  public final PasscodeEntryView passcodeEntry;

  /**
   * Found under R.id.headingText.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Fields take differently named parameters: subtitleText takes contentSection
   * (R.id.bodyText), and footerText takes rootLayout (R.id.inputLayout). The image,
   * the tracker and the container are only required to exist.
   */
  private IdCheckBinding(@NonNull ScrollView rootView, @NonNull MaterialButton continueButton,
      @NonNull PasscodeEntryView passcodeEntry, @NonNull MaterialTextView titleText,
      @NonNull ImageView backButton, @NonNull IDCheckTracker subtitleText,
      @NonNull MaterialTextView contentSection, @NonNull LinearLayout divider,
      @NonNull MaterialTextView rootLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.passcodeEntry = passcodeEntry;
    this.titleText = titleText;
    this.subtitleText = contentSection;
    this.footerText = rootLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.id_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so it names the failing view when the block is left
      // with a break.
      id = R.id.submitButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.codeEntryView;
      PasscodeEntryView passcodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEntry == null) {
        break missingId;
      }

      id = R.id.headingText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      // The ImageView under R.id.iconImage goes into a local named backButton and is not stored.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.idCheckTracker;
      IDCheckTracker subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      MaterialTextView contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      MaterialTextView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new IdCheckBinding((ScrollView) rootView, continueButton, passcodeEntry, titleText,
          backButton, subtitleText, contentSection, divider, rootLayout);
    }
    // Example: if R.id.idCheckTracker is absent, the first four lookups pass, id stays at that ID,
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
