/*
 * Implements the data binding for the transaction detail screen on top of
 * TransactionDetailsBinding, which owns the view fields. Setting the view model or click listener,
 * or a change in any observed LiveData, sets dirty bits and requests a rebind; the data binding
 * framework later calls executeBindings(), which snapshots and clears the bits, re-reads only the
 * affected LiveData values, re-registers observers and writes those values into the views.
 * onFieldChange() and its handlers turn observer callbacks into bits, and setVariable() routes
 * generic variable assignments to the typed setters. The dirty bits are only read or written
 * inside synchronized(this).
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.accessplusecs.aqua.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.bindings.transaction.TransactionBindings;

import uk.co.alviro.android.dataclasses.TransactionCategory;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsViewModel;
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionDetailItem;

/**
 * Data-binding class for the transaction detail layout. Each input that can change owns one bit in
 * mDirtyFlags_0, and executeBindings() touches only the views whose bits are set. Ten LiveData fields of the
 * view model are observed under local field IDs 0 to 9.
 */
public class TransactionDetailBinding extends TransactionDetailsBinding {

    /**
     * No included layouts, so mapBindings has nothing to bind as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps IDs of views that carry no binding expression to fixed slots in the bindings array, 13
     * for the toolbar and 14 for the separator, so the constructor can read them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tran_det_toolbar, 13);
        sViewsWithIds.put(R.id.trans_separator, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * TextView at slot 12; executeBindings() updates it from the category value only.
     */
    @NonNull
    private final TextView mboundView12;

    /**
     * Created on first need and then reused, so repeated rebinds with a click listener do not
     * allocate new wrappers.
     */
    private ClickListenerWrapper clickListenerCache;

    // Bits 0x1-0x200: LiveData fields 0-9, 0x400: click listener, 0x800: view model, 0x1000: full rebind
    private long mDirtyFlags_0;

