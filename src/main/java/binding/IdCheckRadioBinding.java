/*
 * Binds a ConstraintLayout-rooted screen holding a radio group, an ID-check tracker and a
 * scrolling content area. The view comes either from a fresh inflation of R.layout.id_check_radio
 * or from an existing view. bind looks up fourteen child IDs in order and throws a
 * NullPointerException naming the first one missing; on success it builds the object through the
 * private constructor. Six of the found views end up in eight public fields, since scrollContainer
 * and scrollShadow repeat scrollView and divider.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;

public final class IdCheckRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final ConstraintRadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  /** The header, scroll view and divider under the names the credit-limit screen reads. */
  @NonNull
  public final MaterialTextView creditCheckTitle;

  /**
   * Same object as scrollView, so a listener or scroll position set through either field affects
   * the one view.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Same object as divider.
   */
  @NonNull
  public final View scrollShadow;

  /**
   * The two RadioButtons, the tracker, contentLayout, space, headingText, bodyText and divider2
   * are required by bind but not kept.
   */
  private IdCheckRadioBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView headerText, @NonNull MaterialTextView textView,
      @NonNull ConstraintRadioGroup radioGroup, @NonNull IDCheckTracker idCheckTracker,
      @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull Space space, @NonNull TextView headingText,
      @NonNull TextView bodyText, @NonNull View divider2) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.divider = divider;
    // creditCheckTitle is the only field that holds headerText.
    this.creditCheckTitle = headerText;
    this.scrollContainer = scrollView;
    this.scrollShadow = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdCheckRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflated view itself the return value while
    // parent still supplies layout parameters; the view is then added by hand only when asked.
    View root = inflater.inflate(R.layout.id_check_radio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs the same ID checks as binding an existing view, so a layout missing any required ID
    // fails here too.
    return bind(root);
  }

  @NonNull
  public static IdCheckRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the failing one; the
      // order of these steps decides which ID is reported when several are missing.
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      ConstraintRadioGroup radioGroup = (ConstraintRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.idCheckTracker;
      IDCheckTracker idCheckTracker = (IDCheckTracker) ViewBindings.findChildViewById(rootView, id);
      if (idCheckTracker == null) {
        break missingId;
      }

      // Found under R.id.autoCreditLimitYes, although the parameter is named radioButton.
      id = R.id.autoCreditLimitYes;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      return new IdCheckRadioBinding(((ConstraintLayout) rootView), button, headerText, textView,
          radioGroup, idCheckTracker, radioButton, radioButton2, scrollView, contentLayout,
          divider, space, headingText, bodyText, divider2);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
