/*
 * Binds a layout that has already been inflated: there is no inflate method, so callers pass its
 * root to bind. bind checks six child ids, covering two buttons, their container, an image and two
 * text views. It then exposes both buttons, plus the root a second time under the name
 * rootContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

public final class TransunionPartnerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton continueButton;

  public final MaterialButton notRightNowButton;

  /**
   * This is the same object as rootView, held in a separate public field of the same type.
   */
  public final ConstraintLayout rootContainer;

  private TransunionPartnerBinding(ConstraintLayout rootView,
      MaterialButton continueButton, MaterialButton notRightNowButton,
      ConstraintLayout buttonsContainer, ImageView imageTransunion,
      TextView textviewPartneredWithTransunion,
      TextView textviewYourCreditBuildingTool,
      ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.notRightNowButton = notRightNowButton;
    this.rootContainer = rootContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass a root that is a ConstraintLayout; a root of any other class fails at the
   * casts after the child checks.
   */
  public static TransunionPartnerBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_continue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.button_not_right_now;
      MaterialButton notRightNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notRightNowButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      // buttons_container must be a ConstraintLayout; a view of another class with this id fails
      // here with a class cast error.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.image_transunion;
      ImageView imageTransunion = ViewBindings.findChildViewById(rootView, id);
      if (imageTransunion == null) {
        break missingId;
      }

      id = R.id.textview_partnered_with_transunion;
      TextView textviewPartneredWithTransunion = ViewBindings.findChildViewById(rootView, id);
      if (textviewPartneredWithTransunion == null) {
        break missingId;
      }

      id = R.id.textview_your_credit_building_tool;
      TextView textviewYourCreditBuildingTool = ViewBindings.findChildViewById(rootView, id);
      if (textviewYourCreditBuildingTool == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken from the
      // argument rather than looked up by id.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // rootView and rootContainer receive the same cast root.
      return new TransunionPartnerBinding((ConstraintLayout) rootView, continueButton,
          notRightNowButton, buttonsContainer, imageTransunion, textviewPartneredWithTransunion,
          textviewYourCreditBuildingTool, rootContainer);
    }
    // Worked example: if both buttons exist but buttons_container does not, id still holds
    // R.id.buttons_container here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
