/*
 * Wraps the inflated card-activation success layout after checking that each required child view
 * is present, then exposes the root, the Google Pay button binding, the done button and the
 * spinner. inflate inflates the layout and hands the root to bind. bind looks up each view by ID
 * in a fixed order and throws on the first one absent. Callers use getRoot for the view to display
 * and the public fields for the three widgets they act on.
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

import gpay.AddToGpayButtonBinding;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * This class holds all the views bindings.
 */
public final class CardActivationSuccessBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final AddToGpayButtonBinding addToGpayButton;

	public final ButtonPrimary doneButton;

	public final LoadingSpinnerView spinnerView;

	private CardActivationSuccessBinding(@NonNull ConstraintLayout rootView,
			@NonNull AddToGpayButtonBinding addToGpayButton, @NonNull ButtonPrimary doneButton,
			@NonNull LoadingSpinnerView spinnerView, @NonNull AppCompatImageView ddSuccessTickCa,
			@NonNull ConstraintLayout main,
			@NonNull TextView tvSuccessSubTitleCa, @NonNull TextView tvSuccessTitleCa,
			@NonNull View view2) {
		this.rootView = rootView;
		this.addToGpayButton = addToGpayButton;
		this.doneButton = doneButton;
		this.spinnerView = spinnerView;
	}

	@NonNull
	public static CardActivationSuccessBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the ID of the lookup in progress, so a break out of this block leaves it
		// naming the first missing view for the exception below.
		missingId: {
			id = R.id.add_to_gpay_button;
			View addToGpayView = ViewBindings.findChildViewById(rootView, id);
			if (addToGpayView == null) {
				break missingId;
			}
			AddToGpayButtonBinding addToGpayButton = AddToGpayButtonBinding.bind(addToGpayView);

			id = R.id.btn_ca_success_done;
			ButtonPrimary doneButton = ViewBindings.findChildViewById(rootView, id);
			if (doneButton == null) {
				break missingId;
			}

			id = R.id.card_activation_wl_loading_spinner_view;
			LoadingSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
			if (spinnerView == null) {
				break missingId;
			}

			id = R.id.dd_success_tick_ca;
			AppCompatImageView ddSuccessTickCa = ViewBindings.findChildViewById(rootView, id);
			if (ddSuccessTickCa == null) {
				break missingId;
			}

			// The root itself serves as the main view; findChildViewById searches only beneath it,
			// so the root is cast rather than looked up by ID.
			ConstraintLayout main = (ConstraintLayout) rootView;

			id = R.id.tv_success_sub_title_ca;
			TextView tvSuccessSubTitleCa = ViewBindings.findChildViewById(rootView, id);
			if (tvSuccessSubTitleCa == null) {
				break missingId;
			}

			id = R.id.tv_success_title_ca;
			TextView tvSuccessTitleCa = ViewBindings.findChildViewById(rootView, id);
			if (tvSuccessTitleCa == null) {
				break missingId;
			}

			id = R.id.view2;
			View view2 = ViewBindings.findChildViewById(rootView, id);
			if (view2 == null) {
				break missingId;
			}

			return new CardActivationSuccessBinding((ConstraintLayout) rootView, addToGpayButton,
					doneButton, spinnerView, ddSuccessTickCa, main, tvSuccessSubTitleCa,
					tvSuccessTitleCa, view2);
		}
		// getResourceName yields the full package:type/entry name, so the message points to the
		// exact layout ID that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static CardActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false still lets parent supply layout parameters, but
		// returns the inflated view itself, which bind needs as its root. Attaching is then done
		// by hand, so parent must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_card_activation_successful, parent, false);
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
