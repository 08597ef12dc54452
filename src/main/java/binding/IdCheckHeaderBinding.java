/*
 * Binds a header layout rooted at a ConstraintLayout, locating a back button, a title, an
 * IDCheckTracker and a logo image by id in that order. Each found view is stored once, but the
 * back button and the title are each published under two field names that point to the same
 * object. bind throws a NullPointerException naming the first id it cannot find, and it is the
 * only way to get an instance.
 */
package binding;

import android.view.View;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;

public final class IdCheckHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Same object as headerTitle, found under R.id.headerTitle.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final IDCheckTracker idCheckTracker;

  /** The title under its view id, headerTitle. */
  @NonNull
  public final MaterialTextView headerTitle;

  /**
   * Same object as backButton; the constructor assigns both from one parameter, so either name can
   * be used.
   */
  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final ImageView headerLogo;

  private IdCheckHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull MaterialTextView titleText,
      @NonNull IDCheckTracker idCheckTracker, @NonNull ImageView headerLogo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.idCheckTracker = idCheckTracker;
    this.headerTitle = titleText;
    this.buttonBack = backButton;
    this.headerLogo = headerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdCheckHeaderBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the id of the failed lookup survives a break and can
    // be named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idCheckTracker;
      IDCheckTracker idCheckTracker = (IDCheckTracker) ViewBindings.findChildViewById(rootView, id);
      if (idCheckTracker == null) {
        break missingId;
      }

      id = R.id.headerLogo;
      ImageView headerLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IdCheckHeaderBinding((ConstraintLayout) rootView, backButton, titleText,
          idCheckTracker, headerLogo);
    }
    // Example: if backButton and headerTitle resolve but idCheckTracker does not, id is
    // R.id.idCheckTracker and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
