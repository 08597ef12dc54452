/*
 * Binds the web content fragment layout. It gives callers a WebView, a SwipeRefreshLayout, a
 * content-loading progress bar, an error layout and a refresh button. inflate builds the view tree
 * without attaching it, optionally adds it to parent, and hands the root to bind. bind resolves
 * the five ids in order, throws on the first absent one, and otherwise stores all five views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary refreshButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final WebView webview;

  /**
   * Every view that bind resolves is kept, in the same order as the lookups.
   */
  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary refreshButton, @NonNull LinearLayout errorLayout,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the fragment's root rather than parent, which bind needs. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is refresh button, error layout, progress bar, swipe layout, then web view.
    // When several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.button_refresh_webview;
      ButtonPrimary refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.error_layout_webview;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_webview_content;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_layout_webview;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.webview_content;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, refreshButton, errorLayout,
          progressBar, swipeLayout, webview);
    }
    // The message joins the fixed prefix with the resource name. For example, a layout without
    // webview_content yields a message ending in id/webview_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
