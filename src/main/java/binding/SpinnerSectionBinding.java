/*
 * Inflates or binds the gen_section_spinner layout: an included header section, bound through
 * PasscodeScreenBinding, and a LoadingSpinnerView under a ConstraintLayout root. inflate adds the
 * root to parent afterward only when asked, then calls bind. bind looks up the header first and
 * binds it as soon as it is found, then looks up the spinner. It throws a NullPointerException
 * naming the first ID it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;

public final class SpinnerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout under R.id.headerSection, not a view itself.
   */
  @NonNull
  public final PasscodeScreenBinding headerSection;

  @NonNull
  public final LoadingSpinnerView spinner;

  private SpinnerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasscodeScreenBinding headerSection, @NonNull LoadingSpinnerView spinner) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gen_section_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The included root is handed to its own binding class before the spinner is looked up.
      PasscodeScreenBinding binding_headerSection = PasscodeScreenBinding.bind(headerSection);

      id = R.id.spinner;
      LoadingSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new SpinnerSectionBinding((ConstraintLayout) rootView, binding_headerSection, spinner);
    }
    // id holds R.id.headerSection or R.id.spinner, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
