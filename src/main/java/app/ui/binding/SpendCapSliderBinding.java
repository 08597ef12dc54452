/*
 * Gives typed access to the views of the spend_cap_component_spending_cap_slider layout, rooted in
 * a ConstraintLayout. inflate creates the tree and passes its root to bind. bind requires nine
 * children, each found by resource ID in a fixed order, and keeps five of them: both cap buttons,
 * their container, the seek arc and the value editor. A missing child makes bind throw a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.EditTextWithListeners;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.OrionSeekArc;

public final class SpendCapSliderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton maxCapButton;

    @NonNull
    public final MaterialButton minCapButton;

    @NonNull
    public final LinearLayout spendCapButtons;

    @NonNull
    public final OrionSeekArc spendingCapSeekArc;

    /**
     * Read and written through the EditTextWithListeners type, so callers get that class's own
     * methods, not just those of a plain text view.
     */
    @NonNull
    public final EditTextWithListeners spendingCapSeekValue;

    /**
     * The amount label, amount layout, amount line and set-cap label are required by bind but not
     * stored, so they cannot be reached through this binding.
     */
    private SpendCapSliderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountLabelMaxWidth, @NonNull LinearLayout amountLayout,
            @NonNull View amountLine, @NonNull MaterialButton maxCapButton,
            @NonNull MaterialButton minCapButton, @NonNull TextView setCapLabel,
            @NonNull LinearLayout spendCapButtons, @NonNull OrionSeekArc spendingCapSeekArc,
            @NonNull EditTextWithListeners spendingCapSeekValue) {
        this.rootView = rootView;
        this.maxCapButton = maxCapButton;
        this.minCapButton = minCapButton;
        this.spendCapButtons = spendCapButtons;
        this.spendingCapSeekArc = spendingCapSeekArc;
        this.spendingCapSeekValue = spendingCapSeekValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpendCapSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ConstraintLayout root for bind, while
        // still taking layout params from parent if one is given.
        View root = inflater.inflate(R.layout.spend_cap_component_spending_cap_slider, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpendCapSliderBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Each lookup assigns id before searching. A null result breaks out of this block to the
        // throw, so for example a missing amount_line is reported by that ID, and max_cap_button
        // and later lookups are never attempted.
        missingId: {
            id = R.id.amount_label_max_width;
            TextView amountLabelMaxWidth = ViewBindings.findChildViewById(rootView, id);
            if (amountLabelMaxWidth == null) {
                break missingId;
            }

            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.amount_line;
            View amountLine = ViewBindings.findChildViewById(rootView, id);
            if (amountLine == null) {
                break missingId;
            }

            id = R.id.max_cap_button;
            MaterialButton maxCapButton = ViewBindings.findChildViewById(rootView, id);
            if (maxCapButton == null) {
                break missingId;
            }

            id = R.id.min_cap_button;
            MaterialButton minCapButton = ViewBindings.findChildViewById(rootView, id);
            if (minCapButton == null) {
                break missingId;
            }

            id = R.id.set_cap_label;
            TextView setCapLabel = ViewBindings.findChildViewById(rootView, id);
            if (setCapLabel == null) {
                break missingId;
            }

            id = R.id.spend_cap_buttons;
            LinearLayout spendCapButtons = ViewBindings.findChildViewById(rootView, id);
            if (spendCapButtons == null) {
                break missingId;
            }

            id = R.id.spending_cap_seek_arc;
            OrionSeekArc spendingCapSeekArc = ViewBindings.findChildViewById(rootView, id);
            if (spendingCapSeekArc == null) {
                break missingId;
            }

            id = R.id.spending_cap_seek_value;
            EditTextWithListeners spendingCapSeekValue = ViewBindings.findChildViewById(rootView, id);
            if (spendingCapSeekValue == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast runs only after all nine lookups
            // pass.
            return new SpendCapSliderBinding((ConstraintLayout) rootView, amountLabelMaxWidth,
                    amountLayout, amountLine, maxCapButton, minCapButton, setCapLabel,
                    spendCapButtons, spendingCapSeekArc, spendingCapSeekValue);
        }
        // getResourceName maps the failing int ID back to its package:type/entry name, which
        // becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
