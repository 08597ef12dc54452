package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * This class is a helper class for binding the UI elements of a single text message in an Android application.
 * It implements the binding interface which provides a standard way of binding the UI elements to the corresponding code.
 */
public final class ItemSingleTextBinding implements ViewBinding {
  // The rootView field is the top-level View that contains the UI elements of the text message.
  @NonNull
  private final LinearLayout rootView;

  // The messageText field is the TextView that displays the text message to the user.
  @NonNull
  public final TextView messageText;

  // The constructor takes in the rootView and messageText elements and assigns them to their respective fields.
  private ItemSingleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    // Both fields are final and non-null once bind succeeds; the binding never looks the view up
    // again.
    this.messageText = messageText;
  }

  /**
   *  Returns the root view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  /**
   * The bind method is used to bind the UI elements of a layout to an instance of ItemSingleTextBinding
   * class. It checks for the presence of the message text view in the given rootView and if
   * found, then creates and returns an instance of the ItemSingleTextBinding class with the
   * corresponding elements.
   *
   * @param rootView The top-level view to bind the UI elements to.
   * @return An instance of ItemSingleTextBinding with the bound UI elements.
   * @throws NullPointerException If the message text view is not found in the given view.
   */
  @NonNull
  public static ItemSingleTextBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path. With a single required view, no labelled block is needed
    // to track the current ID.
    int missingId;

    // Try binding the message text view
    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.singleMessageText);
    // The cast above runs before this check. A missing view yields null and lands here, but a view
    // of another class under this ID throws ClassCastException instead.
    if (messageText == null) {
      // If the element is not found, get its ID and throw a NullPointerException
      missingId = R.id.singleMessageText;
      // The resource name, not the integer ID, goes into the message so the absent view can be
      // identified in the layout.
      String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    // Create and return an instance of ItemSingleTextBinding with the bound UI elements
    return new ItemSingleTextBinding((LinearLayout) rootView, messageText);
  }

  /**
   *
   * The method is used to inflate a view from a layout resource and can bind it to a ViewGroup object
   * if needed. The method takes three parameters: inflater, which is an instance of LayoutInflater
   * object, parent which is a nullable ViewGroup object, and attachToParent which is a boolean value
   * indicating if the inflated view should be added to the parent ViewGroup.
   *
   * The method calls the inflate function of inflater object by passing the layout resource id, parent,
   * and false as arguments, this function returns a View object, which is the root view of the inflated
   * layout.
   *
   * If attachToParent is true, then the method adds the returned view to the parent view.
   *
   * Finally, the method calls the bind function on the inflated root view, this function returns a
   * new instance of ItemSingleTextBinding class which is the binding class for this layout.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view
   * @param parent   The parent view to attach the inflated view to
   * @param attachToParent Whether or not to attach the inflated view to the parent view
   * @return An instance of ItemSingleTextBinding created by binding the inflated view
   */
  @NonNull
  public static  ItemSingleTextBinding inflate(@NonNull  LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout from the resource
    View root = inflater.inflate(R.layout.item_single_text, parent, false);
    // If requested, attach the inflated view to the parent
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Inflating unattached above keeps root
      // as the inflated LinearLayout, which bind casts; a different top element throws
      // ClassCastException there.
      parent.addView(root);
    }
    // Return a new instance of ItemSingleTextBinding created from the inflated view
    return bind(root);
  }
}
