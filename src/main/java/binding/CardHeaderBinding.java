/*
 * Inflates or binds the card header layout. Only the action button is kept; the header title, card
 * title and header icon must exist but are not stored. inflate creates the view without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind then looks up each required
 * view in order and throws on the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Three of the four views are accepted and dropped, so exposing one of them needs only a new
   * field and an assignment here.
   */
  private CardHeaderBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull TextView headerTitle, @NonNull TextView cardTitle, @NonNull ImageView headerIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the addView call below uses
    // it.
    View root = inflater.inflate(R.layout.card_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the reported id: the action button is checked first, so if it is
    // missing, nothing else is looked up.
    missingId: {
      id = R.id.header_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      return new CardHeaderBinding((CardView) rootView, actionButton, headerTitle, cardTitle,
          headerIcon);
    }
    // The message names the first missing view, for example header_title when the action button
    // was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
