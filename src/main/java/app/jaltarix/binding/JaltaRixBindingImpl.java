/*
 * Binds the decide layout to a JaltaRixViewModel: it reads a loading flag, a card-art model and a
 * transaction model, writes three texts and two enabled states, and sends two clicks to onApprove
 * and onDecline. Every change source sets a bit in dirtyFlags under the object lock.
 * executeBindings takes and clears those bits, then re-reads and rewrites only the views whose
 * masks overlap them. Observable changes come back through onFieldChange via the three slots
 * registered in executeBindings.
 */
package app.jaltarix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import app.ui.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.adapters.ViewBindings;
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel;
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView;
import uk.co.alviro.creditcard.psd2_spend_auth.PSD2UIController;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixBindingIds;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class JaltaRixBindingImpl extends AbstractJaltaRixBinding implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener confirmClickListener;

  private final View.OnClickListener cancelClickListener;

  /**
   * Bits: 0x1 whole transaction model, 0x2 loading, 0x4 card art, 0x8 view model replaced,
   * 0x10/0x20/0x40 single model properties, 0x80 full refresh; the constructor's invalidateAll
   * sets it to 0x80.
   */
  private long dirtyFlags = -1L;

  /**
   * Resolves the layout's eight views into an array whose indexes the private constructor casts
   * from.
   */
  public JaltaRixBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    );
  }

  private JaltaRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the observable slot count (0 transaction model, 1 loading LiveData, 2 card art);
    // bindings[0] is the root ConstraintLayout.
    super(bindingComponent, root, 3, (MaterialTextView) bindings[3],
        (ButtonPrimary) bindings[5], (MaterialTextView) bindings[6], (CardArtView) bindings[1],
        (ProgressBar) bindings[7], (MaterialTextView) bindings[2],
        (MaterialTextView) bindings[4]);
    this.titleText.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryText.setTag(null);
    this.cardArtView.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    // listeners
    this.confirmClickListener = new ClickHandler(this, 1);
    this.cancelClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask in executeBindings, so the next pass re-reads everything, and
        // it is the only bit that attaches the click listeners.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (JaltaRixBindingIds.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every read mask but not in 0x80, so a new model, even null, refreshes all texts
      // and states while the listeners stay attached.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(JaltaRixBindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true makes the base class
    // schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel) object, fieldId);
      case 1 :
        return onChangeLoading((LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeCardArt((uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel ModelTransactionDetails, int fieldId) {
    // A whole-object change sets 0x1, which all three text masks contain, so every text is
    // re-read.
    if (fieldId == JaltaRixBindingIds._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    // Example: a titleTextRes change sets 0x10; 0x10 & 0x99 is non-zero and 0x10 & 0xa9 is zero,
    // so only descriptionText is rewritten on that pass.
    if (fieldId == JaltaRixBindingIds.titleTextRes) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.buttonTextRes) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.buttonDescriptionRes) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    if (fieldId == JaltaRixBindingIds._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardArt(uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel ModelCardArt, int fieldId) {
    if (fieldId == JaltaRixBindingIds._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Each case copies this.viewModel into a local once, so the null check and the call see the
    // same object; with no model a click does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onApprove();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onDecline();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step keeps bits set during this pass for the next one
    // instead of wiping them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The locals start as false or null, so a missing view model or transaction model yields null
    // texts and false for both enabled states.
    JaltaRixViewModel viewModel = this.viewModel;
    boolean viewModelGetLoadingGetValue = false;
    boolean viewModelGetCardArtModelJavaLangObjectNull = false;
    String modelTitleText = null;
    String modelDescriptionText = null;
    String modelAmountText = null;

    if ((dirtyFlags & 0xffL) != 0) {
        // 0x8a covers full refresh, new view model or loading change; re-registering slot 1 each
        // time follows the current LiveData, and safeUnbox maps a null value to false.
        if ((dirtyFlags & 0x8aL) != 0) {
            // read viewModel.getLoading()
            LiveData<Boolean> viewModelGetLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(1, viewModelGetLoading);
            viewModelGetLoadingGetValue = ViewDataBinding.safeUnbox(viewModelGetLoading != null ? viewModelGetLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // read viewModel.getCardArtModel()
            CardArtUIModel viewModelGetCardArtModel = viewModel != null ? viewModel.getCardArtModel() : null;
            // Card art is only tested for null, so its enabled state is false whenever the view
            // model or its card-art model is absent.
            updateRegistration(2, viewModelGetCardArtModel);
            // viewModel.getCardArtModel() != null
            viewModelGetCardArtModelJavaLangObjectNull = (viewModelGetCardArtModel) != (null);
        }
        // 0xf9 leaves out only the loading and card-art bits, so those changes alone never re-read
        // the transaction model.
        if ((dirtyFlags & 0xf9L) != 0) {
            // read viewModel.getPsd2UIController().getModel()
            PSD2UIController viewModelGetPsd2UIController = viewModel != null ? viewModel.getPsd2UIController() : null;
            PSD2UIModel modelTransactionDetails = viewModelGetPsd2UIController != null ? viewModelGetPsd2UIController.getModel() : null;
            updateRegistration(0, modelTransactionDetails);

            // Each text is fetched only when its own mask matches; flags of 0x8 from setViewModel
            // match 0xa9, 0x99 and 0xc9, so all three are fetched.
            if ((dirtyFlags & 0xa9L) != 0 && modelTransactionDetails != null) {
                modelTitleText = modelTransactionDetails.getPleaseVerifyTransaction();
            }
            if ((dirtyFlags & 0x99L) != 0 && modelTransactionDetails != null) {
                modelDescriptionText = modelTransactionDetails.getTransactionDate();
            }
            if ((dirtyFlags & 0xc9L) != 0 && modelTransactionDetails != null) {
                modelAmountText = modelTransactionDetails.getTransactionAmount();
            }
        }
    }

    if ((dirtyFlags & 0xa9L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, modelTitleText);
    }
    // The listeners are final fields attached only on a full refresh, so later passes leave them
    // in place.
    if ((dirtyFlags & 0x80L) != 0) {
        this.primaryButton.setOnClickListener(confirmClickListener);
        this.secondaryText.setOnClickListener(cancelClickListener);
    }
    if ((dirtyFlags & 0x8cL) != 0) {
        ViewBindings.setViewEnabled(this.cardArtView, viewModelGetCardArtModelJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x8aL) != 0) {
        ViewBindings.setViewEnabled(this.progressBar, viewModelGetLoadingGetValue);
    }
    if ((dirtyFlags & 0x99L) != 0) {
        TextViewBindingAdapter.setText(this.descriptionText, modelDescriptionText);
    }
    if ((dirtyFlags & 0xc9L) != 0) {
        TextViewBindingAdapter.setText(this.amountText, modelAmountText);
    }
  }
}
