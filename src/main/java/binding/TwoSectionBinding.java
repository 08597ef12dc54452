/*
 * Inflates or binds the gen_section_two layout, which holds a loading spinner and two included
 * sections under a ConstraintLayout root. bind resolves the spinner and then each section's root.
 * Each section is bound through its own class, FormInputBinding or ButtonTextBinding, as soon as
 * it is found. All three results are stored, and the first ID that cannot be found ends in a
 * NullPointerException naming it.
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

public final class TwoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingSpinnerView spinner;

  /**
   * Binding of the included form section, not a view.
   */
  @NonNull
  public final FormInputBinding bodySection;

  /**
   * Binding of the included section under R.id.topSection.
   */
  @NonNull
  public final ButtonTextBinding topSection;

  private TwoSectionBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingSpinnerView spinner,
      @NonNull FormInputBinding bodySection, @NonNull ButtonTextBinding topSection) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.bodySection = bodySection;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.gen_section_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner;
      LoadingSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // bodySection is found under R.id.formSection, not under an ID named after the field.
      id = R.id.formSection;
      View bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }
      FormInputBinding binding_bodySection = FormInputBinding.bind(bodySection);

      id = R.id.topSection;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      ButtonTextBinding binding_topSection = ButtonTextBinding.bind(topSection);

      // The root cast requires a ConstraintLayout.
      return new TwoSectionBinding((ConstraintLayout) rootView, spinner, binding_bodySection,
          binding_topSection);
    }
    // Example: if R.id.formSection is missing, the spinner lookup has already passed, id is
    // R.id.formSection, and its resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
