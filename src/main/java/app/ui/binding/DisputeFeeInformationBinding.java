/*
 * Declares the data-binding holder for the fragment_dispute_fee_information layout. It exposes six
 * views as fields and holds a DisputeFeeViewModel. Both inflate methods end in inflateInternal,
 * which inflates the layout, attaches it if asked and returns it cast to this type. Because the
 * type is abstract, the instance returned is a subclass that supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import ui.disputefee.DisputeFeeViewModel;

public abstract class DisputeFeeInformationBinding extends ViewDataBinding {

   public final TextView titleView;

   public final Button closeButton;

   public final TextView descriptionView;

   public final TextView feeLabelView;

   public final TextView feeValueView;

   public final Toolbar toolbar;

   /**
    * getViewModel returns whatever is stored here. It is null until something assigns it.
    */
   protected DisputeFeeViewModel viewModel;

   /**
    * Fields are filled by argument position, not by parameter name. For example, titleView takes
    * the first TextView argument, and feeValueView takes the fourth TextView argument. Callers
    * must keep this order.
    */
   protected DisputeFeeInformationBinding(Object component, View root,
       int localFieldCount,
       TextView aralikliTextView, Button closeButton, TextView debtTextView, TextView descriptionView,
       TextView disputableTextView, TextView feeLabelView, TextView feeTextView, View line,
       Toolbar toolbar, Barrier barrier) {
      super(component, root, localFieldCount);
      this.titleView = aralikliTextView;
      this.closeButton = closeButton;

      this.descriptionView = debtTextView;

      this.feeLabelView = disputableTextView;
      this.feeValueView = feeTextView;

      this.toolbar = toolbar;
   }

   public static DisputeFeeInformationBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      // Uses the library's default component, so callers need not supply one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DisputeFeeInformationBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      // The cast assumes the binding class registered for this layout extends this type. A
      // mismatch throws ClassCastException here.
      return (DisputeFeeInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dispute_fee_information, root, attachToRoot, component);
   }

   public abstract void setViewModel(DisputeFeeViewModel viewModel);

   public DisputeFeeViewModel getViewModel() {
      return viewModel;
   }
}
