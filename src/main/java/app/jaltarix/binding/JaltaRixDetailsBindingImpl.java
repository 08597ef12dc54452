/*
 * Binds the transaction details layout to a JaltaRixViewModel. From the transaction model it
 * writes body text, icon, status text, positive-button text and content description, plus four
 * flags passed to ViewBindings.setViewEnabled, while the loading LiveData drives the progress bar.
 * setViewModel, invalidateAll and the two observable slots handled by onFieldChange set bits in
 * dirtyFlags under the lock. executeBindings takes and clears those bits and rewrites only the
 * views whose masks overlap them. Clicks on four views reach onWasNotMe or onContinue.
 */
package app.jaltarix.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import app.ui.callback.ClickHandler;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.adapters.ViewBindings;
import uk.co.alviro.creditcard.psd2_spend_auth.PSD2UIController;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixBindingIds;
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public class JaltaRixDetailsBindingImpl extends AbstractJaltaRixDetailsBinding implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener clickListener4;

  private final View.OnClickListener clickListener2;

  private final View.OnClickListener clickListener3;

  private final View.OnClickListener clickListener1;

  /**
   * Bits: 0x1 loading, 0x2 whole transaction model, 0x4 view model replaced, 0x8 to 0x800 one per
   * property id in the order onChangeModel checks them, 0x1000 full refresh.
   */
  private long dirtyFlags = -1L;

  /**
   * mapBindings resolves nine views; index 0 is the root layout and the rest are cast into fields
   * by the private constructor.
   */
  public JaltaRixDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    );
  }

  private JaltaRixDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the observable slot count: slot 0 is the loading LiveData, slot 1 the transaction
    // model.
    super(bindingComponent, root, 2, (AppCompatImageButton) bindings[1], (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[7], (ButtonPrimary) bindings[6], (MaterialTextView) bindings[5],
        (AppCompatImageView) bindings[2], (ProgressBar) bindings[8], (MaterialTextView) bindings[3]);
    this.backButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionButton.setTag(null);
    this.footerText.setTag(null);
    this.iconView.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener4 = new ClickHandler(this, 4);
    this.clickListener2 = new ClickHandler(this, 2);
    this.clickListener3 = new ClickHandler(this, 3);
    this.clickListener1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1000 is part of every mask, so a full refresh re-reads every value and is the only
        // state that attaches click listeners.
        dirtyFlags = 0x1000L;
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
      // Any other id returns false, so callers can tell the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in every read mask but not in 0x1000, so a new view model, even null, refreshes all
      // values while the listeners stay as attached.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(JaltaRixBindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the registration calls in executeBindings; returning true makes the base class
    // schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModel((uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    // Only whole-value notifications from the LiveData count; any other id returns false.
    if (fieldId == JaltaRixBindingIds._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel ModelTransactionDetails, int fieldId) {
    // _all sets 0x2, and every model-read mask includes 0x2, so a whole-model notification
    // re-reads all nine values.
    if (fieldId == JaltaRixBindingIds._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    // Example: a body change sets 0x8; of the read masks only 0x1ffe and 0x100e contain it, so
    // only showBackButton is re-read and only backButton is rewritten.
    if (fieldId == JaltaRixBindingIds.body) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.icon) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.positiveButton) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.backButton) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.negativeButton) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.merchant) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.pleaseVerify) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.showPositive) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    if (fieldId == JaltaRixBindingIds.showReturn) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Each case copies this.viewModel into a local once, so the null check and the call see the
    // same object; with no view model a click is ignored.
    switch(sourceId) {
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onContinue();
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
      case 3: {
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
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onWasNotMe();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step keeps bits set by notifications during this pass for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    JaltaRixViewModel viewModel = this.viewModel;
    // These defaults of false, 0 or null stand whenever the view model, its controller or the
    // transaction model is null.
    boolean viewModelGetLoadingGetValue = false;
    CharSequence bodyText = null;
    int positiveButtonTextResId = 0;
    int merchantTextResId = 0;
    Drawable drawable = null;
    boolean showNegativeButton = false;
    boolean showReturnButton = false;
    boolean showPositiveButton = false;
    boolean showBackButton = false;
    String positiveButtonContentDescription = null;

    if ((dirtyFlags & 0x1fffL) != 0) {
        // 0x1005 covers full refresh, new view model or loading change; re-registering slot 0 each
        // time follows the current LiveData, and safeUnbox maps a null value to false.
        if ((dirtyFlags & 0x1005L) != 0) {
            // read viewModel.getLoading()
            LiveData<Boolean> viewModelGetLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(0, viewModelGetLoading);
            viewModelGetLoadingGetValue = ViewDataBinding.safeUnbox(viewModelGetLoading != null ? viewModelGetLoading.getValue() : null);
        }
        // 0x1ffe is every bit except loading, so a loading change alone never re-reads the
        // transaction model.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            // read viewModel.getPsd2UIController().getModel()
            PSD2UIController viewModelGetPsd2UIController = viewModel != null ? viewModel.getPsd2UIController() : null;
            PSD2UIModel modelTransactionDetails = viewModelGetPsd2UIController != null ? viewModelGetPsd2UIController.getModel() : null;
            // Registering the current model in slot 1 routes its property notifications to
            // onChangeModel.
            updateRegistration(1, modelTransactionDetails);

            // Each getter runs only when its mask overlaps the taken flags and the model is
            // non-null.
            if ((dirtyFlags & 0x1046L) != 0 && modelTransactionDetails != null) {
                bodyText = modelTransactionDetails.getBodyText();
            }
            if ((dirtyFlags & 0x1206L) != 0 && modelTransactionDetails != null) {
                positiveButtonTextResId = modelTransactionDetails.getPositiveButtonTextResId();
            }
            if ((dirtyFlags & 0x1026L) != 0 && modelTransactionDetails != null) {
                merchantTextResId = modelTransactionDetails.getTitleText();
            }
            if ((dirtyFlags & 0x1016L) != 0 && modelTransactionDetails != null) {
                drawable = modelTransactionDetails.getIconResId();
            }
            if ((dirtyFlags & 0x1806L) != 0 && modelTransactionDetails != null) {
                showNegativeButton = modelTransactionDetails.getShowNegativeButton();
            }
            if ((dirtyFlags & 0x1086L) != 0 && modelTransactionDetails != null) {
                showReturnButton = modelTransactionDetails.getShowReturnButton();
            }
            if ((dirtyFlags & 0x1406L) != 0 && modelTransactionDetails != null) {
                showPositiveButton = modelTransactionDetails.getShowPositiveButton();
            }
            if ((dirtyFlags & 0x100eL) != 0 && modelTransactionDetails != null) {
                showBackButton = modelTransactionDetails.getShowBackButton();
            }
            // The id stays 0 when the model is null or supplies 0, and 0 is never looked up, so
            // the content description is then set to null.
            if ((dirtyFlags & 0x1106L) != 0) {
                int positiveButtonTextContentDescriptionResId = 0;
                if (modelTransactionDetails != null) {
                    positiveButtonTextContentDescriptionResId = modelTransactionDetails.getPositiveButtonTextContentDescriptionResId();
                }
                // resolve the content description through the root view's resources
                if (positiveButtonTextContentDescriptionResId != 0) {
                    positiveButtonContentDescription = getRoot().getContext().getResources().getString(positiveButtonTextContentDescriptionResId);
                }
            }
        }
    }

    // Mapping: back button and subtitle to onWasNotMe, action button and footer to onContinue.
    if ((dirtyFlags & 0x1000L) != 0) {
        // Runs only on a full refresh (0x1000); the listeners are final, so later passes leave
        // them attached.
        this.backButton.setOnClickListener(clickListener1);
        this.subtitleText.setOnClickListener(clickListener1);
        this.actionButton.setOnClickListener(clickListener4);
        this.footerText.setOnClickListener(clickListener4);
    }
    if ((dirtyFlags & 0x100eL) != 0) {
        ViewBindings.setViewEnabled(this.backButton, showBackButton);
    }
    if ((dirtyFlags & 0x1046L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, bodyText);
    }
    if ((dirtyFlags & 0x1806L) != 0) {
        ViewBindings.setViewEnabled(this.subtitleText, showNegativeButton);
    }
    if ((dirtyFlags & 0x1106L) != 0) {
        if (getBuildSdkInt() >= 4) {
            this.actionButton.setContentDescription(positiveButtonContentDescription);
        }
    }
    if ((dirtyFlags & 0x1206L) != 0) {
        this.actionButton.setText(positiveButtonTextResId);
    }
    if ((dirtyFlags & 0x1406L) != 0) {
        ViewBindings.setViewEnabled(this.actionButton, showPositiveButton);
    }
    if ((dirtyFlags & 0x1086L) != 0) {
        ViewBindings.setViewEnabled(this.footerText, showReturnButton);
    }
    if ((dirtyFlags & 0x1016L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
    }
    // A missing LiveData or a null value has already become false here.
    if ((dirtyFlags & 0x1005L) != 0) {
        ViewBindings.setViewEnabled(this.progressBar, viewModelGetLoadingGetValue);
    }
    if ((dirtyFlags & 0x1026L) != 0) {
        this.statusText.setText(merchantTextResId);
    }
  }
}
