/*
 * Binds panel_button_layout, rooted in a ConstraintLayout, to an image button, a title text and a
 * nested FiveButtonBinding for an included bar. inflate creates the tree unattached and passes it
 * to bind. bind looks up views in a fixed order and delegates the included subtree to
 * FiveButtonBinding.bind. A missing view here, or an exception from that nested bind, ends the
 * call, so no partially filled PanelButtonBinding is returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public final class PanelButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton button;

    /**
     * Holds the binding built for the included view, so the bar's own children are reached through
     * this object.
     */
    @NonNull
    public final FiveButtonBinding includedBar;

    @NonNull
    public final MaterialTextView title;

    private PanelButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton button,
            @NonNull FiveButtonBinding includedBar,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ScrollView scroll,
            @NonNull TextView unusedText,
            @NonNull MaterialTextView title) {

        this.rootView = rootView;
        this.button = button;
        this.includedBar = includedBar;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating against parent without attaching gives the view parent-specific layout params,
        // and returns the layout root rather than parent.
        final View view = inflater.inflate(R.layout.panel_button_layout, parent, false);

        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent)
            parent.addView(view);

        return PanelButtonBinding.bind(view);
    }

    @NonNull
    public static PanelButtonBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup in progress, so the exception below names the first
        // view that was absent.
        @IdRes int id = R.id.buttonId;
        final AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);

        if (button != null) {

            id = R.id.includedBarId;
            // Fetched as a plain View and handed whole to FiveButtonBinding.bind, which does its
            // own lookups inside that subtree.
            final View viewInclude = ViewBindings.findChildViewById(rootView, id);

            if (viewInclude != null) {

                // Runs before the remaining lookups here, so a problem in the included bar
                // surfaces before any later missing view. An exception from this call propagates
                // as is, not through the message built below.
                final FiveButtonBinding includedBar = FiveButtonBinding.bind(viewInclude);

                id = R.id.firstImageId;
                final ImageView firstImage = ViewBindings.findChildViewById(rootView, id);

                if (firstImage != null) {

                    id = R.id.secondImageId;
                    final ImageView secondImage = ViewBindings.findChildViewById(rootView, id);

                    if (secondImage != null) {

                        id = R.id.scrollId;
                        final ScrollView scroll = ViewBindings.findChildViewById(rootView, id);

                        if (scroll != null) {

                            id = R.id.unusedTextId;
                            final TextView unusedText = ViewBindings.findChildViewById(rootView, id);

                            if (unusedText != null) {

                                id = R.id.titleId;
                                final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);

                                // Only reached when all seven checks passed. The cast throws
                                // ClassCastException for a root that is not a ConstraintLayout.
                                if (title != null)
                                    return new PanelButtonBinding(
                                            (ConstraintLayout) rootView,
                                            button,
                                            includedBar,
                                            firstImage,
                                            secondImage,
                                            scroll,
                                            unusedText,
                                            title
                                    );
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a direct lookup returned null. id then names that view, turned into a
        // readable resource name.
        final String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
