/*
 * Binds the content_scroll layout, rooted at a ScrollView, and exposes its action button and
 * message text. bind resolves seven child ids in order within a labelled block and stops at the
 * first one missing, reporting it through a NullPointerException. inflate inflates the layout
 * unattached, optionally adds it to the parent, then binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Instances come only from bind or inflate, because the constructor is private; each final field
 * is set once per binding.
 */
public final class ContentScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView messageText;

  private ContentScrollBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView footerText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The lookup order is actionButton, contentLayout, iconImage, titleText, messageText,
   * footerText, bottomDivider; all seven must exist for a binding to be returned.
   */
  @NonNull
  public static ContentScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This id is looked up as a plain View, so any view type carrying bottomDivider passes
      // without a cast.
      id = R.id.bottomDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to ScrollView comes after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ContentScrollBinding((ScrollView) rootView, actionButton, contentLayout, iconImage,
          titleText, messageText, footerText, divider);
    }
    // Example: with actionButton present but contentLayout absent, id is R.id.contentLayout, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
