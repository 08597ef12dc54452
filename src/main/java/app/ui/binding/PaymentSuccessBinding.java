/*
 * Gives typed access to the views of the payment success screen. inflate builds the layout without
 * attaching it, adds it to the parent only on request, then calls bind. bind requires fifteen
 * children, found by id in a fixed order, and throws naming the first one absent. Only the done
 * button and the info, title, date value and reference value texts are kept as fields. The logo,
 * warning icon, separators, titles and method value are checked but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * Instances come only from bind, so each public field refers to a view found under the same root.
 */
public final class PaymentSuccessBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after every child lookup has succeeded.
     */
    private final ConstraintLayout rootView;

    public final ButtonPrimary doneButton;

    public final TextView infoText;

    public final TextView titleText;

    public final TextView dateValueText;

    public final TextView referenceValueText;

    /**
     * Takes the root plus fifteen children in the order bind passes them and stores five. Code
     * that needs any other view, such as methodValue, has to look it up on the root itself.
     */
    private PaymentSuccessBinding(ConstraintLayout rootView,
            ImageView brandLogo,
            ButtonPrimary doneButton,
            TextView infoText,
            View separator,
            TextView titleText,
            AppCompatImageView warningIcon,
            TextView dateTitle,
            TextView dateValueText,
            TextView methodTitle,
            TextView methodValue,
            TextView referenceTitle,
            TextView referenceValueText,
            View sep1,
            View sep2,
            View sep3) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.infoText = infoText;
        this.titleText = titleText;
        this.dateValueText = dateValueText;
        this.referenceValueText = referenceValueText;
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the new view itself, which bind
     * needs, while root still supplies layout params. When attachToRoot is true the view is added
     * afterwards, so root must then be non-null.
     */
    public static PaymentSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_fp_payment_success, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Sets id before each lookup and nests each check inside the previous one, so the first
     * missing view ends the search with id naming it. For example, if fp_rs_method_value is
     * absent, the eight views before it were found, id holds fp_rs_method_value, and that resource
     * name appears in the exception. Lookups search the descendants of view, not view itself.
     */
    public static PaymentSuccessBinding bind(View view) {
        int id = R.id.fp_res_success_brand_logo;
        ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.fp_res_success_brand_logo);
        if (brandLogo != null) {
            id = R.id.fp_res_success_done_button;
            ButtonPrimary doneButton = (ButtonPrimary) ViewBindings.findChildViewById(view, R.id.fp_res_success_done_button);
            if (doneButton != null) {
                id = R.id.fp_res_success_info;
                TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.fp_res_success_info);
                if (infoText != null) {
                    id = R.id.fp_res_success_separator;
                    // Decorative views such as this separator are still required, so deleting one
                    // from the layout makes bind throw.
                    View separator = ViewBindings.findChildViewById(view, R.id.fp_res_success_separator);
                    if (separator != null) {
                        id = R.id.fp_res_success_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.fp_res_success_title);
                        if (titleText != null) {
                            id = R.id.fp_res_success_warning_icon;
                            AppCompatImageView warningIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fp_res_success_warning_icon);
                            if (warningIcon != null) {
                                id = R.id.fp_rs_date_title;
                                TextView dateTitle = (TextView) ViewBindings.findChildViewById(view, R.id.fp_rs_date_title);
                                if (dateTitle != null) {
                                    id = R.id.fp_rs_date_value;
                                    TextView dateValueText = (TextView) ViewBindings.findChildViewById(view, R.id.fp_rs_date_value);
                                    if (dateValueText != null) {
                                        id = R.id.fp_rs_method_title;
                                        TextView methodTitle = (TextView) ViewBindings.findChildViewById(view, R.id.fp_rs_method_title);
                                        if (methodTitle != null) {
                                            id = R.id.fp_rs_method_value;
                                            TextView methodValue = (TextView) ViewBindings.findChildViewById(view, R.id.fp_rs_method_value);
                                            if (methodValue != null) {
                                                id = R.id.fp_rs_reference_title;
                                                TextView referenceTitle = (TextView) ViewBindings.findChildViewById(view, R.id.fp_rs_reference_title);
                                                if (referenceTitle != null) {
                                                    id = R.id.fp_rs_reference_value;
                                                    TextView referenceValueText = (TextView) ViewBindings.findChildViewById(view, R.id.fp_rs_reference_value);
                                                    if (referenceValueText != null) {
                                                        id = R.id.fp_rs_sep_1;
                                                        View sep1 = ViewBindings.findChildViewById(view, R.id.fp_rs_sep_1);
                                                        if (sep1 != null) {
                                                            id = R.id.fp_rs_sep_2;
                                                            View sep2 = ViewBindings.findChildViewById(view, R.id.fp_rs_sep_2);
                                                            if (sep2 != null) {
                                                                id = R.id.fp_rs_sep_3;
                                                                View sep3 = ViewBindings.findChildViewById(view, R.id.fp_rs_sep_3);
                                                                if (sep3 != null) {
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view. A root that is not a ConstraintLayout throws
                                                                    // ClassCastException here instead of the
                                                                    // missing-view exception.
                                                                    return new PaymentSuccessBinding((ConstraintLayout) view, brandLogo, doneButton, infoText, separator, titleText, warningIcon, dateTitle, dateValueText, methodTitle, methodValue, referenceTitle, referenceValueText, sep1, sep2, sep3);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id of the failed lookup into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers handling a layout mismatch
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
