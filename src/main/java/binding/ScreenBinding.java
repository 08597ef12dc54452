/*
 * Base for the data-binding class of the eligibility review details layout. It holds the views a
 * subclass passes up and binds an existing root view through ViewDataBinding. Two fields alias
 * others: applicationSummary is the same object as contentSection, and eligibilitySuccessReview
 * takes the layout1 parameter. bind passes the default binding component to bindWithComponent,
 * which casts the result to ScreenBinding.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public abstract class ScreenBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ApplicationDetailsViewModel contentSection;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  /** The summary section and the review layout under the names the decline screen reads. */
  @NonNull
  public final ApplicationDetailsViewModel applicationSummary;

  @NonNull
  public final ConstraintLayout eligibilitySuccessReview;

  /**
   * The layout and textOne parameters are accepted but not stored. contentSection is assigned to
   * both contentSection and applicationSummary, so the two names refer to one object.
   */
  protected ScreenBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout layout, @NonNull MaterialButton actionButton, @NonNull AppCompatImageButton backButton, @NonNull MaterialTextView titleText, @NonNull MaterialTextView textOne, @NonNull MaterialTextView subtitleText, @NonNull ConstraintLayout layout1, @NonNull ApplicationDetailsViewModel contentSection, @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView, @NonNull View divider) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentSection = contentSection;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.applicationSummary = contentSection;
    this.eligibilitySuccessReview = layout1;
  }

  @NonNull
  @Deprecated
  public static ScreenBinding bindWithComponent(@NonNull View root, @NonNull Object bindingComponent) {
    // Binds root against R.layout.content_eligiblility_review_details with the given component. The result is returned as
    // a ScreenBinding, so root must come from that layout.
    return (ScreenBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.content_eligiblility_review_details);
  }

  /**
   * For callers with no custom component; it passes whatever default component DataBindingUtil
   * holds.
   */
  public static ScreenBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
