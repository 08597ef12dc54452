/*
 * Gives typed access to the small card layout: a LinearLayout root with a background image, an ice
 * image and a card number text. bind looks up the three children in order and throws a
 * NullPointerException naming the first one missing, so any instance holds all three. inflate
 * inflates the layout, optionally attaches it, and then calls bind.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * Binding class for layout_my_card_mini.xml
 */
public final class MiniCardBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cardBackground;

    @NonNull
    public final ImageView cardIce;

    @NonNull
    public final TextView cardNumber;

    private MiniCardBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView cardBackground,
                           @NonNull ImageView cardIce,
                           @NonNull TextView cardNumber) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.cardIce = cardIce;
        this.cardNumber = cardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Three nested lookups. If the background is found but the ice image is not, id is
     * R.id.my_card_mini_ice when the exception is built. The root is cast to LinearLayout only
     * after all three lookups succeed.
     */
    @NonNull
    public static MiniCardBinding bind(@NonNull View rootView) {
        int id = R.id.my_card_mini_background;
        ImageView cardBackground = ViewBindings.findChildViewById(rootView, R.id.my_card_mini_background);
        if (cardBackground != null) {
            id = R.id.my_card_mini_ice;
            ImageView cardIce = ViewBindings.findChildViewById(rootView, R.id.my_card_mini_ice);
            if (cardIce != null) {
                id = R.id.my_card_mini_number;
                TextView cardNumber = ViewBindings.findChildViewById(rootView, R.id.my_card_mini_number);
                if (cardNumber != null) {
                    return new MiniCardBinding((LinearLayout) rootView, cardBackground, cardIce, cardNumber);
                }
            }
        }
        // Converts the recorded id to its resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static MiniCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attach stays false here so the returned view is the layout root that bind casts; parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.layout_my_card_mini, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
