/*
 * Gives typed access to the payment calculator's views for a view tree the caller already holds;
 * only bind is offered, and nothing here inflates a layout. bind looks up twenty-six required
 * children in a fixed order. The first absent one ends the search and raises an error naming its
 * resource. Otherwise every view found goes to the private constructor. The holder keeps the root
 * and eighteen of the children: the amount input, the slider, the buttons, the text views and the
 * containers. The remaining eight icon, text and layout views have no field, yet must still be
 * present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.EditTextWithListeners;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView;

public final class PaymentCalculatorBinding2 implements ViewBinding {
  /**
   * Root of the tree bind was given. getRoot returns it, and bind requires it to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout balancePaidContainer;

  public final MaterialTextView belowMinInterestExplanation;

  /**
   * The view under the close button ID must be an AppCompatImageButton or a subclass; a view of
   * another class makes bind throw ClassCastException.
   */
  public final AppCompatImageButton closeButton;

  public final ConstraintLayout currentInterestContainer;

  public final ConstraintLayout extendedInterestContainer;

  public final ConstraintLayout headerView;

  public final MaterialTextView interestAmount;

  public final ImageView interestCalculatorTooltip;

  public final MaterialTextView interestExplanation;

  public final MaterialButton payButton;

  /**
   * Typed as EditTextWithListeners, so the layout must declare that class, or a subclass of it,
   * under the payment amount ID.
   */
  public final EditTextWithListeners paymentAmount;

  public final MaterialTextView paymentExplanation;

  public final MaterialButton paymentPlanButton;

  /**
   * Resolved from the payment_seekbar ID and cast to PaymentSliderView, so callers use that
   * class's API through this field.
   */
  public final PaymentSliderView paymentSeekBar;

  public final MaterialTextView paymentType;

  public final MaterialButton setupDirectDebitButton;

  public final ConstraintLayout statementPaidContainer;

  public final MaterialTextView subtitle;

  /**
   * Receives the root and all twenty-six children, in bind's lookup order. Eight are passed in but
   * not stored: balancePaidIcon, balancePaidText, generalInterestContainer, interestHeader, the
   * two calculator content layouts and both remaining balance carryover views.
   */
  private PaymentCalculatorBinding2(ConstraintLayout rootView,
      ConstraintLayout balancePaidContainer, ImageView balancePaidIcon,
      MaterialTextView balancePaidText,
      MaterialTextView belowMinInterestExplanation,
      AppCompatImageButton closeButton,
      ConstraintLayout currentInterestContainer,
      ConstraintLayout extendedInterestContainer,
      ConstraintLayout generalInterestContainer, ConstraintLayout headerView,
      MaterialTextView interestAmount, ImageView interestCalculatorTooltip,
      MaterialTextView interestExplanation, MaterialTextView interestHeader,
      MaterialButton payButton, EditTextWithListeners paymentAmount,
      ConstraintLayout paymentCalculatorButtonContent,
      ConstraintLayout paymentCalculatorLowerContent, MaterialTextView paymentExplanation,
      MaterialButton paymentPlanButton, PaymentSliderView paymentSeekBar,
      MaterialTextView paymentType, MaterialTextView remainingBalanceCarryOverText,
      ImageView remainingBalanceCarryoverIcon, MaterialButton setupDirectDebitButton,
      ConstraintLayout statementPaidContainer, MaterialTextView subtitle) {
    this.rootView = rootView;
    this.balancePaidContainer = balancePaidContainer;
    this.belowMinInterestExplanation = belowMinInterestExplanation;
    this.closeButton = closeButton;
    this.currentInterestContainer = currentInterestContainer;
    this.extendedInterestContainer = extendedInterestContainer;
    this.headerView = headerView;
    this.interestAmount = interestAmount;
    this.interestCalculatorTooltip = interestCalculatorTooltip;
    this.interestExplanation = interestExplanation;
    this.payButton = payButton;
    this.paymentAmount = paymentAmount;
    this.paymentExplanation = paymentExplanation;
    this.paymentPlanButton = paymentPlanButton;
    this.paymentSeekBar = paymentSeekBar;
    this.paymentType = paymentType;
    this.setupDirectDebitButton = setupDirectDebitButton;
    this.statementPaidContainer = statementPaidContainer;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a tree that is already inflated, since this class has no inflate of its own. The caller
   * owns that tree and where it is attached. Lookups run in alphabetical order of ID name. So if
   * both close_button and subtitle are missing, the error names close_button, because it is
   * checked fifth and subtitle last.
   */
  public static PaymentCalculatorBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. The block can only end in the return, so code after it always handles a missing
    // view.
    missingId: {
      id = R.id.balance_paid_container;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the ID.
      ConstraintLayout balancePaidContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (balancePaidContainer == null) {
        break missingId;
      }

      id = R.id.balance_paid_icon;
      ImageView balancePaidIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (balancePaidIcon == null) {
        break missingId;
      }

      id = R.id.balance_paid_text;
      MaterialTextView balancePaidText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (balancePaidText == null) {
        break missingId;
      }

      id = R.id.below_min_interest_explanation;
      MaterialTextView belowMinInterestExplanation = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (belowMinInterestExplanation == null) {
        break missingId;
      }

      id = R.id.close_button;
      // A view present under this ID but not an AppCompatImageButton fails this cast with
      // ClassCastException, not with the missing-view message.
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_interest_container;
      ConstraintLayout currentInterestContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentInterestContainer == null) {
        break missingId;
      }

      id = R.id.extended_interest_container;
      ConstraintLayout extendedInterestContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (extendedInterestContainer == null) {
        break missingId;
      }

      id = R.id.general_interest_container;
      ConstraintLayout generalInterestContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (generalInterestContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.interest_amount;
      MaterialTextView interestAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (interestAmount == null) {
        break missingId;
      }

      id = R.id.interest_calculator_tooltip;
      ImageView interestCalculatorTooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (interestCalculatorTooltip == null) {
        break missingId;
      }

      id = R.id.interest_explanation;
      MaterialTextView interestExplanation = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (interestExplanation == null) {
        break missingId;
      }

      id = R.id.interest_header;
      MaterialTextView interestHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (interestHeader == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      // The cast fixes which class the layout must use for the amount field. Any other EditText
      // class found here throws ClassCastException.
      EditTextWithListeners paymentAmount = (EditTextWithListeners) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_calculator_button_content;
      ConstraintLayout paymentCalculatorButtonContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentCalculatorButtonContent == null) {
        break missingId;
      }

      id = R.id.payment_calculator_lower_content;
      ConstraintLayout paymentCalculatorLowerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentCalculatorLowerContent == null) {
        break missingId;
      }

      id = R.id.payment_explanation;
      MaterialTextView paymentExplanation = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentExplanation == null) {
        break missingId;
      }

      id = R.id.payment_plan_button;
      MaterialButton paymentPlanButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanButton == null) {
        break missingId;
      }

      id = R.id.payment_seekbar;
      // The slider must be a PaymentSliderView, or a subclass of it, in the layout. Any other view
      // under payment_seekbar makes the cast throw.
      PaymentSliderView paymentSeekBar = (PaymentSliderView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSeekBar == null) {
        break missingId;
      }

      id = R.id.payment_type;
      MaterialTextView paymentType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.remaining_balance_carry_over_text;
      MaterialTextView remainingBalanceCarryOverText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceCarryOverText == null) {
        break missingId;
      }

      id = R.id.remaining_balance_carryover_icon;
      ImageView remainingBalanceCarryoverIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceCarryoverIcon == null) {
        break missingId;
      }

      id = R.id.setup_direct_debit_button;
      MaterialButton setupDirectDebitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (setupDirectDebitButton == null) {
        break missingId;
      }

      id = R.id.statement_paid_container;
      ConstraintLayout statementPaidContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statementPaidContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all twenty-six lookups have succeeded. So a root that is
      // a view group but not a ConstraintLayout fails with ClassCastException only once every
      // child has been found.
      return new PaymentCalculatorBinding2((ConstraintLayout) rootView, balancePaidContainer,
          balancePaidIcon, balancePaidText, belowMinInterestExplanation, closeButton,
          currentInterestContainer, extendedInterestContainer, generalInterestContainer,
          headerView, interestAmount, interestCalculatorTooltip, interestExplanation,
          interestHeader, payButton, paymentAmount, paymentCalculatorButtonContent,
          paymentCalculatorLowerContent, paymentExplanation, paymentPlanButton, paymentSeekBar,
          paymentType, remainingBalanceCarryOverText, remainingBalanceCarryoverIcon,
          setupDirectDebitButton, statementPaidContainer, subtitle);
    }
    // Reached only through a break, with id holding the first ID that failed. getResourceName
    // turns it into its full resource name for the message, and itself throws if the resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers catching that type also
    // catch layout mismatches from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
