/*
 * View binding for the fingerprint technical-issue screen. inflate builds the layout without
 * attaching it, adds it to the parent only on request, then hands the root to bind. bind requires
 * all seven child views but keeps only the pay-by-card and try-again buttons as fields. A missing
 * child ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FingerprintTechIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary fpTechIssuePayByCardButton;

  @NonNull
  public final ButtonSecondary fpTechIssueTryAgainButton;

  /**
   * The logo, separator, both texts and the warning icon are passed in but not stored. They matter
   * only as required views for bind's checks.
   */
  private FingerprintTechIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fpTechIssueBrandLogo, @NonNull ButtonPrimary fpTechIssuePayByCardButton,
      @NonNull View fpTechIssueSeparator, @NonNull TextView fpTechIssueText1,
      @NonNull TextView fpTechIssueText2, @NonNull ButtonSecondary fpTechIssueTryAgainButton,
      @NonNull AppCompatImageView fpTechIssueWarningIcon) {
    this.rootView = rootView;
    this.fpTechIssuePayByCardButton = fpTechIssuePayByCardButton;
    this.fpTechIssueTryAgainButton = fpTechIssueTryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintTechIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. It also
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_fp_technical_issue, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FingerprintTechIssueBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can name whichever one failed.
    int id;
    missingId: {
      id = R.id.fp_tech_issue_brand_logo;
      ImageView fpTechIssueBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssueBrandLogo == null) {
        break missingId;
      }

      // Both buttons are custom widget classes. The view under each ID must be of that class, or
      // the assignment throws ClassCastException.
      id = R.id.fp_tech_issue_pay_by_card_button;
      ButtonPrimary fpTechIssuePayByCardButton = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssuePayByCardButton == null) {
        break missingId;
      }

      id = R.id.fp_tech_issue_separator;
      View fpTechIssueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssueSeparator == null) {
        break missingId;
      }

      id = R.id.fp_tech_issue_text_1;
      TextView fpTechIssueText1 = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssueText1 == null) {
        break missingId;
      }

      id = R.id.fp_tech_issue_text_2;
      TextView fpTechIssueText2 = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssueText2 == null) {
        break missingId;
      }

      id = R.id.fp_tech_issue_try_again_button;
      ButtonSecondary fpTechIssueTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssueTryAgainButton == null) {
        break missingId;
      }

      id = R.id.fp_tech_issue_warning_icon;
      AppCompatImageView fpTechIssueWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (fpTechIssueWarningIcon == null) {
        break missingId;
      }

      return new FingerprintTechIssueBinding((ConstraintLayout) rootView, fpTechIssueBrandLogo,
          fpTechIssuePayByCardButton, fpTechIssueSeparator, fpTechIssueText1, fpTechIssueText2,
          fpTechIssueTryAgainButton, fpTechIssueWarningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
