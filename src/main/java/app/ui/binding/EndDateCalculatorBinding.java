/*
 * Finds and holds the views of an end-date calculator screen whose root is a ConstraintLayout.
 * inflate builds the layout detached, optionally adds it to the parent, and hands the root to
 * bind. bind looks up each required child id in a fixed order. It either returns a binding or
 * throws a NullPointerException that names the first id not found. The constructor receives every
 * looked-up view but keeps only ten of them, plus the root, as fields. The remaining views are
 * checked for presence without being exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.co.alviro.creditcard.ui.widgets.month_year_picker.MonthAndYearPickerView;

/**
 * View binding for the {@code fragment_calculator_end_date} layout.
 */
public final class EndDateCalculatorBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor. None is null after bind returns,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final SeekBar endDateCalSeekBar;

  @NonNull
  public final TextView endDateEstInterestSavings;

  @NonNull
  public final ConstraintLayout endDateManualEntryBackground;

  @NonNull
  public final TextView endDateMonthlyPaymentValue;

  @NonNull
  public final MonthAndYearPickerView endDatePicker;

  @NonNull
  public final TextView endDateSeekBarMaxValue;

  @NonNull
  public final TextView endDateSeekBarMinValue;

  @NonNull
  public final TextView endDateTextViewFooter;

  @NonNull
  public final TextView endDateTextViewFooterSeekBarValue;

  @NonNull
  public final TextView textViewEndDateCurrentBalance;

  /**
   * Called only from bind, with parameters in bind's lookup order. endDateCalRoot is rootView
   * itself cast, so the root arrives twice and only the first copy is stored.
   */
  private EndDateCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout endDateCalRoot, @NonNull SeekBar endDateCalSeekBar,
      @NonNull ConstraintLayout endDateCurrentBalanceLayout,
      @NonNull TextView endDateEstInterestSavings,
      @NonNull ConstraintLayout endDateEstInterestSavingsLayout,
      @NonNull ConstraintLayout endDateForecastMonthlyPaymentLayout,
      @NonNull ConstraintLayout endDateLayoutFooterSeekBar,
      @NonNull ConstraintLayout endDateManualEntryBackground,
      @NonNull TextView endDateMonthlyPaymentValue, @NonNull MonthAndYearPickerView endDatePicker,
      @NonNull TextView endDateSeekBarMaxTitle, @NonNull TextView endDateSeekBarMaxValue,
      @NonNull TextView endDateSeekBarMinTitle, @NonNull TextView endDateSeekBarMinValue,
      @NonNull TextView endDateTextViewFooter, @NonNull TextView endDateTextViewFooterSeekBarValue,
      @NonNull TextView endDateTextViewFooterTitle, @NonNull TextView monthlyPaymentTitle,
      @NonNull TextView textViewEndDateCalcRepaymentDetails,
      @NonNull TextView textViewEndDateCurrentBalance) {
    this.rootView = rootView;
    this.endDateCalSeekBar = endDateCalSeekBar;
    this.endDateEstInterestSavings = endDateEstInterestSavings;
    this.endDateManualEntryBackground = endDateManualEntryBackground;
    this.endDateMonthlyPaymentValue = endDateMonthlyPaymentValue;
    this.endDatePicker = endDatePicker;
    this.endDateSeekBarMaxValue = endDateSeekBarMaxValue;
    this.endDateSeekBarMinValue = endDateSeekBarMinValue;
    this.endDateTextViewFooter = endDateTextViewFooter;
    this.endDateTextViewFooterSeekBarValue = endDateTextViewFooterSeekBarValue;
    this.textViewEndDateCurrentBalance = textViewEndDateCurrentBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true, inflate would return the
    // parent instead. A non-null parent still supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_calculator_end_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndDateCalculatorBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the latest lookup, so after a break it names the view
    // that was missing.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and landing at
    // the throw below. A complete pass returns from inside the block.
    missingId: {
      // The root is not looked up because ViewBindings.findChildViewById searches the children of
      // rootView, not rootView itself. This cast runs first, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any id is checked.
      ConstraintLayout endDateCalRoot = (ConstraintLayout) rootView;

      id = R.id.end_date_cal_seek_bar;
      // findChildViewById gives null rather than throwing when no child has this id. A null here
      // stops every later lookup.
      SeekBar endDateCalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (endDateCalSeekBar == null) {
        break missingId;
      }

      id = R.id.end_date_current_balance_layout;
      ConstraintLayout endDateCurrentBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateCurrentBalanceLayout == null) {
        break missingId;
      }

      id = R.id.end_date_est_interest_savings;
      TextView endDateEstInterestSavings = ViewBindings.findChildViewById(rootView, id);
      if (endDateEstInterestSavings == null) {
        break missingId;
      }

      id = R.id.end_date_est_interest_savings_layout;
      ConstraintLayout endDateEstInterestSavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateEstInterestSavingsLayout == null) {
        break missingId;
      }

      id = R.id.end_date_forecast_monthly_payment_layout;
      ConstraintLayout endDateForecastMonthlyPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateForecastMonthlyPaymentLayout == null) {
        break missingId;
      }

      id = R.id.end_date_layout_footer_seek_bar;
      ConstraintLayout endDateLayoutFooterSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayoutFooterSeekBar == null) {
        break missingId;
      }

      id = R.id.end_date_manual_entry_background;
      ConstraintLayout endDateManualEntryBackground = ViewBindings.findChildViewById(rootView, id);
      if (endDateManualEntryBackground == null) {
        break missingId;
      }

      id = R.id.end_date_monthly_payment_value;
      TextView endDateMonthlyPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateMonthlyPaymentValue == null) {
        break missingId;
      }

      id = R.id.end_date_picker;
      MonthAndYearPickerView endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      // Title views like this one must exist for bind to succeed, even though the constructor does
      // not keep them.
      id = R.id.end_date_seek_bar_max_title;
      TextView endDateSeekBarMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateSeekBarMaxTitle == null) {
        break missingId;
      }

      id = R.id.end_date_seek_bar_max_value;
      TextView endDateSeekBarMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateSeekBarMaxValue == null) {
        break missingId;
      }

      id = R.id.end_date_seek_bar_min_title;
      TextView endDateSeekBarMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateSeekBarMinTitle == null) {
        break missingId;
      }

      id = R.id.end_date_seek_bar_min_value;
      TextView endDateSeekBarMinValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateSeekBarMinValue == null) {
        break missingId;
      }

      id = R.id.end_date_text_view_footer;
      TextView endDateTextViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextViewFooter == null) {
        break missingId;
      }

      id = R.id.end_date_text_view_footer_seek_bar_value;
      TextView endDateTextViewFooterSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextViewFooterSeekBarValue == null) {
        break missingId;
      }

      id = R.id.end_date_text_view_footer_title;
      TextView endDateTextViewFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextViewFooterTitle == null) {
        break missingId;
      }

      id = R.id.monthly_payment_title;
      TextView monthlyPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentTitle == null) {
        break missingId;
      }

      id = R.id.text_view_end_date_calc_repayment_details;
      TextView textViewEndDateCalcRepaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateCalcRepaymentDetails == null) {
        break missingId;
      }

      id = R.id.text_view_end_date_current_balance;
      TextView textViewEndDateCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateCurrentBalance == null) {
        break missingId;
      }

      // (ConstraintLayout) rootView and endDateCalRoot are the same object; the first becomes the
      // rootView field.
      return new EndDateCalculatorBinding((ConstraintLayout) rootView, endDateCalRoot,
          endDateCalSeekBar, endDateCurrentBalanceLayout, endDateEstInterestSavings,
          endDateEstInterestSavingsLayout, endDateForecastMonthlyPaymentLayout,
          endDateLayoutFooterSeekBar, endDateManualEntryBackground, endDateMonthlyPaymentValue,
          endDatePicker, endDateSeekBarMaxTitle, endDateSeekBarMaxValue, endDateSeekBarMinTitle,
          endDateSeekBarMinValue, endDateTextViewFooter, endDateTextViewFooterSeekBarValue,
          endDateTextViewFooterTitle, monthlyPaymentTitle, textViewEndDateCalcRepaymentDetails,
          textViewEndDateCurrentBalance);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. Every
    // missing view produces the same exception type, so callers can catch it in one place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
