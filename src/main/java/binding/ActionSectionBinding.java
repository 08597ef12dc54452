/*
 * Holds direct references to the views of a form whose root is a ConstraintLayout, and finds them
 * once when the binding is created. bind() casts the given view to ConstraintLayout and passes it
 * to the private constructor, which assigns every field through find(). Nothing is looked up again
 * afterwards. Because find() is generic, the field that receives a result decides the cast, so a
 * view of the wrong class under an id fails with ClassCastException at that assignment. getRoot()
 * returns the same root that was bound.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup;

/**
 * Binds the address step of the credit application form (layout action_section): the current
 * address (suffix 1), the previous address (suffix 2) and the residential status. Every view is
 * required; the first one missing ends binding with a NullPointerException naming it.
 */
public final class ActionSectionBinding implements ViewBinding {
  /**
   * find() searches the root's children, so this view comes from the constructor argument and is
   * not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout containers of set 1 are found under ids of the same names. Their
   * declaration order here does not matter; only the constructor's order of assignment decides
   * which lookup fails first.
   */
  @NonNull
  public final LinearLayout postcodeContainer1;

  @NonNull
  public final LinearLayout staticAddressContainer1;

  @NonNull
  public final LinearLayout editAddressContainer1;

  /**
   * These are plain TextView references. find() only checks that a view with the id exists, and
   * the assignment then checks that it is a TextView or a subclass.
   */
  @NonNull
  public final TextView staticAddress1;

  @NonNull
  public final TextView buttonEnterManually1;

  @NonNull
  public final TextView buttonEditAddress1;

  @NonNull
  public final TextView buttonNewSearch1;

  /**
   * MaterialButton is a narrower type than TextView, so a plain Button under this id fails the
   * cast even though the lookup succeeds.
   */
  @NonNull
  public final MaterialButton buttonFindAddress1;

  @NonNull
  public final MaterialButton buttonSaveAddress1;

  /**
   * These are the ten TextInputLayout wrappers of set 1, and the constructor assigns each of them
   * before any edit text of that set.
   */
  @NonNull
  public final TextInputLayout postcode1Wrapper;

  @NonNull
  public final TextInputLayout houseNumber1Wrapper;

  @NonNull
  public final TextInputLayout houseName1Wrapper;

  @NonNull
  public final TextInputLayout flatNumber1Wrapper;

  @NonNull
  public final TextInputLayout street1Wrapper;

  @NonNull
  public final TextInputLayout town1Wrapper;

  @NonNull
  public final TextInputLayout county1Wrapper;

  @NonNull
  public final TextInputLayout manualPostcode1Wrapper;

  @NonNull
  public final TextInputLayout yearsLived1Wrapper;

  @NonNull
  public final TextInputLayout monthsLived1Wrapper;

  /**
   * The edit texts of set 1. These fields hold the views, not their contents, so any input has to
   * be read from the views at the time it is needed.
   */
  @NonNull
  public final TextInputEditText fieldPostcode1;

  @NonNull
  public final TextInputEditText fieldHouseNumber1;

  @NonNull
  public final TextInputEditText fieldHouseName1;

  @NonNull
  public final TextInputEditText fieldFlatNumber1;

  @NonNull
  public final TextInputEditText fieldStreet1;

  @NonNull
  public final TextInputEditText fieldTown1;

  @NonNull
  public final TextInputEditText fieldCounty1;

  @NonNull
  public final TextInputEditText fieldManualPostcode1;

  @NonNull
  public final TextInputEditText fieldYearsLived1;

  @NonNull
  public final TextInputEditText fieldMonthsLived1;

  /**
   * The last view of set 1; the constructor looks up all of set 1 before any of set 2.
   */
  @NonNull
  public final TextView tagErrorTimeLived1;

  /**
   * Set 2 mirrors set 1 view for view, with the suffix 2 in place of 1 in every field name and id.
   */
  @NonNull
  public final LinearLayout postcodeContainer2;

  @NonNull
  public final LinearLayout staticAddressContainer2;

  @NonNull
  public final LinearLayout editAddressContainer2;

  @NonNull
  public final TextView staticAddress2;

  @NonNull
  public final TextView buttonEnterManually2;

  @NonNull
  public final TextView buttonEditAddress2;

  @NonNull
  public final TextView buttonNewSearch2;

  @NonNull
  public final MaterialButton buttonFindAddress2;

  @NonNull
  public final MaterialButton buttonSaveAddress2;

  @NonNull
  public final TextInputLayout postcode2Wrapper;

  @NonNull
  public final TextInputLayout houseNumber2Wrapper;

  @NonNull
  public final TextInputLayout houseName2Wrapper;

