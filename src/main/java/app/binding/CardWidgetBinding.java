/*
 * Binds the card_widget layout to typed fields so callers can reach its views without repeated
 * lookups. inflate builds the layout without attaching it, adds it to the parent when asked, then
 * passes the root to bind. bind looks up eight child views by ID in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first missing ID. The root itself must be a CardView because bind casts it, and getRoot returns
 * that same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class CardWidgetBinding implements ViewBinding {
    /**
     * Holds the ImageView found under R.id.cardAmount.
     */
    public final ImageView iconImage;
    private final CardView rootView;
    public final CardView cardView;
    /**
     * Holds the TextView found under R.id.cardMerchant, not the one under R.id.cardTitle.
     */
    public final TextView titleText;
    /**
     * Holds the TextView found under R.id.cardSubtitle.
     */
    public final TextView amountText;
    /**
     * Holds the TextView found under R.id.cardTitle.
     */
    public final TextView descriptionText;
    /**
     * Holds the Group found under R.id.cardTitleGroup.
     */
    public final Group contentGroup;

    /**
     * Private, so instances come only from bind. The parameters are stored under different field
     * names, so each field's source ID is noted on the field itself.
     */
    private CardWidgetBinding(CardView rootView, Barrier barrier,
                              CardView cardBackground, ConstraintLayout cardContent,
                              TextView title, View topView, TextView subtitle,
                              TextView merchant, Group titleGroup, ImageView amount) {
        this.rootView = rootView;
        this.cardView = cardBackground;
        this.descriptionText = title;
        this.amountText = subtitle;
        this.titleText = merchant;
        this.contentGroup = titleGroup;
        this.iconImage = amount;
    }

    public static CardWidgetBinding bind(View view) {
        // i holds the ID of the lookup in progress, so when the chain falls out, the throw below
        // names the view that failed. For example, if cardSubtitle is absent, i was last set to
        // R.id.cardSubtitle and the message names that resource.
        int i = R.id.cardBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            // The root is cast only after the barrier is found, so a root that is not a CardView
            // fails with ClassCastException instead of the missing-view message.
            CardView cardView = (CardView) view;
            i = R.id.cardContent;
            ConstraintLayout cardContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (cardContent != null) {
                i = R.id.cardTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                if (title != null) {
                    i = R.id.cardTopView;
                    View topView = ViewBindings.findChildViewById(view, i);
                    if (topView != null) {
                        i = R.id.cardSubtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (subtitle != null) {
                            i = R.id.cardMerchant;
                            TextView merchant = (TextView) ViewBindings.findChildViewById(view, i);
                            if (merchant != null) {
                                i = R.id.cardTitleGroup;
                                Group titleGroup = (Group) ViewBindings.findChildViewById(view, i);
                                if (titleGroup != null) {
                                    i = R.id.cardAmount;
                                    ImageView amount = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (amount != null) {
                                        // barrier, cardContent and topView must be present but are
                                        // not kept. The root is passed twice, so rootView and
                                        // cardView are the same object.
                                        return new CardWidgetBinding(cardView, barrier, cardView, cardContent, title, topView, subtitle, merchant, titleGroup, amount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root while still taking
        // layout parameters from viewGroup. Attaching is done by hand below so that bind receives
        // that root. If attachToParent is true, viewGroup must not be null, since addView is
        // called on it.
        View root = layoutInflater.inflate(R.layout.card_widget, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        // Same object as cardView, because bind passes the root for both.
        return this.rootView;
    }
}
