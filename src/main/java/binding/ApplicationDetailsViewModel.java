/*
 * Holds direct references to the views of the application summary layout so callers can read or
 * fill them without looking them up. Every reference is a public final field that the protected
 * constructor sets exactly once, after handing the root view, binding component and field count to
 * ViewDataBinding. No view is created, found or changed here; whatever subclass calls the
 * constructor decides which view goes into which slot.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the application-summary data binding (content_application_details): one label and one value
 * view per answer, in the order the summary lists them, and the two boxes that hide the previous
 * address and the partner income. The generated subclass passes the views in this order.
 */
public abstract class ApplicationDetailsViewModel extends ViewDataBinding {
  /**
   * The three ConstraintLayout fields come first, followed by the TextView fields, and the
   * constructor parameters follow the same order.
   */
  @NonNull
  public final ConstraintLayout incomeBox;

  @NonNull
  public final ConstraintLayout previousAddressBox;

  /**
   * detailsRootLayout is held apart from the root passed to ViewDataBinding; nothing here requires
   * the two to be the same view.
   */
  @NonNull
  public final ConstraintLayout detailsRootLayout;

  /**
   * From here each Label field is directly followed by its value field, and the parameter list
   * keeps that pairing.
   */
  @NonNull
  public final TextView personalDetailsMaritalStatusLabel;

  @NonNull
  public final TextView personalDetailsMaritalStatus;

  @NonNull
  public final TextView currentAddressLabel;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final TextView personalDetailsNumberLabel;

  @NonNull
  public final TextView personalDetailsNumber;

  @NonNull
  public final TextView employmentStatusLabel;

  @NonNull
  public final TextView employmentStatus;

  @NonNull
  public final TextView dependentsLabel;

  @NonNull
  public final TextView dependents;

  @NonNull
  public final TextView financialSituationLabel;

  @NonNull
  public final TextView financialSituation;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView personalDetailsDobLabel;

  @NonNull
  public final TextView personalDetailsDob;

  @NonNull
  public final TextView personalDetailsNameLabel;

  @NonNull
  public final TextView personalDetailsName;

  @NonNull
  public final TextView partnersIncomeLabel;

  @NonNull
  public final TextView partnersIncome;

  @NonNull
  public final TextView previousAddressLabel;

  @NonNull
  public final TextView previousAddress;

  @NonNull
  public final TextView residentialStatusLabel;

  @NonNull
  public final TextView residentialStatus;

  @NonNull
  public final TextView currentOccupancyStatusLabel;

  @NonNull
  public final TextView currentOccupancyStatus;

  @NonNull
  public final TextView previousOccupancyStatusLabel;

  @NonNull
  public final TextView previousOccupancyStatus;

  protected ApplicationDetailsViewModel(Object bindingComponent, View root, int localFieldCount,
      @NonNull ConstraintLayout incomeBox,
      @NonNull ConstraintLayout previousAddressBox,
      @NonNull ConstraintLayout detailsRootLayout,
      @NonNull TextView personalDetailsMaritalStatusLabel,
      @NonNull TextView personalDetailsMaritalStatus,
      @NonNull TextView currentAddressLabel,
      @NonNull TextView currentAddress,
      @NonNull TextView personalDetailsNumberLabel,
      @NonNull TextView personalDetailsNumber,
      @NonNull TextView employmentStatusLabel,
      @NonNull TextView employmentStatus,
      @NonNull TextView dependentsLabel,
      @NonNull TextView dependents,
      @NonNull TextView financialSituationLabel,
      @NonNull TextView financialSituation,
      @NonNull TextView incomeLabel,
      @NonNull TextView income,
      @NonNull TextView personalDetailsDobLabel,
      @NonNull TextView personalDetailsDob,
      @NonNull TextView personalDetailsNameLabel,
      @NonNull TextView personalDetailsName,
      @NonNull TextView partnersIncomeLabel,
      @NonNull TextView partnersIncome,
      @NonNull TextView previousAddressLabel,
      @NonNull TextView previousAddress,
      @NonNull TextView residentialStatusLabel,
      @NonNull TextView residentialStatus,
      @NonNull TextView currentOccupancyStatusLabel,
      @NonNull TextView currentOccupancyStatus,
      @NonNull TextView previousOccupancyStatusLabel,
      @NonNull TextView previousOccupancyStatus) {
    // Java requires the super call first; ViewDataBinding receives the binding component, root
    // view and localFieldCount unchanged, before any field is set.
    super(bindingComponent, root, localFieldCount);
    // Each final field must be assigned exactly once in this constructor, so dropping an
    // assignment is a compile error rather than a silent null.
    this.incomeBox = incomeBox;
    this.previousAddressBox = previousAddressBox;
    this.detailsRootLayout = detailsRootLayout;
    this.personalDetailsMaritalStatusLabel = personalDetailsMaritalStatusLabel;
    this.personalDetailsMaritalStatus = personalDetailsMaritalStatus;
    this.currentAddressLabel = currentAddressLabel;
    this.currentAddress = currentAddress;
    this.personalDetailsNumberLabel = personalDetailsNumberLabel;
    this.personalDetailsNumber = personalDetailsNumber;
    this.employmentStatusLabel = employmentStatusLabel;
    this.employmentStatus = employmentStatus;
    this.dependentsLabel = dependentsLabel;
    this.dependents = dependents;
    this.financialSituationLabel = financialSituationLabel;
    this.financialSituation = financialSituation;
    this.incomeLabel = incomeLabel;
    this.income = income;
    this.personalDetailsDobLabel = personalDetailsDobLabel;
    this.personalDetailsDob = personalDetailsDob;
    this.personalDetailsNameLabel = personalDetailsNameLabel;
    this.personalDetailsName = personalDetailsName;
    this.partnersIncomeLabel = partnersIncomeLabel;
    this.partnersIncome = partnersIncome;
    this.previousAddressLabel = previousAddressLabel;
    this.previousAddress = previousAddress;
    this.residentialStatusLabel = residentialStatusLabel;
    this.residentialStatus = residentialStatus;
    this.currentOccupancyStatusLabel = currentOccupancyStatusLabel;
    this.currentOccupancyStatus = currentOccupancyStatus;
    this.previousOccupancyStatusLabel = previousOccupancyStatusLabel;
    // This completes the last label and value pair; adding a view means adding a field, a
    // parameter in the matching position, and an assignment here.
    this.previousOccupancyStatus = previousOccupancyStatus;
  }
}
