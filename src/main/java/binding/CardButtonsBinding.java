/*
 * Binds the card_buttons_layout view tree, whose root is a CardView, to typed fields for three
 * MaterialButtons and three TextViews. inflate builds the tree from the layout and hands it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
 * The constructor is private and is only reached after every lookup succeeds, so every field of a
 * returned binding refers to a real view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.fd.accessplusecs.aqua.R;

public final class CardButtonsBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton errorActionFilledButton;

    @NonNull
    public final MaterialButton errorActionOutlinedButton;

    @NonNull
    public final MaterialButton errorActionTextButton;

    @NonNull
    public final TextView errorReason;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView mismatchedData;

    private CardButtonsBinding(
            @NonNull CardView rootView,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull ImageView unusedImage,
            @NonNull TextView thirdText) {

        this.rootView = rootView;
        // Field names differ from the lookup ids: errorActionFilledButton holds the view found
        // under firstButtonId, errorReason the one under cardButtonsFirstTextId, and
        // mismatchedData the one under cardButtonsThirdTextId.
        this.errorActionFilledButton = firstButton;
        this.errorActionOutlinedButton = secondButton;
        this.errorActionTextButton = thirdButton;
        this.errorReason = firstText;
        this.secondText = secondText;
        this.mismatchedData = thirdText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Passing parent with false lets the inflater build layout params for that parent without
        // attaching the view. The call then returns the layout's own root rather than the parent,
        // which is what bind needs.
        final View view = inflater.inflate(R.layout.card_buttons_layout, parent, false);

        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(view);

        return CardButtonsBinding.bind(view);
    }

    @NonNull
    public static CardButtonsBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup just attempted, so if a check fails, the code after
        // the nested blocks can name that exact view.
        @IdRes int id = R.id.firstButtonId;
        final MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);

        // Each successful lookup guards the next one, so the checks stop at the first missing view
        // and later ids are never queried. For example, if secondButtonId is absent, control falls
        // out of the nesting with id still equal to secondButtonId.
        if (firstButton != null) {

            id = R.id.secondButtonId;
            final MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);

            if (secondButton != null) {

                id = R.id.thirdButtonId;
                final MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);

                if (thirdButton != null) {

                    id = R.id.cardButtonsFirstTextId;
                    final TextView firstText = ViewBindings.findChildViewById(rootView, id);

                    if (firstText != null) {

                        id = R.id.secondTextId;
                        final TextView secondText = ViewBindings.findChildViewById(rootView, id);

                        if (secondText != null) {

                            id = R.id.unusedImageId;
                            final ImageView unusedImage = ViewBindings.findChildViewById(rootView, id);

                            if (unusedImage != null) {

                                id = R.id.cardButtonsThirdTextId;
                                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);

                                // Only reached when all seven lookups succeeded. The cast throws
                                // ClassCastException if the root passed to bind is not a CardView.
                                if (thirdText != null)
                                    return new CardButtonsBinding(
                                            (CardView) rootView,
                                            firstButton,
                                            secondButton,
                                            thirdButton,
                                            firstText,
                                            secondText,
                                            unusedImage,
                                            thirdText
                                    );
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for a readable message.
        final String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
