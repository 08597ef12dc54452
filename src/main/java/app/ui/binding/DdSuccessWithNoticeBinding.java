/*
 * Gives typed access to the views of the fragment_dd_success_with_notice layout, rooted in a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind requires ten
 * children, each found by resource ID in a fixed order. bind either builds the binding, keeping
 * the button and five text views, or throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class DdSuccessWithNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name differs from its resource ID: this is the view with ID
     * btn_success_notice_done.
     */
    @NonNull
    public final ButtonPrimary successNoticeButton;

    /**
     * The field name differs from its resource ID: this is the view with ID
     * textView_dd_success_with_notice_warning_next_month.
     */
    @NonNull
    public final TextView successNoticeMessage;

    @NonNull
    public final TextView importantNotice;

    @NonNull
    public final TextView manualPaymentNotice;

    @NonNull
    public final TextView unableNotice;

    @NonNull
    public final TextView yourDdNotice;

    /**
     * The two images and the two plain views are required by bind but are not stored. Only the
     * button and the five text views can be reached after binding.
     */
    private DdSuccessWithNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPrimary successNoticeButton,
            @NonNull AppCompatImageView imageViewWarningIcon, @NonNull AppCompatImageView imgDdLogo,
            @NonNull TextView successNoticeMessage, @NonNull TextView importantNotice,
            @NonNull TextView manualPaymentNotice, @NonNull TextView unableNotice,
            @NonNull TextView yourDdNotice, @NonNull View viewDdSuccessWithNotice,
            @NonNull View vwDdNoticeTopBorder) {
        this.rootView = rootView;
        this.successNoticeButton = successNoticeButton;
        this.successNoticeMessage = successNoticeMessage;
        this.importantNotice = importantNotice;
        this.manualPaymentNotice = manualPaymentNotice;
        this.unableNotice = unableNotice;
        this.yourDdNotice = yourDdNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DdSuccessWithNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, with layout params taken
        // from parent when it is non-null. Attaching is handled by the next step.
        View root = inflater.inflate(R.layout.fragment_dd_success_with_notice, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true, or addView is called
            // on null and throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DdSuccessWithNoticeBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // A missing child breaks out of this labelled block past the return. id was set just
        // before that lookup, so the throw below reports exactly that ID. Lookups after it are not
        // attempted.
        missingId: {
            id = R.id.btn_success_notice_done;
            ButtonPrimary successNoticeButton = ViewBindings.findChildViewById(rootView, id);
            if (successNoticeButton == null) {
                break missingId;
            }

            id = R.id.imageView_warning_icon;
            AppCompatImageView imageViewWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWarningIcon == null) {
                break missingId;
            }

            id = R.id.img_dd_logo;
            AppCompatImageView imgDdLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgDdLogo == null) {
                break missingId;
            }

            id = R.id.textView_dd_success_with_notice_warning_next_month;
            TextView successNoticeMessage = ViewBindings.findChildViewById(rootView, id);
            if (successNoticeMessage == null) {
                break missingId;
            }

            id = R.id.tv_dd_notice_important;
            TextView importantNotice = ViewBindings.findChildViewById(rootView, id);
            if (importantNotice == null) {
                break missingId;
            }

            id = R.id.tv_dd_notice_manual_payment;
            TextView manualPaymentNotice = ViewBindings.findChildViewById(rootView, id);
            if (manualPaymentNotice == null) {
                break missingId;
            }

            id = R.id.tv_dd_notice_we_are_unable;
            TextView unableNotice = ViewBindings.findChildViewById(rootView, id);
            if (unableNotice == null) {
                break missingId;
            }

            id = R.id.tv_dd_notice_your_dd;
            TextView yourDdNotice = ViewBindings.findChildViewById(rootView, id);
            if (yourDdNotice == null) {
                break missingId;
            }

            id = R.id.view_dd_success_with_notice;
            View viewDdSuccessWithNotice = ViewBindings.findChildViewById(rootView, id);
            if (viewDdSuccessWithNotice == null) {
                break missingId;
            }

            id = R.id.vw_dd_notice_top_border;
            View vwDdNoticeTopBorder = ViewBindings.findChildViewById(rootView, id);
            if (vwDdNoticeTopBorder == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast is reached only after all ten
            // children are found, so a missing child is reported before a wrong root type.
            return new DdSuccessWithNoticeBinding((ConstraintLayout) rootView, successNoticeButton,
                    imageViewWarningIcon, imgDdLogo, successNoticeMessage, importantNotice,
                    manualPaymentNotice, unableNotice, yourDdNotice, viewDdSuccessWithNotice,
                    vwDdNoticeTopBorder);
        }
        // getResourceName turns the failing int ID back into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
