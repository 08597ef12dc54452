/*
 * Gives typed access to the views of the web view bottom sheet layout, whose root is a
 * FrameLayout. inflate builds the layout unattached, adds it to the parent only on request, and
 * passes its root to bind. bind checks four children in order and throws naming the first missing
 * one. The content layout, title text and close button are kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWebViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final ImageView closeButton;

  private BottomSheetWebViewBinding(FrameLayout rootView,
      FrameLayout containerWebView, ConstraintLayout contentLayout,
      TextView titleTextView, ImageView wevViewBottomSheetCloseButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleTextView;
    this.closeButton = wevViewBottomSheetCloseButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the sheet's FrameLayout and not the parent.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetWebViewBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // A null from any lookup jumps to the throw with id naming that view. containerWebView is
    // checked first, so it is the one reported even when later views are also absent.
    missingId: {
      id = R.id.containerWebView;
      FrameLayout containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wevViewBottomSheetCloseButton;
      ImageView wevViewBottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (wevViewBottomSheetCloseButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new BottomSheetWebViewBinding((FrameLayout) rootView, containerWebView, contentLayout,
          titleTextView, wevViewBottomSheetCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
