/*
 * Binds the dialog_error_card_not_in_wallet layout, rooted at a CardView, and exposes an
 * AddToGooglePayButtonWhite, a dismiss button and the error title. inflate builds the layout and
 * passes the root to bind. bind requires six children, looked up in order, and throws naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

import uk.co.alviro.creditcard.gpay.ui.AddToGooglePayButtonWhite;

public final class DialogErrorCardNotInWalletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AddToGooglePayButtonWhite addToGpayButton;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final TextView errorTitle;

  private DialogErrorCardNotInWalletBinding(@NonNull CardView rootView,
      @NonNull AddToGooglePayButtonWhite addToGpayButton, @NonNull MaterialButton dismissButton,
      @NonNull TextView errorTitle, @NonNull ImageView iconGpay, @NonNull TextView para1,
      @NonNull TextView para2) {
    this.rootView = rootView;
    this.addToGpayButton = addToGpayButton;
    this.dismissButton = dismissButton;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorCardNotInWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_error_card_not_in_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorCardNotInWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing its result, so a break leaves id at the view that failed.
    missingId: {
      id = R.id.add_to_gpay_button;
      AddToGooglePayButtonWhite addToGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // icon_gpay, para_1 and para_2 are required just like the others. Removing any of them from
      // the layout makes bind throw, even though no field exposes them.
      id = R.id.icon_gpay;
      ImageView iconGpay = ViewBindings.findChildViewById(rootView, id);
      if (iconGpay == null) {
        break missingId;
      }

      id = R.id.para_1;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.para_2;
      TextView para2 = ViewBindings.findChildViewById(rootView, id);
      if (para2 == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The CardView cast fails with
      // ClassCastException if the root is some other type.
      return new DialogErrorCardNotInWalletBinding((CardView) rootView, addToGpayButton,
          dismissButton, errorTitle, iconGpay, para1, para2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception thrown is a NullPointerException, so a caller catching some other exception
    // type will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