  @NonNull
  public final TextInputLayout flatNumber2Wrapper;

  @NonNull
  public final TextInputLayout street2Wrapper;

  @NonNull
  public final TextInputLayout town2Wrapper;

  @NonNull
  public final TextInputLayout county2Wrapper;

  @NonNull
  public final TextInputLayout manualPostcode2Wrapper;

  @NonNull
  public final TextInputLayout yearsLived2Wrapper;

  @NonNull
  public final TextInputLayout monthsLived2Wrapper;

  /**
   * The edit texts of set 2. Like those of set 1, they are found by id once and never refreshed.
   */
  @NonNull
  public final TextInputEditText fieldPostcode2;

  @NonNull
  public final TextInputEditText fieldHouseNumber2;

  @NonNull
  public final TextInputEditText fieldHouseName2;

  @NonNull
  public final TextInputEditText fieldFlatNumber2;

  @NonNull
  public final TextInputEditText fieldStreet2;

  @NonNull
  public final TextInputEditText fieldTown2;

  @NonNull
  public final TextInputEditText fieldCounty2;

  @NonNull
  public final TextInputEditText fieldManualPostcode2;

  @NonNull
  public final TextInputEditText fieldYearsLived2;

  @NonNull
  public final TextInputEditText fieldMonthsLived2;

  @NonNull
  public final TextView tagErrorTimeLived2;

  /**
   * These four TextViews sit outside the two mirrored sets. Only tagTimeLived2 carries a suffix,
   * and set 1 has no matching view.
   */
  @NonNull
  public final TextView tagPreviousAddress;

  @NonNull
  public final TextView tagPreviousAddressQuestion;

  @NonNull
  public final TextView tagTimeLived2;

  @NonNull
  public final TextView tagErrorResidential;

  /**
   * A custom group type, so the view under its id must be that class or a subclass of it.
   */
  @NonNull
  public final ConstraintRadioGroup radioGroupResidential;

  /**
   * Five RadioButtons, found separately from the group; the binding does not check that they sit
   * inside it.
   */
  @NonNull
  public final RadioButton radioHomeOwner;

  @NonNull
  public final RadioButton radioPrivateTenant;

  @NonNull
  public final RadioButton radioCouncilTenant;

  @NonNull
  public final RadioButton radioLivingWithParents;

  @NonNull
  public final RadioButton radioOtherResidential;

