/*
 * Inflates or binds the card options layout, checking five child views in order and throwing on
 * the first one missing. The title and note views are exposed under field names that differ from
 * their ids.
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
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes the two option buttons, the title as textHeader and the note as bodyText. The icon is
 * required but not stored. The card_icon
 * and card_title ids are the same ones CardActionsBinding checks.
 */
public final class CardOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final MaterialTextView bodyText;

  /** The second button under the name the decline screen gives its close action. */
  @NonNull
  public final MaterialButton closeButton;

  /**
   * cardIcon is accepted to match the lookup in bind, but it is not stored.
   */
  private CardOptionsBinding(@NonNull CardView rootView, @NonNull ImageView cardIcon,
      @NonNull TextView cardTitle, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialTextView optionsNote) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    // textHeader holds the view found under R.id.card_title.
    this.textHeader = cardTitle;
    this.bodyText = optionsNote;
    // closeButton and secondButton refer to the same view, so a click listener set through one
    // replaces a listener set through the other.
    this.closeButton = secondButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOptionsBinding bind(@NonNull View rootView) {
    int id;
    // card_icon is checked first, so when both the icon and the title are missing, the message
    // names card_icon.
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.first_option_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_option_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.options_note;
      MaterialTextView optionsNote = ViewBindings.findChildViewById(rootView, id);
      if (optionsNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a CardView.
      return new CardOptionsBinding((CardView) rootView, cardIcon, cardTitle, firstButton,
          secondButton, optionsNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
