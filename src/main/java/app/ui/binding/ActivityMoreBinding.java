package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

/**
 * Abstract base for the activity_more layout. inflate returns whatever binding inflateInternal
 * builds for that layout.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
	protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
,android.widget.FrameLayout rootMore
,android.widget.TextView titleView
,androidx.appcompat.widget.Toolbar toolbar
) {
		super(_bindingComponent, _root, _localFieldCount
		);
		// Only titleView and toolbar are kept as fields.
		this.titleView = titleView;
		this.toolbar = toolbar;
	}
	public final android.widget.TextView titleView;
	public final androidx.appcompat.widget.Toolbar toolbar;
	/**
	 * @param inflater The LayoutInflater used to inflate the view.
	 * @return The generated binding.
	 */
	@NonNull
	public static ActivityMoreBinding inflate(
		@NonNull LayoutInflater inflater
	) {
		// Uses the default component set through DataBindingUtil.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * @param inflater The LayoutInflater used to inflate the view.
	 * @param bindingComponent The binding components to bind with.
	 * @return The generated binding.
	 */
	@NonNull
	@Deprecated
	public static ActivityMoreBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable Object bindingComponent
	) {
		// Inflated with no parent and not attached, so no parent layout params are applied to the
		// root.
		return (ActivityMoreBinding)inflateInternal(inflater, R.layout.activity_more, null, false, bindingComponent
		);
	}
}
