/*
 * Binds the card_text_layout tree, rooted in a CardView, to typed fields, keeping firstText and
 * thirdText. inflate creates the tree without attaching it and passes it to bind. bind looks up
 * firstTextId, secondTextId and thirdTextId in that order and throws on the first one that is
 * absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class CardTextBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView thirdText;

    private CardTextBinding(
            @NonNull CardView rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText) {

        this.rootView = rootView;
        this.firstText = firstText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating against parent without attaching yields correct layout params, and the
        // returned view is the layout root itself. A true attachToParent then needs a non-null
        // parent for addView.
        final View view = inflater.inflate(R.layout.card_text_layout, parent, false);

        if (attachToParent)
            parent.addView(view);

        return CardTextBinding.bind(view);
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {

        // id tracks the current lookup. If thirdTextId is the one missing, id equals thirdTextId
        // when the nesting is left, and that name goes into the exception.
        @IdRes int id = R.id.firstTextId;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);

        if (firstText != null) {

            id = R.id.secondTextId;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);

            if (secondText != null) {

                id = R.id.thirdTextId;
                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);

                if (thirdText != null)
                    return new CardTextBinding(
                            (CardView) rootView,
                            firstText,
                            secondText,
                            thirdText
                    );
            }
        }

        // Reached only after a null lookup. The cast above would instead fail with
        // ClassCastException for a non-CardView root.
        final String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