  /**
   * Private, so instances come only from bind(). Each find() runs in the order written, and the
   * first failure throws before the later fields are set.
   */
  private ActionSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.postcodeContainer1 = find(rootView, R.id.postcodeContainer1);
    this.staticAddressContainer1 = find(rootView, R.id.staticAddressContainer1);
    this.editAddressContainer1 = find(rootView, R.id.editAddressContainer1);
    this.staticAddress1 = find(rootView, R.id.staticAddress1);
    this.buttonEnterManually1 = find(rootView, R.id.buttonEnterManually1);
    this.buttonEditAddress1 = find(rootView, R.id.buttonEditAddress1);
    this.buttonNewSearch1 = find(rootView, R.id.buttonNewSearch1);
    this.buttonFindAddress1 = find(rootView, R.id.buttonFindAddress1);
    this.buttonSaveAddress1 = find(rootView, R.id.buttonSaveAddress1);
    this.postcode1Wrapper = find(rootView, R.id.postcode1Wrapper);
    this.houseNumber1Wrapper = find(rootView, R.id.houseNumber1Wrapper);
    this.houseName1Wrapper = find(rootView, R.id.houseName1Wrapper);
    this.flatNumber1Wrapper = find(rootView, R.id.flatNumber1Wrapper);
    this.street1Wrapper = find(rootView, R.id.street1Wrapper);
    this.town1Wrapper = find(rootView, R.id.town1Wrapper);
    this.county1Wrapper = find(rootView, R.id.county1Wrapper);
    this.manualPostcode1Wrapper = find(rootView, R.id.manualPostcode1Wrapper);
    this.yearsLived1Wrapper = find(rootView, R.id.yearsLived1Wrapper);
    this.monthsLived1Wrapper = find(rootView, R.id.monthsLived1Wrapper);
    this.fieldPostcode1 = find(rootView, R.id.fieldPostcode1);
    this.fieldHouseNumber1 = find(rootView, R.id.fieldHouseNumber1);
    this.fieldHouseName1 = find(rootView, R.id.fieldHouseName1);
    this.fieldFlatNumber1 = find(rootView, R.id.fieldFlatNumber1);
    this.fieldStreet1 = find(rootView, R.id.fieldStreet1);
    this.fieldTown1 = find(rootView, R.id.fieldTown1);
    this.fieldCounty1 = find(rootView, R.id.fieldCounty1);
    this.fieldManualPostcode1 = find(rootView, R.id.fieldManualPostcode1);
    this.fieldYearsLived1 = find(rootView, R.id.fieldYearsLived1);
    this.fieldMonthsLived1 = find(rootView, R.id.fieldMonthsLived1);
    this.tagErrorTimeLived1 = find(rootView, R.id.tagErrorTimeLived1);
    this.postcodeContainer2 = find(rootView, R.id.postcodeContainer2);
    this.staticAddressContainer2 = find(rootView, R.id.staticAddressContainer2);
    this.editAddressContainer2 = find(rootView, R.id.editAddressContainer2);
    this.staticAddress2 = find(rootView, R.id.staticAddress2);
    this.buttonEnterManually2 = find(rootView, R.id.buttonEnterManually2);
    this.buttonEditAddress2 = find(rootView, R.id.buttonEditAddress2);
    this.buttonNewSearch2 = find(rootView, R.id.buttonNewSearch2);
    this.buttonFindAddress2 = find(rootView, R.id.buttonFindAddress2);
    this.buttonSaveAddress2 = find(rootView, R.id.buttonSaveAddress2);
    this.postcode2Wrapper = find(rootView, R.id.postcode2Wrapper);
    this.houseNumber2Wrapper = find(rootView, R.id.houseNumber2Wrapper);
    this.houseName2Wrapper = find(rootView, R.id.houseName2Wrapper);
    this.flatNumber2Wrapper = find(rootView, R.id.flatNumber2Wrapper);
    this.street2Wrapper = find(rootView, R.id.street2Wrapper);
    this.town2Wrapper = find(rootView, R.id.town2Wrapper);
    this.county2Wrapper = find(rootView, R.id.county2Wrapper);
    this.manualPostcode2Wrapper = find(rootView, R.id.manualPostcode2Wrapper);
    this.yearsLived2Wrapper = find(rootView, R.id.yearsLived2Wrapper);
    this.monthsLived2Wrapper = find(rootView, R.id.monthsLived2Wrapper);
    this.fieldPostcode2 = find(rootView, R.id.fieldPostcode2);
    this.fieldHouseNumber2 = find(rootView, R.id.fieldHouseNumber2);
    this.fieldHouseName2 = find(rootView, R.id.fieldHouseName2);
    this.fieldFlatNumber2 = find(rootView, R.id.fieldFlatNumber2);
    this.fieldStreet2 = find(rootView, R.id.fieldStreet2);
    this.fieldTown2 = find(rootView, R.id.fieldTown2);
    this.fieldCounty2 = find(rootView, R.id.fieldCounty2);
    this.fieldManualPostcode2 = find(rootView, R.id.fieldManualPostcode2);
    this.fieldYearsLived2 = find(rootView, R.id.fieldYearsLived2);
    this.fieldMonthsLived2 = find(rootView, R.id.fieldMonthsLived2);
    this.tagErrorTimeLived2 = find(rootView, R.id.tagErrorTimeLived2);
    this.tagPreviousAddress = find(rootView, R.id.tagPreviousAddress);
    this.tagPreviousAddressQuestion = find(rootView, R.id.tagPreviousAddressQuestion);
    this.tagTimeLived2 = find(rootView, R.id.tagTimeLived2);
    this.tagErrorResidential = find(rootView, R.id.tagErrorResidential);
    // From here on the ids use underscores while the field names are camel case. The id, not the
    // field name, has to match the layout.
    this.radioGroupResidential = find(rootView, R.id.radio_group_residential);
    this.radioHomeOwner = find(rootView, R.id.radio_home_owner);
    this.radioPrivateTenant = find(rootView, R.id.radio_private_tenant);
    this.radioCouncilTenant = find(rootView, R.id.radio_council_tenant);
    this.radioLivingWithParents = find(rootView, R.id.radio_living_with_parents);
    this.radioOtherResidential = find(rootView, R.id.radio_other_residential);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSectionBinding bind(@NonNull View rootView) {
    // A root of any other class fails this cast with ClassCastException before a single view is
    // looked up.
    return new ActionSectionBinding((ConstraintLayout) rootView);
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // Searches the views below rootView for the id. The unchecked generic result is cast to the
    // caller's field type where it is assigned.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the int id into its package:type/name form for the message. It
      // throws Resources.NotFoundException if these resources do not know the id.
      String missingId = rootView.getResources().getResourceName(id);
      // The exception is unchecked, so callers of bind() need no throws clause, and construction
      // stops at this view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
