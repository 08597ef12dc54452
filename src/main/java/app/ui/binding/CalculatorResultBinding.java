/*
 * Keeps four views of an account row in step with one AccountNumberCardModel item. setItem and the
 * item's field-change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes those bits and clears them under the object lock. It then calls only the model
 * getters whose bits are set and writes the matching views. invalidateAll sets the all-bit, so the
 * first pass and any forced pass refresh every view. setVariable passes the item variable to
 * setItem.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calculator.AccountNumberCardModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CalculatorResultBinding extends AccountNumberWithCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags: 0x1 item, 0x2/0x4/0x8/0x10 item fields 9/12/19/1, 0x20 invalidate all.
    private long dirtyFlags = -1;

    public CalculatorResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings is asked for 5 views. The private constructor reads them by index: top
        // divider at 0, icon at 1, card name at 2, account number at 3 and bottom divider at 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private CalculatorResultBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 1
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The tag of each mapped view is set to null once the view is held in its field.
        this.accountIcon.setTag(null);
        this.accountNumberText.setTag(null);
        this.cardNameText.setTag(null);
        this.topDivider = (View) bindings[0];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[4];
        this.bottomDivider.setTag(null);
        setRootTag(roots);
        // invalidateAll() runs last, once every view field is assigned, so the first pass writes all views.
        invalidateAll();
    }

    // views
    private final View topDivider;
    private final View bottomDivider;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing because 0x20 alone selects every branch in executeBindings(). The -1 set
            // at declaration is replaced here.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-bit left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(@Nullable AccountNumberCardModel item) {
        // Registering the item on local field 0 is what makes its property changes reach
        // onFieldChange with localFieldId 0. Registering a new item replaces whatever was
        // registered there before.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in all four masks in executeBindings, so a new item refreshes every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so any other id is ignored and reports no
                // change.
                return onChangeItem((AccountNumberCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(AccountNumberCardModel Item, int fieldId) {
        // Field id 0 sets the same bit as a new item, so every view is rewritten. A field id not
        // listed here returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemCardImage3 = 0;
        String itemCustomerName2 = null;
        boolean itemCardVisible2 = false;
        String itemMaskedAccountNumber = null;
        AccountNumberCardModel item = this.item;

        // Each mask is 0x20 (all) plus 0x1 (item) plus one field bit. Example: a customer-name
        // change alone leaves flags at 0x8. 0x8 & 0x29 is non-zero, so only the name is read and
        // cardNameText written. 0x8 masked with 0x31, 0x23 or 0x25 gives zero, so those views are
        // left alone.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null item the defaults stay and are still written: resource 0, null
                    // text and false.
                    if (item != null) {
                        itemMaskedAccountNumber = item.getAccountInfo();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (item != null) {
                        itemCardImage3 = item.getCardImage();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        itemCustomerName2 = item.getCustomerName();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (item != null) {
                        itemCardVisible2 = item.getCardVisible();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindings.setBackgroundRes(this.accountIcon, itemCardImage3);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindings.setViewEnabled(this.accountIcon, itemCardVisible2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.accountNumberText, itemMaskedAccountNumber);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.cardNameText, itemCustomerName2);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the item variable id is accepted. Any other id changes nothing and returns false. A
    // value of the wrong type fails the cast with ClassCastException.
    if (com.fd.accessplusecs.aqua.BR.item == variableId) {
      setItem((AccountNumberCardModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
