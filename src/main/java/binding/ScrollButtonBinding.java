/*
 * Binds a ScrollView-rooted layout, R.layout.scroll_button, to typed references for its button and
 * one text view; the layout is either freshly inflated or supplied by the caller. bind requires
 * four child IDs in order and throws a NullPointerException naming the first one absent. The title
 * and image are checked but not kept, so only the button and the view under R.id.scrollTextView
 * are stored.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

public final class ScrollButtonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Holds the view under R.id.scrollTextView, which the constructor receives as subtitleText, not
   * the title.
   */
  @NonNull
  public final MaterialTextView textView;

  private ScrollButtonBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView titleText, @NonNull ImageView iconImage,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.textView = subtitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.scroll_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollButton;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scrollTitle;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.scrollTextView;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ScrollView, and it runs only
      // after all four lookups have passed.
      return new ScrollButtonBinding((ScrollView) rootView, button, titleText, iconImage,
          subtitleText);
    }
    // id names the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
