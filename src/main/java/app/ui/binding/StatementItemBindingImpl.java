/*
 * Pushes a StatementsItem's fields into a statement row's views through the data binding runtime.
 * setViewModel and invalidateAll set dirty bits under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the item once, and applies text and
 * per-type flags to the icon, divider, amount and date views. The bindings array comes from
 * mapBindings over five views, with the root at index 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsItem;

public class StatementItemBindingImpl extends StatementsItemBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private final ConstraintLayout rootView;
	/**
	 * Starts with every bit set, but the private constructor's invalidateAll replaces it with 4
	 * before any binding runs. Bit 1 marks a new view model and bit 4 a full refresh.
	 */
	private long mDirtyFlags = -1L;

	public StatementItemBindingImpl(DataBindingComponent component, View view) {
		// mapBindings fills a five-slot array. Slot 0 is the root, and slots 1 to 4 are handed to
		// the parent constructor in the order shown in the private constructor.
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public void setViewModel(StatementsItem value) {
		this.viewModel = value;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(37);
		// The rebind is requested, not run here, so the new item reaches the views only when
		// executeBindings next runs.
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized(this) {
			// The flags are copied and cleared under the lock. A setViewModel that lands after
			// this point sets a fresh bit and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		boolean isLastOne = false;
		int viewModelType = 0;
		StatementsItem viewModel = this.viewModel;
		boolean viewModelTypeInt0 = false;
		boolean viewModelTypeInt1 = false;
		String viewModelText = null;

		// Mask 5 covers bit 1 from setViewModel and bit 4 from invalidateAll, so either one
		// refreshes every view below.
		if ((dirtyFlags & 5L) != 0L) {

				// With a null view model the defaults stay: type 0, null text and not last. So
				// only amountText gets true, and both text views receive null.
				if (viewModel != null) {
					isLastOne = viewModel.isLastInGroup();
					viewModelType = viewModel.getType();
					viewModelText = viewModel.getText();
				}

				// For example, type 1 gives true for the icon, divider and date, and false for the
				// amount. Type 0 gives the reverse. Any other type gives false to all four.
				viewModelTypeInt0 = viewModelType == 0;
				viewModelTypeInt1 = viewModelType == 1;
		}
		if ((dirtyFlags & 5L) != 0L) {

			ViewBindings.setViewEnabled(this.iconImage, viewModelTypeInt1);
			ViewBindings.resetLeftMargin(this.divider, isLastOne);
			ViewBindings.setViewEnabled(this.divider, viewModelTypeInt1);
			TextViewBindingAdapter.setText(this.amountText, viewModelText);
			ViewBindings.setViewEnabled(this.amountText, viewModelTypeInt0);
			TextViewBindingAdapter.setText(this.dateText, viewModelText);
			ViewBindings.setViewEnabled(this.dateText, viewModelTypeInt1);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites rather than ORs. Mask 5 also covers bit 4, so a pending view model
				// change still gets applied.
				mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (the parent constructor is given 0 for that count),
		// so a field change never triggers a rebind here.
		return false;
	}

	private StatementItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (ImageView) bindings[3]
			, (View) bindings[4]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			);
		this.rootView = (ConstraintLayout) bindings[0];
		this.rootView.setTag(null);
		this.iconImage.setTag(null);
		this.divider.setTag(null);
		this.amountText.setTag(null);
		this.dateText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for any other variable ID, so the caller can tell the value was ignored. For
    // the viewModel ID, a value that is not a StatementsItem throws ClassCastException.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((StatementsItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
