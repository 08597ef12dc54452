/*
 * Binds a biometrics offer layout by locating its views once and passing them, cast to their
 * types, to the OfferSpinnerBinding constructor. The public constructor calls mapBindings with a
 * table from view IDs to array slots, and the private constructor reads those slots. The layout
 * declares no variables, so the rebind cycle only tracks one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import gpay.AddToGpayButtonBinding;
import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.OfferBiometricsView;

public class BiometricsOfferBinding extends OfferSpinnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slots 0 and 1 are not in
     * this table; the constructor reads them as the root layout and the container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerBiometricsBox, 2);
        sViewsWithIds.put(R.id.offerBiometricsCover, 3);
        sViewsWithIds.put(R.id.offerBiometricsCoverContainer, 4);
        sViewsWithIds.put(R.id.maboutBiometricsButton, 5);
        sViewsWithIds.put(R.id.offerBiometricsAdditionalMessage, 6);
        sViewsWithIds.put(R.id.offerBiometricsSkip, 7);
        sViewsWithIds.put(R.id.offerBiometricsAdditionalMessageTitle, 8);
        sViewsWithIds.put(R.id.continueButton, 9);
        sViewsWithIds.put(R.id.biometricsValidationSpinner, 10);
        sViewsWithIds.put(R.id.spinner, 11);
    }
    /**
     * Starts at -1 so every bit counts as dirty before the first invalidateAll. Each later read
     * and write takes the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BiometricsOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the length of the bindings array, slots 0 through 11, which covers the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BiometricsOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because the layout observes no fields. Slot 2 is wrapped
        // with AddToGpayButtonBinding.bind when it holds a view and is passed as null when the
        // slot is empty.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ScrollView) bindings[3]
            , bindings[2] != null ? AddToGpayButtonBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[1]
            , (MaterialTextView) bindings[8]
            , (ImageView) bindings[6]
            , (LoadingSpinnerView) bindings[11]
            , (OfferBiometricsView) bindings[10]
            , (Button) bindings[9]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[5]
            );
        // Tags on the container and the root layout are cleared once the views are mapped.
        // setRootTag then ties root to this binding.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here because the layout has no variables or expressions, so the call
        // only clears the dirty bits.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
