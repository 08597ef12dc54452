/*
 * Holds typed references to the views of a layout whose root is a ScrollView, produced by bind
 * after it confirms that eight child IDs are present, checked in a fixed order. The first absent
 * ID ends the search and is reported by resource name in a NullPointerException. Only the root
 * (stored twice, as rootView and scrollView), the button and one text view are kept as fields. The
 * other views found are passed to the constructor and dropped.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

public final class ContentScrollBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton button;

  /**
   * Found under R.id.contentLabel; no ID named textView is looked up.
   */
  @NonNull
  public final MaterialTextView textView;

  private ContentScrollBinding2(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView textView, @NonNull ImageView contentImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentLayout1,
      @NonNull ScrollView scrollView, @NonNull TextView contentTitle,
      @NonNull TextView contentSubtitle, @NonNull ConstraintLayout scrollView1) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentLabel;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentInnerLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout1;
      ConstraintLayout contentLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      // The root doubles as the scrollView argument; a root that is not a ScrollView throws
      // ClassCastException here, before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.contentTitle;
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentSubtitle;
      TextView contentSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitle == null) {
        break missingId;
      }

      id = R.id.contentLayout2;
      // The ConstraintLayout under R.id.contentLayout2 goes into the scrollView1 parameter; it is
      // checked but not stored.
      ConstraintLayout scrollView1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new ContentScrollBinding2((ScrollView) rootView, button, textView, contentImage,
          contentLayout, contentLayout1, scrollView, contentTitle, contentSubtitle, scrollView1);
    }
    // id still holds the last ID tried, which is the missing one, because every lookup writes id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
