/*
 * Abstract data-binding base for the fragment_eligibility_accepted layout. It holds the bindings
 * of its two included layouts and creates instances through the data-binding inflation path.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

public abstract class EligibilityReviewBinding extends ViewDataBinding {
    public final ScreenBinding eligibilitySuccess;
    public final EligibilityAcceptedBinding reviewDetails;

    /**
     * i is passed through to ViewDataBinding as the count of local observable fields; the subclass
     * passes 2, one per include.
     */
    protected EligibilityReviewBinding(Object obj, View root, int i, ScreenBinding eligibilitySuccess, EligibilityAcceptedBinding eligibilityAcceptedBinding) {
        super(obj, root, i);
        this.eligibilitySuccess = eligibilitySuccess;
        this.reviewDetails = eligibilityAcceptedBinding
        ;
    }

    public static EligibilityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies the app-wide default DataBindingComponent, which may be null if none was set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EligibilityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the concrete binding class registered for the layout id, so this
        // cast holds only if that layout maps to a subclass of this type.
        return (EligibilityReviewBinding)inflateInternal(inflater, R.layout.fragment_eligibility_accepted, root, attachToRoot, component);
    }

}
