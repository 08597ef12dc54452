/*
 * Binds the pending-payment result layout. inflate inflates it without attaching and passes the
 * root to bind, which finds six required children by ID in order and throws on the first absent
 * one. Only the done button and the root are kept on the binding for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * This class holds all the views bindings.
 */
public final class FpPaymentPendingBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ButtonPrimary doneButton;

	private FpPaymentPendingBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView brandLogo, @NonNull ButtonPrimary doneButton,
			@NonNull View separator, @NonNull TextView text1, @NonNull TextView text2,
			@NonNull AppCompatImageView warningIcon) {
		this.rootView = rootView;
		this.doneButton = doneButton;
	}

	@NonNull
	public static FpPaymentPendingBinding bind(@NonNull View rootView) {
		int id;
		// A break from this labelled block skips the return and reaches the throw below, with id
		// still set to the view that was not found. For example, a layout lacking the separator
		// fails naming that ID even if the later views exist.
		missingId: {
			id = R.id.fp_res_pending_brand_logo;
			ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
			if (brandLogo == null) {
				break missingId;
			}

			id = R.id.fp_res_pending_done_button;
			ButtonPrimary doneButton = ViewBindings.findChildViewById(rootView, id);
			if (doneButton == null) {
				break missingId;
			}

			id = R.id.fp_res_pending_separator;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			id = R.id.fp_res_pending_text_1;
			TextView text1 = ViewBindings.findChildViewById(rootView, id);
			if (text1 == null) {
				break missingId;
			}

			id = R.id.fp_res_pending_text_2;
			TextView text2 = ViewBindings.findChildViewById(rootView, id);
			if (text2 == null) {
				break missingId;
			}

			id = R.id.fp_res_pending_warning_icon;
			AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
			if (warningIcon == null) {
				break missingId;
			}

			// The root is cast, not looked up, so the layout's top view must be a
			// ConstraintLayout.
			return new FpPaymentPendingBinding((ConstraintLayout) rootView, brandLogo, doneButton,
					separator, text1, text2, warningIcon);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FpPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false returns the inflated view itself rather than the parent. When
		// attachToParent is true the view is added by hand, which needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_fp_payment_pending, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
