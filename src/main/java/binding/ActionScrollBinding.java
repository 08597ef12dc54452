/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout, looked up once by
 * bind so callers skip repeated findViewById calls. bind checks ten child IDs in a fixed order,
 * stops at the first one it cannot find and throws with that ID's resource name. Only when all ten
 * are present does it build the object through the private constructor. Six of the found views are
 * kept as public fields, while the icon, the inner layout, the space, the caption and the second
 * divider are checked for presence but not stored.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

public final class ActionScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under R.id.actionButton; the field name differs from that layout ID.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under R.id.actionScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Found under R.id.actionDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Receives every view bind checked, in lookup order; arguments that are not assigned below only
   * had to exist for bind to succeed.
   */
  private ActionScrollBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull View divider, @NonNull Space space, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView caption, @NonNull MaterialTextView subtitleText,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.button = button;
    // contentLayout is the root itself, not the view under R.id.contentLayout. That view
    // arrives as layout and is dropped.
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that contentLayout holds, since both come from the view passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActionScrollBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to look up into id before searching, so after a break id
    // names the view that was missing.
    int id;
    // break jumps straight to the error code after this block, and the return inside is reached
    // only when every lookup succeeded.
    missingId: {
      id = R.id.actionButton;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A cast of the root itself, not a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.actionScrollView;
      ScrollView actionScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (actionScrollView == null) {
        break missingId;
      }

      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      return new ActionScrollBinding(((ConstraintLayout) rootView), button, iconImage, layout,
          contentLayout, actionScrollView, actionDivider, space, titleText, caption, subtitleText,
          divider2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind either gets a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
