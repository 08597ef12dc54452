/*
 * Validates a loan summary table layout that other code has already inflated. bind searches the
 * given root for seven required children and throws NullPointerException naming the first missing
 * ID; otherwise it wraps the root. This class offers no inflate, and only the root is kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class holds all the views bindings.
 */
public final class LoanTableBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	private LoanTableBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
			@NonNull View tableBar, @NonNull MaterialTextView textAmount,
			@NonNull MaterialTextView textDuration, @NonNull MaterialTextView textInterest,
			@NonNull MaterialTextView textTableTitle, @NonNull MaterialTextView textYearsMonths) {
		this.rootView = rootView;
	}

	@NonNull
	public static LoanTableBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup overwrites id before searching, so when a break leaves this block the
		// message below names exactly the view that failed, and the views after it are never
		// checked.
		missingId: {
			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.table_bar;
			View tableBar = ViewBindings.findChildViewById(rootView, id);
			if (tableBar == null) {
				break missingId;
			}

			id = R.id.text_amount;
			MaterialTextView textAmount = ViewBindings.findChildViewById(rootView, id);
			if (textAmount == null) {
				break missingId;
			}

			id = R.id.text_duration;
			MaterialTextView textDuration = ViewBindings.findChildViewById(rootView, id);
			if (textDuration == null) {
				break missingId;
			}

			id = R.id.text_interest;
			MaterialTextView textInterest = ViewBindings.findChildViewById(rootView, id);
			if (textInterest == null) {
				break missingId;
			}

			id = R.id.text_table_title;
			MaterialTextView textTableTitle = ViewBindings.findChildViewById(rootView, id);
			if (textTableTitle == null) {
				break missingId;
			}

			id = R.id.text_years_months;
			MaterialTextView textYearsMonths = ViewBindings.findChildViewById(rootView, id);
			if (textYearsMonths == null) {
				break missingId;
			}

			// The cast requires the root passed in to be a ConstraintLayout; any other type throws
			// ClassCastException even after all children were found.
			return new LoanTableBinding((ConstraintLayout) rootView, divider, tableBar, textAmount,
					textDuration, textInterest, textTableTitle, textYearsMonths);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same view that was passed to bind.
		return rootView;
	}
}
