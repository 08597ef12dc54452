/*
 * Binds scroll_details_layout, whose root is a ScrollView, to a nested ScreenBinding for an
 * included panel, a content ConstraintLayout and a title TextView. inflate builds the tree
 * unattached and passes it to bind. bind first binds the included panel through
 * ScreenBinding.bind, then checks seven further ids in a fixed order and throws on the first one
 * that is absent. Because the constructor is private and only reached after every check, each
 * field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class ScrollDetailsBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * Holds the separate binding made for the included panel; that panel's children are reached
     * through this object.
     */
    @NonNull
    public final ScreenBinding includedPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    private ScrollDetailsBinding(
            @NonNull ScrollView rootView,
            @NonNull ScreenBinding includedPanel,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView image,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView titleText,
            @NonNull TextView thirdText,
            @NonNull View divider) {

        this.rootView = rootView;
        this.includedPanel = includedPanel;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating with parent but without attaching gives correct layout params, and returns the
        // layout root itself for bind.
        final View view = inflater.inflate(R.layout.scroll_details_layout, parent, false);

        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent)
            parent.addView(view);

        return ScrollDetailsBinding.bind(view);
    }

    @NonNull
    public static ScrollDetailsBinding bind(@NonNull View rootView) {

        // id records the lookup in progress. If detailsThirdTextId is missing, for example, id
        // equals it when control leaves the nesting.
        @IdRes int id = R.id.includedPanelId;
        final View viewPanel = ViewBindings.findChildViewById(rootView, id);

        if (viewPanel != null) {

            // Happens before the seven remaining lookups, so an exception from the panel's own
            // bind propagates ahead of any missing view found later in this method.
            final ScreenBinding includedPanel = ScreenBinding.bind(viewPanel);

            id = R.id.contentLayoutId;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

            if (contentLayout != null) {

                id = R.id.imageId;
                final ImageView image = ViewBindings.findChildViewById(rootView, id);

                if (image != null) {

                    id = R.id.detailsFirstTextId;
                    final TextView firstText = ViewBindings.findChildViewById(rootView, id);

                    if (firstText != null) {

                        id = R.id.detailsSecondTextId;
                        final TextView secondText = ViewBindings.findChildViewById(rootView, id);

                        if (secondText != null) {

                            id = R.id.titleTextId;
                            final TextView titleText = ViewBindings.findChildViewById(rootView, id);

                            if (titleText != null) {

                                id = R.id.detailsThirdTextId;
                                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);

                                if (thirdText != null) {

                                    id = R.id.dividerId;
                                    // The divider is looked up as a plain View, so any view type
                                    // carrying this id satisfies the check.
                                    final View divider = ViewBindings.findChildViewById(rootView, id);

                                    // Only reached after all eight lookups succeed. Casting the
                                    // root throws ClassCastException if bind received a view that
                                    // is not a ScrollView.
                                    if (divider != null)
                                        return new ScrollDetailsBinding(
                                                (ScrollView) rootView,
                                                includedPanel,
                                                contentLayout,
                                                image,
                                                firstText,
                                                secondText,
                                                titleText,
                                                thirdText,
                                                divider
                                        );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a direct lookup returned null. getResourceName converts id into the
        // full resource name used in the message.
        final String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
