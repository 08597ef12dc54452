/*
 * Keeps the pay banner views in step with a PayBannerModel. setPaymentInfo and observed property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. The due text is rebuilt from the
 * model's pay amount and date through the payment_due string, and showPayButton goes to the pay
 * button. Flag updates happen inside synchronized blocks on this, so changes raised while a bind
 * is running are kept for the next pass.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import app.calculator.PayBannerModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class PayBannerViewBindingImpl extends PayBannerViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // Dirty flags: 0x1 paymentInfo, 0x2/0x4/0x8 its observed properties, 0x10 rebind everything.
  private long mDirtyFlags = -1L;

  public PayBannerViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots)
   {
    // mapBindings collects the layout's five bound views into an array by binding index. No
    // included layouts or id-only views are declared.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }

  private PayBannerViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // 1 is the number of observed local fields, matching the single slot 0 used for the model. The
    // array indexes are arranged to fit the base constructor's parameter order.
    super(bindingComponent, roots[0], 1
        , (MaterialTextView) bindings[1]
        , (Barrier) bindings[2]
        , (ButtonPrimary) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[0]
        );
    this.dueText.setTag(null);
    this.labelText.setTag(null);
    this.barrier.setTag(null);
    this.payButton.setTag(null);
    this.detailText.setTag(null);
    setRootTag(roots);
    // invalidate cached data
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x10 alone replaces any pending bits, since the full-rebind bit already
        // satisfies both masks tested in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the initial -1 and the 0x10 from invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only variable id 48 maps to paymentInfo. Any other id is left alone and reported with
      // false, and a value of the wrong type makes the cast throw ClassCastException.
      if (48 == variableId) {
            setPaymentInfo((PayBannerModel) variable);
            return true;
      }
      else {
        variableSet = false;
            }
      return variableSet;
  }

  @Override
  public void setPaymentInfo(@Nullable PayBannerModel Model) {
    // Registering the model in local slot 0 makes its later property changes arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Model);
    this.mPaymentInfo = Model;
    // Bit 0x1 is in both masks of executeBindings, so a new model refreshes both the due text and
    // the pay button.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other localFieldId returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((PayBannerModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(PayBannerModel Model, int fieldId) {
    // fieldId 0 covers the model as a whole and sets the same 0x1 bit as setPaymentInfo. 47, 49
    // and 75 each set one bit, and an unknown fieldId returns false, leaving the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means bits set after this point survive for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PayBannerModel Model = mPaymentInfo;
    String paymentInfoPayDate = null;
    String paymentInfoPayAmount = null;
    String dueTextAndroidStringPaymentDuePaymentInfoPayAmountPaymentInfoPayDate = null;
    boolean paymentInfoShowPayButton = false;

    // 0x1f is every bit in use, so this outer test fails only when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 covers 0x1, 0x2, 0x4 and 0x10: a new model, fieldId 47, fieldId 49 or a full
            // rebind. For example, a change to fieldId 75 leaves only 0x8, and 0x8 & 0x17 is 0, so
            // the due text is not rebuilt.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (Model != null) {
                        // read paymentInfo.payDate
                        paymentInfoPayDate = Model.getPayDate();
                        // read paymentInfo.payAmount
                        paymentInfoPayAmount = Model.getPayAmount();
                    }

                    // With a null model, both format arguments stay null and are passed to
                    // getString as they are. The amount is the first argument and the date the
                    // second.
                    dueTextAndroidStringPaymentDuePaymentInfoPayAmountPaymentInfoPayDate = dueText.getResources().getString(R.string.payment_due, paymentInfoPayAmount, paymentInfoPayDate);
            }
            // 0x19 covers 0x1, 0x8 and 0x10, so only a new model, fieldId 75 or a full rebind
            // recomputes the button value. showPayButton stays false when the model is null.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Model != null) {
                        // read paymentInfo.showPayButton
                        paymentInfoShowPayButton = Model.getShowPayButton();
                    }
            }
    }
    // Uses the same 0x19 mask as the read above, so ViewBindings.setViewEnabled only receives a
    // value that was just recomputed.
    if ((dirtyFlags & 0x19L) != 0) {
        ViewBindings.setViewEnabled(this.payButton, paymentInfoShowPayButton);
    }
    // Mirrors the 0x17 test, so setText runs only with a freshly formatted string.
    if ((dirtyFlags & 0x17L) != 0) {
        TextViewBindingAdapter.setText(this.dueText, dueTextAndroidStringPaymentDuePaymentInfoPayAmountPaymentInfoPayDate);
    }
  }
}
