/*
 * Binds the monthly payment calculator layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind resolves each required child by ID, stops at the first one absent,
 * and otherwise builds a holder. The holder exposes the seek bar, its min and max value labels,
 * the editable footer value and the result text views. Layout containers and title views are
 * looked up too, so the layout must contain them, but the holder keeps no field for them. The
 * fields are final, so one holder always reflects one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MonthlyPaymentCalculatorBinding implements ViewBinding {
  /**
   * Root of the inflated calculator. bind also casts this same view for rootLayout, so the two
   * refer to one object.
   */
  private final ConstraintLayout rootView;

  public final SeekBar seekBar;

  public final TextView estInterestSavings;

  public final TextView forecastEndDateValue;

  public final TextView seekBarMaxValue;

  public final TextView seekBarMinValue;

  public final TextView footerText;

  /**
   * Typed as EditText, unlike the other value views, so callers get the editable API for this one
   * view.
   */
  public final EditText footerSeekBarValue;

  public final TextView currentBalance;

  /**
   * Receives all seventeen resolved children plus the root. Only eight of them have fields: the
   * seek bar, its two value labels, the interest, end-date, footer, footer value and balance
   * views. Layouts and titles are passed in but not stored.
   */
  private MonthlyPaymentCalculatorBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, SeekBar seekBar,
      ConstraintLayout currentBalanceLayout, TextView estInterestSavings,
      ConstraintLayout estInterestSavingsLayout,
      ConstraintLayout forecastEndDateLayout, TextView forecastEndDateValue,
      ConstraintLayout footerSeekBarLayout, TextView seekBarMaxTitle,
      TextView seekBarMaxValue, TextView seekBarMinTitle,
      TextView seekBarMinValue, TextView footerText,
      EditText footerSeekBarValue, TextView footerTextTitle,
      TextView monthlyPaymentTitle, TextView repaymentDetailsText,
      TextView currentBalance) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.estInterestSavings = estInterestSavings;
    this.forecastEndDateValue = forecastEndDateValue;
    this.seekBarMaxValue = seekBarMaxValue;
    this.seekBarMinValue = seekBarMinValue;
    this.footerText = footerText;
    this.footerSeekBarValue = footerSeekBarValue;
    this.currentBalance = currentBalance;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always supply parent and attachToParent.
   * parent must be non-null when attachToParent is true.
   */
  public static MonthlyPaymentCalculatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the layout's own root rather than
    // parent, which is what bind must receive. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_calculator_monthly_payment, parent, false);
    if (attachToParent) {
      // Attached before bind checks the tree. If a child is missing, the exception is thrown with
      // the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and must contain every ID checked below. The root cast
   * runs before any child is searched, so a root of the wrong type fails at once. A child found
   * under an ID but of another class throws ClassCastException instead of the missing-view error.
   */
  public static MonthlyPaymentCalculatorBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out here with id holding the ID that failed. The block can only end
    // in the return, so code after it always handles a missing view.
    missingId: {
      id = R.id.monthly_payment_cal_seek_bar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the ID.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.monthly_payment_current_balance_layout;
      ConstraintLayout currentBalanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLayout == null) {
        break missingId;
      }

      id = R.id.monthly_payment_est_interest_savings;
      TextView estInterestSavings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estInterestSavings == null) {
        break missingId;
      }

      id = R.id.monthly_payment_est_interest_savings_layout;
      ConstraintLayout estInterestSavingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (estInterestSavingsLayout == null) {
        break missingId;
      }

      id = R.id.monthly_payment_forecast_end_date_layout;
      ConstraintLayout forecastEndDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (forecastEndDateLayout == null) {
        break missingId;
      }

      id = R.id.monthly_payment_forecast_end_date_value;
      TextView forecastEndDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forecastEndDateValue == null) {
        break missingId;
      }

      id = R.id.monthly_payment_layout_footer_seek_bar;
      ConstraintLayout footerSeekBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.monthly_payment_seek_bar_max_title;
      TextView seekBarMaxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarMaxTitle == null) {
        break missingId;
      }

      id = R.id.monthly_payment_seek_bar_max_value;
      TextView seekBarMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarMaxValue == null) {
        break missingId;
      }

      id = R.id.monthly_payment_seek_bar_min_title;
      TextView seekBarMinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarMinTitle == null) {
        break missingId;
      }

      id = R.id.monthly_payment_seek_bar_min_value;
      TextView seekBarMinValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarMinValue == null) {
        break missingId;
      }

      id = R.id.monthly_payment_text_view_footer;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.monthly_payment_text_view_footer_seek_bar_value;
      // The layout must declare an EditText, or a subclass of it, under this ID for the cast to
      // succeed.
      EditText footerSeekBarValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (footerSeekBarValue == null) {
        break missingId;
      }

      id = R.id.monthly_payment_text_view_footer_title;
      TextView footerTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTextTitle == null) {
        break missingId;
      }

      id = R.id.monthly_payment_title;
      TextView monthlyPaymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentTitle == null) {
        break missingId;
      }

      id = R.id.text_view_monthly_payment_calc_repayment_details;
      TextView repaymentDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repaymentDetailsText == null) {
        break missingId;
      }

      id = R.id.text_view_monthly_payment_current_balance;
      TextView currentBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded by this point. rootView is cast again here, and the
      // result is the same object already held in rootLayout.
      return new MonthlyPaymentCalculatorBinding((ConstraintLayout) rootView, rootLayout, seekBar,
          currentBalanceLayout, estInterestSavings, estInterestSavingsLayout,
          forecastEndDateLayout, forecastEndDateValue, footerSeekBarLayout, seekBarMaxTitle,
          seekBarMaxValue, seekBarMinTitle, seekBarMinValue, footerText, footerSeekBarValue,
          footerTextTitle, monthlyPaymentTitle, repaymentDetailsText, currentBalance);
    }
    // Reached only via a break. getResourceName turns the numeric ID into its full resource name
    // for the message, and itself throws if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
