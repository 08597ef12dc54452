/*
 * Binds an already inflated view tree, whose root is a ScrollView, to the views of a card-added
 * confirmation screen. There is no inflate method, so the caller supplies the root. bind requires
 * six child ids, throws a NullPointerException naming the first one missing, and keeps only the
 * done button and body text as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * View binding for the screen confirming that a card was added to Google Pay.
 */
public final class GpayAddedBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonPrimary btnDone;

  @NonNull
  public final TextView tagAddedCardBody;

  /**
   * Called only from bind with views in lookup order. The three images and the header must be
   * present but are not stored.
   */
  private GpayAddedBinding2(@NonNull ScrollView rootView, @NonNull ButtonPrimary btnDone,
      @NonNull ImageView iconContactless, @NonNull ImageView iconGpayTwo,
      @NonNull ImageView imageLogo, @NonNull TextView tagAddedCardBody,
      @NonNull TextView tagAddedCardHeader) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tagAddedCardBody = tagAddedCardBody;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GpayAddedBinding2 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view.
    missingId: {
      id = R.id.btn_added_to_gpay_done;
      ButtonPrimary btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.icon_contactless;
      ImageView iconContactless = ViewBindings.findChildViewById(rootView, id);
      if (iconContactless == null) {
        break missingId;
      }

      id = R.id.icon_gpay_two;
      ImageView iconGpayTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconGpayTwo == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.tag_added_card_body;
      TextView tagAddedCardBody = ViewBindings.findChildViewById(rootView, id);
      if (tagAddedCardBody == null) {
        break missingId;
      }

      id = R.id.tag_added_card_header;
      TextView tagAddedCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagAddedCardHeader == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all six lookups succeed, so a wrong root type fails
      // with ClassCastException rather than the missing-id message.
      return new GpayAddedBinding2((ScrollView) rootView, btnDone, iconContactless, iconGpayTwo,
          imageLogo, tagAddedCardBody, tagAddedCardHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
