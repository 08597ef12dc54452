/*
 * Binds the welcome layout, which must contain textview_welcome_desc and textview_welcome_title:
 * inflate creates the layout, then bind looks both views up and builds the binding around the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class FragmentWelcomeWelcomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  private FragmentWelcomeWelcomeBinding(ConstraintLayout rootView,
      TextView descText, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWelcomeWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_welcome_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The description view is looked up first, so when both ids are absent the exception names
   * textview_welcome_desc.
   */
  public static FragmentWelcomeWelcomeBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.textview_welcome_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.textview_welcome_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after both text views were found.
      return new FragmentWelcomeWelcomeBinding((ConstraintLayout) rootView, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
