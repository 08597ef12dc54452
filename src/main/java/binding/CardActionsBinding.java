/*
 * Inflates or binds the card actions card. bind requires five child views in a fixed order; the
 * binding keeps the three buttons, while the icon and title are checked and then discarded.
 * inflate never lets the inflater attach the view, adds it itself when asked, and then hands the
 * new view to bind.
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

public final class CardActionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * cardIcon and cardTitle are taken only so the parameter list lines up with bind's lookups;
   * neither is stored.
   */
  private CardActionsBinding(@NonNull CardView rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ImageView cardIcon,
      @NonNull TextView cardTitle, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while leaving the view detached, and it returns the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.card_actions_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, the break leaves id at that view's id, so the exception names the first
    // one absent. For example, a missing card_icon stops the search before card_title and
    // third_button are looked up.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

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

      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws.
      return new CardActionsBinding((CardView) rootView, firstButton, secondButton, cardIcon,
          cardTitle, thirdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
