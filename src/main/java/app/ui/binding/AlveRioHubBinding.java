/*
 * Binds the credit coach hub layout to an AlveRioViewModel through Android data binding: the
 * constructor maps 40 views, hands most of them to the superclass and builds three click
 * listeners, and executeBindings passes two LiveData<Boolean> values to two cards. The steps share
 * state through the mDirtyFlags bit set, guarded by synchronized(this): 0x1 and 0x2 mark the two
 * LiveData fields, 0x4 a new view model and 0x8 a full refresh. setViewModel, the change callbacks
 * and invalidateAll only set bits and request a rebind. executeBindings later takes and clears
 * those bits and updates just the views whose masks match. Clicks reach onClick, which forwards to
 * the view model when one is set.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.callback.ClickHandler;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;
import uk.co.alviro.creditcard.ui.widgets.creditscore.CreditScoreWidgetView;

public class AlveRioHubBinding extends AlveRioFragmentBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps resource ids of views that have no binding expression to their slot in the bindings
   * array. Slots 4 to 39 are filled this way, and slots 0 to 3 are left to mapBindings' tag
   * lookup, so the array size 40 passed below must stay one more than the highest slot.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_credit_coach_entry_error_messages, 4);
    sViewsWithIds.put(R.id.text_view_credit_coach_entry_error_failure_to_update, 5);
    sViewsWithIds.put(R.id.text_view_credit_coach_entry_error_no_internet_connection, 6);
    sViewsWithIds.put(R.id.swipe_layout_credit_coach_entry, 7);
    sViewsWithIds.put(R.id.guidelineLeft, 8);
    sViewsWithIds.put(R.id.guidelineRight, 9);
    sViewsWithIds.put(R.id.credit_score_top_separator, 10);
    sViewsWithIds.put(R.id.credit_coach_hub_credit_score_section_off, 11);
    sViewsWithIds.put(R.id.image_transunion, 12);
    sViewsWithIds.put(R.id.credit_coach_hub_score_switch, 13);
    sViewsWithIds.put(R.id.textview_its_free, 14);
    sViewsWithIds.put(R.id.textview_aqua_partners, 15);
    sViewsWithIds.put(R.id.credit_coach_hub_credit_score_section_on, 16);
    sViewsWithIds.put(R.id.credit_score_title, 17);
    sViewsWithIds.put(R.id.credit_score_widget, 18);
    sViewsWithIds.put(R.id.credit_score_powered_by_transunion, 19);
    sViewsWithIds.put(R.id.credit_score_level_separator, 20);
    sViewsWithIds.put(R.id.credit_coach_hub_credit_score_unavailable, 21);
    sViewsWithIds.put(R.id.credit_coach_credit_score_unavailable_title, 22);
    sViewsWithIds.put(R.id.credit_coach_credit_score_unavailable_view_faqs, 23);
    sViewsWithIds.put(R.id.credit_score_barrier_on_off, 24);
    sViewsWithIds.put(R.id.credit_coach_credit_report_icon, 25);
    sViewsWithIds.put(R.id.credit_coach_credit_report_title, 26);
    sViewsWithIds.put(R.id.credit_coach_credit_report_chevron, 27);
    sViewsWithIds.put(R.id.credit_coach_score_simulator_icon, 28);
    sViewsWithIds.put(R.id.credit_coach_score_simulator_title, 29);
    sViewsWithIds.put(R.id.credit_coach_score_simulator_chevron, 30);
    sViewsWithIds.put(R.id.credit_coach_card_view_repayment_calc, 31);
    sViewsWithIds.put(R.id.credit_coach_repayment_calc_icon, 32);
    sViewsWithIds.put(R.id.credit_coach_repayment_calc_title, 33);
    sViewsWithIds.put(R.id.credit_coach_repayment_calc_chevron, 34);
    sViewsWithIds.put(R.id.credit_coach_card_view_credit_hub, 35);
    sViewsWithIds.put(R.id.credit_coach_credit_hub_icon, 36);
    sViewsWithIds.put(R.id.credit_coach_credit_hub_title, 37);
    sViewsWithIds.put(R.id.credit_coach_credit_hub_chevron, 38);
    sViewsWithIds.put(R.id.credit_score_footer_separator, 39);
  }
  // views
  private final ConstraintLayout rootLayout;
  /**
   * Read and written only under synchronized(this). It starts at -1 (all bits set), but the
   * constructor's invalidateAll replaces it with 0x8, so the first pass sees exactly the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  // OnClickListeners
  private final View.OnClickListener refreshClickListener;
  /**
   * Each listener is built once in the constructor and attached in the first executeBindings pass:
   * refreshClickListener (id 2) goes on creditLimitCard, scoreClickListener (id 1) on
   * scoreLabelText and reportClickListener (id 3) on offersCard.
   */
  private final View.OnClickListener scoreClickListener;
  private final View.OnClickListener reportClickListener;

  public AlveRioHubBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the given view tree and fills a 40-slot array, indexed by sViewsWithIds
    // and the views' binding tags, which the private constructor then unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, includes, sViewsWithIds));
  }

  private AlveRioHubBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The 2 is the number of observable local fields, matching the LiveData slots 0 and 1
    // registered in executeBindings. The remaining arguments are views picked by array index, so
    // their order must match the superclass constructor's parameter list exactly.
    super(bindingComponent, view, 2
        , (MaterialCardView) bindings[31]
        , (MaterialCardView) bindings[2]
        , (MaterialCardView) bindings[35]
        , (MaterialCardView) bindings[3]
        , (ImageView) bindings[38]
        , (ImageView) bindings[36]
        , (MaterialTextView) bindings[37]
        , (ImageView) bindings[27]
        , (ImageView) bindings[25]
        , (MaterialTextView) bindings[26]
        , (MaterialTextView) bindings[22]
        , (MaterialTextView) bindings[23]
        , (Group) bindings[11]
        , (Group) bindings[16]
        , (Group) bindings[21]
        , (SwitchMaterial) bindings[13]
        , (MaterialTextView) bindings[1]
        , (ImageView) bindings[34]
        , (ImageView) bindings[32]
        , (MaterialTextView) bindings[33]
        , (ImageView) bindings[30]
        , (ImageView) bindings[28]
        , (MaterialTextView) bindings[29]
        , (Barrier) bindings[24]
        , (View) bindings[39]
        , (View) bindings[20]
        , (ImageView) bindings[19]
        , (MaterialTextView) bindings[17]
        , (View) bindings[10]
        , (CreditScoreWidgetView) bindings[18]
        , (Guideline) bindings[8]
        , (Guideline) bindings[9]
        , (ImageView) bindings[12]
        , (ConstraintLayout) bindings[4]
        , (SmoothSwipeRefreshLayout) bindings[7]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[15]
        , (MaterialTextView) bindings[14]
    );
    // These views were located through their tags, and the tags are cleared once that is done;
    // setRootTag then marks the root view with this binding.
    this.creditLimitCard.setTag(null);
    this.offersCard.setTag(null);
    this.scoreLabelText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // The source id picks the branch in onClick: 1 calls onLearnMoreClicked(), 2 calls onCreditReportClicked(), and 3 calls onScoreSimulatorClicked().
    this.refreshClickListener = new ClickHandler(this, 2);
    this.scoreClickListener = new ClickHandler(this, 1);
    this.reportClickListener = new ClickHandler(this, 3);
    // Must come after the listeners are built, because the pass it schedules attaches them under
    // bit 0x8.
    invalidateAll();
  }

  /**
   * Local field 1 (from getHasAlveRioAccess()) changed. This marks only 0x2, so the next pass recomputes just
   * creditLimitCard's visibility. Any fieldId other than 0 marks nothing and returns false.
   */
  private boolean onBusyChanged(LiveData<Boolean> data, int fieldId) {
    if (fieldId == 0) {
      // The lock pairs with the snapshot in executeBindings, so a change that arrives during a
      // pass is kept for the next pass instead of being lost.
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 0 (from getHasAlveRioConsent()) changed. This marks only 0x1, so the next pass recomputes just
   * offersCard's visibility.
   */
  private boolean onRefreshingChanged(LiveData<Boolean> data, int fieldId) {
    // As in onBusyChanged, only fieldId 0 counts; any other id leaves the flags untouched and
    // returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is registered from getHasAlveRioConsent() and field 1 from getHasAlveRioAccess() in executeBindings. Unknown ids report
    // no change.
    switch (localFieldId) {
      case 0:
        // The cast is unchecked; executeBindings only ever registers LiveData sources in these two
        // slots.
        return onRefreshingChanged((LiveData<Boolean>) object, fieldId);
      case 1:
        return onBusyChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(AlveRioViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x4 lies in both masks 0xd and 0xe, so the next pass re-reads and re-registers both
      // LiveData sources from the new model. The listeners are not reattached, because 0x8 is not
      // set. A null model makes both cards receive false.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(90);
    // requestRebind schedules executeBindings instead of running it at once, so several setter
    // calls in a row share one pass.
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, android.view.View view) {
    // Each case reads viewModel into a local once, so the null check and the call see the same
    // object. With no model set, the click is dropped. Ids other than 1 to 3 match no case and do
    // nothing.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AlveRioViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onLearnMoreClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AlveRioViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onCreditReportClicked();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AlveRioViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onScoreSimulatorClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means that changes flagged while this pass
    // runs set fresh bits and start another pass, instead of being cleared unseen.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // localize variables for thread safety
    // viewModelUBusy
    LiveData<Boolean> viewModelUBusy = null;
    // viewModelUBusyBooleanTrue
    boolean viewModelUBusyBooleanTrue = false;
    // viewModelUBusyGetValueJavaLangObject
    Boolean viewModelUBusyGetValueJavaLangObject = null;
    // viewModel
    AlveRioViewModel viewModel = this.viewModel;
    // viewModelVBusy
    LiveData<Boolean> viewModelVBusy = null;
    // viewModelVBusyGetValueJavaLangObject
    Boolean viewModelVBusyGetValueJavaLangObject = null;
    // viewModelVBusyBooleanTrue
    boolean viewModelVBusyBooleanTrue = false;

    // Example: after setViewModel the flags are 0x4, and both 0x4 & 0xd and 0x4 & 0xe are
    // non-zero, so both sources are read, while 0x4 & 0x8 is zero and the listeners are left
    // alone. After only field 0 changes (0x1), just the 0xd branch runs.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        // read viewModelUBusy = viewModel.getHasAlveRioConsent()
        viewModelUBusy = viewModel != null ? viewModel.getHasAlveRioConsent() : null;
        // Re-registers slot 0 on the current source, so a replaced LiveData is observed in place
        // of the old one. A null model gives a null source here. safeUnbox turns a null source or
        // a null value into false.
        updateLiveDataRegistration(0, viewModelUBusy);


        // read viewModelUBusy.getValue()
        viewModelUBusyGetValueJavaLangObject = viewModelUBusy != null ? viewModelUBusy.getValue() : null;
        // read ViewDataBinding.safeUnbox(viewModelUBusy.getValue())
        viewModelUBusyBooleanTrue = ViewDataBinding.safeUnbox(viewModelUBusyGetValueJavaLangObject);


      }
      if ((dirtyFlags & 0xeL) != 0) {

        // read viewModelVBusy = viewModel.getHasAlveRioAccess()
        viewModelVBusy = viewModel != null ? viewModel.getHasAlveRioAccess() : null;
        // Same as field 0, for getHasAlveRioAccess(). A null source or value gives false.
        updateLiveDataRegistration(1, viewModelVBusy);


        // read viewModelVBusy.getValue()
        viewModelVBusyGetValueJavaLangObject = viewModelVBusy != null ? viewModelVBusy.getValue() : null;
        // read ViewDataBinding.safeUnbox(viewModelVBusy.getValue())
        viewModelVBusyBooleanTrue = ViewDataBinding.safeUnbox(viewModelVBusyGetValueJavaLangObject);
      }
    }
    // batch finished
    if ((0x8L & dirtyFlags) != 0) {

      // Runs only under the full-refresh bit 0x8, so the listeners are attached on the first pass
      // and after invalidateAll, not on model or LiveData changes.
      this.creditLimitCard.setOnClickListener(this.refreshClickListener);
      this.offersCard.setOnClickListener(this.reportClickListener);
      this.scoreLabelText.setOnClickListener(this.scoreClickListener);
    }
    // The access value used here was computed above under the same 0xe mask, so it is never the
    // false default left over from a skipped read; the 0xd block below pairs with its read in the
    // same way.
    if ((0xeL & dirtyFlags) != 0) {

      // Driven by field 1 (getHasAlveRioAccess()).
      ViewBindings.setViewEnabled(this.creditLimitCard, viewModelVBusyBooleanTrue);
    }
    if ((0xdL & dirtyFlags) != 0) {

      // Driven by field 0 (getHasAlveRioConsent()).
      ViewBindings.setViewEnabled(this.offersCard, viewModelUBusyBooleanTrue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, including the initial 0x8, until executeBindings clears the
      // flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing. 0x8 falls inside every mask in executeBindings, so any bits it
      // overwrites are covered by the full pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted, and any other id returns false. A value of the
    // wrong type throws ClassCastException at the cast.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((AlveRioViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
