/*
 * View binding for a layout that shows calculator assumption and disclaimer bullet points under a
 * header with a close button. bind walks a fixed sequence of nineteen child IDs, looks each one up
 * under the given root, and stops at the first that is absent. It turns that ID into a resource
 * name for a NullPointerException. Only when every child is found does it build the binding, which
 * keeps the root, the close button and the thirteen bullet-point views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class CalculatorAssumptionBinding implements ViewBinding {
  /**
   * The root passed to bind, stored with its ConstraintLayout type so getRoot returns it without
   * another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonExplanationClose;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint1;

  /**
   * Sits between points 1 and 2 here, in the constructor and in bind, following the text order of
   * the IDs, where bullet_point_10 sorts before bullet_point_2. Anyone matching positional
   * arguments to fields must follow that same order.
   */
  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint10;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint2;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint3;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint4;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint5;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint6;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint7;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint8;

  @NonNull
  public final MaterialTextView tagCalculatorAssumptionBulletPoint9;

  @NonNull
  public final MaterialTextView tagCalculatorDisclaimerBulletPoint1;

  @NonNull
  public final MaterialTextView tagCalculatorDisclaimerBulletPoint2;

  @NonNull
  public final MaterialTextView tagCalculatorDisclaimerBulletPoint3;

  /**
   * Takes all nineteen views in bind's order but keeps only the close button and the bullet
   * points. The header, header background, both section titles and the disclaimer definition must
   * exist for bind to succeed, yet they are not exposed.
   */
  private CalculatorAssumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonExplanationClose,
      @NonNull MaterialTextView header,
      @NonNull View headerBackground,
      @NonNull MaterialTextView tagCalculatorAssumption,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint1,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint10,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint2,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint3,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint4,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint5,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint6,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint7,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint8,
      @NonNull MaterialTextView tagCalculatorAssumptionBulletPoint9,
      @NonNull MaterialTextView tagCalculatorDisclaimer,
      @NonNull MaterialTextView tagCalculatorDisclaimerBulletPoint1,
      @NonNull MaterialTextView tagCalculatorDisclaimerBulletPoint2,
      @NonNull MaterialTextView tagCalculatorDisclaimerBulletPoint3,
      @NonNull MaterialTextView tagCalculatorDisclaimerDefinition) {
    this.rootView = rootView;
    this.buttonExplanationClose = buttonExplanationClose;
    this.tagCalculatorAssumptionBulletPoint1 = tagCalculatorAssumptionBulletPoint1;
    this.tagCalculatorAssumptionBulletPoint10 = tagCalculatorAssumptionBulletPoint10;
    this.tagCalculatorAssumptionBulletPoint2 = tagCalculatorAssumptionBulletPoint2;
    this.tagCalculatorAssumptionBulletPoint3 = tagCalculatorAssumptionBulletPoint3;
    this.tagCalculatorAssumptionBulletPoint4 = tagCalculatorAssumptionBulletPoint4;
    this.tagCalculatorAssumptionBulletPoint5 = tagCalculatorAssumptionBulletPoint5;
    this.tagCalculatorAssumptionBulletPoint6 = tagCalculatorAssumptionBulletPoint6;
    this.tagCalculatorAssumptionBulletPoint7 = tagCalculatorAssumptionBulletPoint7;
    this.tagCalculatorAssumptionBulletPoint8 = tagCalculatorAssumptionBulletPoint8;
    this.tagCalculatorAssumptionBulletPoint9 = tagCalculatorAssumptionBulletPoint9;
    this.tagCalculatorDisclaimerBulletPoint1 = tagCalculatorDisclaimerBulletPoint1;
    this.tagCalculatorDisclaimerBulletPoint2 = tagCalculatorDisclaimerBulletPoint2;
    this.tagCalculatorDisclaimerBulletPoint3 = tagCalculatorDisclaimerBulletPoint3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that bind received.
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID. A root that is not a ConstraintLayout
   * fails instead with ClassCastException at the final cast, after all lookups have passed.
   */
  @NonNull
  public static CalculatorAssumptionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block: any break jumps past the return to the error path. Reaching the end of the
    // block therefore means every required view was found.
    missingId: {
      id = R.id.button_explanation_close;
      // findChildViewById searches the root's descendants for the ID. Its generic result is
      // assigned to the declared widget type, so a view of another class under this ID throws
      // ClassCastException at this assignment.
      AppCompatImageButton buttonExplanationClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonExplanationClose == null) {
        break missingId;
      }

      // The header and its background are checked even though no field keeps them, so removing
      // either from the layout makes bind throw.
      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption;
      MaterialTextView tagCalculatorAssumption = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumption == null) {
        break missingId;
      }

      // Example: if bullet_point_1 were absent, the first four checks pass and the fifth breaks.
      // id would still hold bullet_point_1's resource ID, and the exception message would end in
      // that resource's name.
      id = R.id.tag_calculator_assumption_bullet_point_1;
      MaterialTextView tagCalculatorAssumptionBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_10;
      MaterialTextView tagCalculatorAssumptionBulletPoint10 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint10 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_2;
      MaterialTextView tagCalculatorAssumptionBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_3;
      MaterialTextView tagCalculatorAssumptionBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint3 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_4;
      MaterialTextView tagCalculatorAssumptionBulletPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint4 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_5;
      MaterialTextView tagCalculatorAssumptionBulletPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint5 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_6;
      MaterialTextView tagCalculatorAssumptionBulletPoint6 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint6 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_7;
      MaterialTextView tagCalculatorAssumptionBulletPoint7 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint7 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_8;
      MaterialTextView tagCalculatorAssumptionBulletPoint8 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint8 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_9;
      MaterialTextView tagCalculatorAssumptionBulletPoint9 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint9 == null) {
        break missingId;
      }

      // The disclaimer title, like the definition further down, is looked up only to enforce its
      // presence.
      id = R.id.tag_calculator_disclaimer;
      MaterialTextView tagCalculatorDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimer == null) {
        break missingId;
      }

      id = R.id.tag_calculator_disclaimer_bullet_point_1;
      MaterialTextView tagCalculatorDisclaimerBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_disclaimer_bullet_point_2;
      MaterialTextView tagCalculatorDisclaimerBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_disclaimer_bullet_point_3;
      MaterialTextView tagCalculatorDisclaimerBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerBulletPoint3 == null) {
        break missingId;
      }

      // Last check; once it passes, control falls through to the return.
      id = R.id.tag_calculator_disclaimer_definition;
      MaterialTextView tagCalculatorDisclaimerDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerDefinition == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The arguments follow the
      // constructor's positional order exactly.
      return new CalculatorAssumptionBinding((ConstraintLayout) rootView, buttonExplanationClose,
          header, headerBackground, tagCalculatorAssumption, tagCalculatorAssumptionBulletPoint1,
          tagCalculatorAssumptionBulletPoint10, tagCalculatorAssumptionBulletPoint2,
          tagCalculatorAssumptionBulletPoint3, tagCalculatorAssumptionBulletPoint4,
          tagCalculatorAssumptionBulletPoint5, tagCalculatorAssumptionBulletPoint6,
          tagCalculatorAssumptionBulletPoint7, tagCalculatorAssumptionBulletPoint8,
          tagCalculatorAssumptionBulletPoint9, tagCalculatorDisclaimer,
          tagCalculatorDisclaimerBulletPoint1, tagCalculatorDisclaimerBulletPoint2,
          tagCalculatorDisclaimerBulletPoint3, tagCalculatorDisclaimerDefinition);
    }
    // Only reached through a break, so id is the first ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a runtime exception that callers need not declare. The message carries the
    // resource name so the missing view can be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