    /**
     * mapBindings walks the root's view tree and fills a 15-element array, one entry per slot from
     * 0 to 14, which the private constructor casts into typed views.
     */
    public TransactionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, the slots 0 to 9 used by onFieldChange();
        // the remaining arguments are bindings array entries handed to the superclass fields in
        // its parameter order.
        super(bindingComponent, root, 10
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TransactionDetailItem) bindings[7]
            , (TransactionDetailItem) bindings[11]
            , (TransactionDetailItem) bindings[9]
            , (TransactionDetailItem) bindings[10]
            , (TransactionDetailItem) bindings[8]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[13]
            , (View) bindings[14]
            );
        // Starts fully dirty. invalidateAll() below then narrows it to 0x1000, and every mask tested in executeBindings()
        // includes that bit.
        this.mDirtyFlags_0 = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing tags removes the markers mapBindings used to locate each bound view, leaving
        // the tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.headerText.setTag(null);
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.detailItemOne.setTag(null);
        this.detailItemTwo.setTag(null);
        this.detailItemThree.setTag(null);
        this.detailItemFour.setTag(null);
        this.detailItemFive.setTag(null);
        this.closeIcon.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings().
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-rebind bit only. Nothing is lost, because 0x1000 is
     * part of every mask in executeBindings(), so all views are re-applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags_0 = 0x1000L;
        }
        // Schedules executeBindings() rather than running it now; several invalidations before the
        // next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x1000 left by the constructor before the first
            // executeBindings().
            if (mDirtyFlags_0 != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets 0x400 so the next executeBindings() re-applies the click listener to iconImage.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            // OR keeps bits from changes not yet applied.
            mDirtyFlags_0 |= 0x400L;
        }
        // Notifies observers of this binding's own properties before the rebind is requested.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every field mask in executeBindings(), so a new view model re-reads
            // and re-registers all ten LiveData fields.
            mDirtyFlags_0 |= 0x800L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings(), and handler N sets bit
     * 1 << N. For example, slot 3 (category) sets 0x8. An unknown slot returns false, so no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the LiveData type registered in that slot; the cast is
        // unchecked, so slot numbers here must stay in step with the updateLiveDataRegistration
        // calls in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCategory((LiveData<TransactionCategory>) object, fieldId);
            case 4 :
                return onChangeViewModelNote((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBalance((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMerchant((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelReference((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelStatus((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelLocation((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change a LiveData update reports; any other ID leaves the bits
     * alone and returns false.
     */
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(LiveData<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(LiveData<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategory(LiveData<TransactionCategory> ViewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(LiveData<String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(LiveData<String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchant(LiveData<String> ViewModelMerchant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReference(LiveData<String> ViewModelReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(LiveData<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass instead of being wiped out at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        // Each value starts null; when its block is skipped the matching view update is skipped
        // too, because both use the same mask.
        String viewModelAmountGetValue = null;
        // The view model and listener are read once into locals, so a setter called mid-pass does
        // not mix old and new objects in one update; that setter's bit triggers the next pass.
        TransactionDetailsViewModel viewModel = this.viewModel;
        LiveData<String> viewModelAmount = null;
        TransactionCategory viewModelCategoryGetValue = null;
        String viewModelMerchantGetValue = null;
        String viewModelLocationGetValue = null;
        String viewModelReferenceGetValue = null;
        String viewModelDateGetValue = null;
        LiveData<TransactionCategory> viewModelCategory = null;
        String viewModelTitleGetValue = null;
        LiveData<String> viewModelDate = null;
        LiveData<String> viewModelMerchant = null;
        String viewModelStatusGetValue = null;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelLocation = null;
        LiveData<String> viewModelReference = null;
        View.OnClickListener clickListener = this.clickListener;
        LiveData<String> viewModelStatus = null;
        View.OnClickListener clickListenerJavaLangObjectNullClickListener = null;
        String viewModelNoteGetValue = null;
        LiveData<String> viewModelNote = null;
        String viewModelBalanceGetValue = null;
        LiveData<String> viewModelBalance = null;

        // 0x1400 is 0x1000 | 0x400: the listener is rebuilt on a full rebind or after
        // setClickListener().
        if ((dirtyFlags & 0x1400L) != 0) {


                // With no listener the local stays null, and iconImage later receives a null
                // listener, which removes any earlier one.
                if (clickListener != null) {
                    // setValue returns the wrapper itself for a non-null listener, so iconImage
                    // keeps getting the same wrapper object while its target changes.
                    clickListenerJavaLangObjectNullClickListener = (((clickListenerCache == null) ? (clickListenerCache = new ClickListenerWrapper()) : clickListenerCache).setValue(clickListener));
                }
        }
        // 0x1bff is 0x1000 | 0x800 | 0x3ff: any full rebind, view model change or LiveData bit
        // enters this block, while a change to the click listener alone (0x400) skips it.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Each field mask is 0x1800 plus the field's own bit; here 0x1801 covers slot 0, so a
            // change in that LiveData alone sets 0x1 and re-reads only this field.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getDescription();
                    }
                    // Registration happens even when the LiveData is null: slot 0 then drops its
                    // previous observer, so an old view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // The value is read after registering, so a null LiveData and a LiveData with
                    // no value yet both leave the string null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(1, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGetValue = viewModelAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(2, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            // Slot 3 is the only field whose value is not a String; it is handed to
            // TransactionBindings rather than shown as text.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
                    updateLiveDataRegistration(3, viewModelCategory);


                    if (viewModelCategory != null) {
                        // read viewModel.category.getValue()
                        viewModelCategoryGetValue = viewModelCategory.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getCardName();
                    }
                    updateLiveDataRegistration(4, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.getValue()
                        viewModelNoteGetValue = viewModelNote.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getPostDate();
                    }
                    updateLiveDataRegistration(5, viewModelBalance);


                    if (viewModelBalance != null) {
                        // read viewModel.balance.getValue()
                        viewModelBalanceGetValue = viewModelBalance.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.merchant
                        viewModelMerchant = viewModel.getMerchant();
                    }
                    updateLiveDataRegistration(6, viewModelMerchant);


                    if (viewModelMerchant != null) {
                        // read viewModel.merchant.getValue()
                        viewModelMerchantGetValue = viewModelMerchant.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reference
                        viewModelReference = viewModel.getRefNo();
                    }
                    updateLiveDataRegistration(7, viewModelReference);


                    if (viewModelReference != null) {
                        // read viewModel.reference.getValue()
                        viewModelReferenceGetValue = viewModelReference.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(8, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
            }
            // 0x1a00 is 0x1000 | 0x800 | 0x200, slot 9 and the last of the ten field bits.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getCity();
                    }
                    updateLiveDataRegistration(9, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
            }
        }
        // 0x1808: both category-driven views are refreshed together, from the same value read in
        // slot 3.
        if ((dirtyFlags & 0x1808L) != 0) {

            // A null category, from a missing view model or unset LiveData, is passed through
            // unchanged to both adapters.
            TransactionBindings.setPendingVisible(this.mboundView12, viewModelCategoryGetValue);
            TransactionBindings.setCategoryIcon(this.closeIcon, viewModelCategoryGetValue);
        }
        // Fields map to views as follows: date to headerText, status to amountText, reference to
        // dateText, amount to statusText. Merchant, title, note, balance and location go to
        // detailItemOne through detailItemFive.
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, viewModelDateGetValue);
        }
        // Runs on the same 0x1400 mask as the listener block above, so the local it applies was
        // computed in this pass.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.iconImage.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelReferenceGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // ViewBindings here is the app.ui.adapters class imported at the top, not the androidx
            // helper; visibility is set from the string before the text is applied.
            ViewBindings.setGoneIfEmpty(this.detailItemOne, viewModelMerchantGetValue);
            this.detailItemOne.setValueText(viewModelMerchantGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewBindings.setGoneIfEmpty(this.detailItemTwo, viewModelTitleGetValue);
            this.detailItemTwo.setValueText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            ViewBindings.setGoneIfEmpty(this.detailItemThree, viewModelNoteGetValue);
            this.detailItemThree.setValueText(viewModelNoteGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            ViewBindings.setGoneIfEmpty(this.detailItemFour, viewModelBalanceGetValue);
            this.detailItemFour.setValueText(viewModelBalanceGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            ViewBindings.setGoneIfEmpty(this.detailItemFive, viewModelLocationGetValue);
            this.detailItemFive.setValueText(viewModelLocationGetValue);
        }
    }

    /**
     * Indirection around the real listener: the view holds this wrapper, and rebinding swaps the
     * target inside it.
     */
    public static class ClickListenerWrapper implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null listener so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public ClickListenerWrapper setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to whatever listener was most recently given to setValue.
            this.value.onClick(arg0); 
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Starts true and is cleared only for an unrecognised variableId, letting callers tell whether
    // this layout declares that variable.
    boolean variableSet = true;
    // BR holds the integer IDs of layout variables; comparing against them routes a generic
    // setVariable call to the typed setter.
    if (com.fd.accessplusecs.aqua.BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((TransactionDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
