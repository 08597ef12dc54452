/*
 * Binds the web dialog layout to typed fields. inflate creates the tree and calls bind, which
 * finds the toolbar, its title, the close button, the web view and the loading layout in that
 * order. It constructs an instance only when all five are present. The loading layout's view is
 * passed to LoadingSpinnerBinding.bind as the last step, and any missing id throws a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.LoadingSpinnerBinding;
import com.fd.accessplusecs.aqua.R;

/**
 * View binding of web_dialog: the full-screen toolbar with its title, the close button, the web
 * view and the loading layout shown while a page loads.
 */
public final class WebDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WebView webView;

  /**
   * Stored as a binding, built from the view found under the loadingLayout id.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingLayout;

  private WebDialogBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ImageView closeButton, @NonNull WebView webView,
      @NonNull LoadingSpinnerBinding loadingLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.closeButton = closeButton;
    this.webView = webView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still sets layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view; a missing web view, for example, leaves
    // id at R.id.webView for the message below.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the nested binding is made only after all five
      // lookups pass.
      return new WebDialogBinding((LinearLayout) rootView, toolbar, toolbarTitle, closeButton,
          webView, LoadingSpinnerBinding.bind(loadingLayout));
    }
    // Resolves the id to its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
