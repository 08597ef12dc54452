/*
 * Data binding for the card art layout, driven by one observable CardArtUIModel. The setter and
 * the model's change callback set a dirty bit and request a rebind; executeBindings takes and
 * clears the bits under lock, then writes text, colour, images and visibility from the model, or
 * blanks them all when there is none.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel;

/**
 * Data binding of card_art_view: the card image, the last four digits in the brand's text colour,
 * and the frozen overlay and error images, shown while the model says so. The model notifies with
 * field id 0 on every change, so each change rebinds every view.
 */
public class CardArtViewBinding extends ViewDataBinding {
  /**
   * No included layouts and no extra id-only views, so mapBindings finds views only by their
   * binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageView errorImage;

  @Nullable
  protected CardArtUIModel mCardArtUIModel;

  // Dirty flags: 0x1 cardArtUIModel, 0x2 rebind everything.
  private long mDirtyFlags = -1L;

  public CardArtViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Five bindings: the root frame at index 0 and the four child views.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }

  private CardArtViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // One observable slot, slot 0, which setCardArtUIModel registers the model in.
    super(bindingComponent, roots[0], 1);
    this.cardImage = (ImageView) bindings[1];
    this.cardNumber = (TextView) bindings[2];
    this.overlayImage = (ImageView) bindings[3];
    this.errorImage = (ImageView) bindings[4];
    ((FrameLayout) bindings[0]).setTag(null);
    this.cardImage.setTag(null);
    this.cardNumber.setTag(null);
    this.overlayImage.setTag(null);
    this.errorImage.setTag(null);
    setRootTag(roots);
    // Marks everything dirty so the first pass binds all views even before a model is set.
    invalidateAll();
  }

  @NonNull
  public static CardArtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_art_view, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public CardArtUIModel getCardArtUIModel() {
    return mCardArtUIModel;
  }

  public void setCardArtUIModel(@Nullable CardArtUIModel model) {
    // Moves the change listener from the previous model to the new one; a null model just
    // unregisters.
    updateRegistration(0, model);
    this.mCardArtUIModel = model;
    synchronized (this) {
      // Flags change under the same lock as onFieldChange and executeBindings, which can run on
      // other threads.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replacing the flags with 0x2 is enough: the 0x3 mask in executeBindings makes any earlier
      // 0x1 redundant.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are bound by id; the model is set only through setCardArtUIModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the model, and any property id it reports marks it dirty.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing in one locked step lets a change made during binding set fresh flags
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CardArtUIModel model = mCardArtUIModel;
    // The initial -1 and both flag bits pass this check.
    if ((dirtyFlags & 0x3L) == 0) {
      return;
    }
    // With no model every image is cleared, both overlays are hidden and the number text is
    // emptied.
    if (model == null) {
      TextViewBindingAdapter.setText(this.cardNumber, null);
      this.cardImage.setImageDrawable(null);
      this.overlayImage.setImageDrawable(null);
      this.overlayImage.setVisibility(View.GONE);
      this.errorImage.setImageDrawable(null);
      this.errorImage.setVisibility(View.GONE);
      return;
    }
    TextViewBindingAdapter.setText(this.cardNumber, model.getCardLastFourNumber());
    // A null colour leaves whatever colour the text already had.
    if (model.getCardTextColor() != null) {
      this.cardNumber.setTextColor(model.getCardTextColor());
    }
    if (model.getCardImage() != null) {
      this.cardImage.setImageResource(model.getCardImage());
    } else {
      this.cardImage.setImageDrawable(null);
    }
    // The overlay and error images are set even when their flag hides them.
    this.overlayImage.setImageResource(model.getOverlayImage());
    this.overlayImage.setVisibility(model.getShowOverlayImage() ? View.VISIBLE : View.GONE);
    this.errorImage.setImageResource(model.getErrorImage());
    this.errorImage.setVisibility(model.getShowErrorImage() ? View.VISIBLE : View.GONE);
  }
}
