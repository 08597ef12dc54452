/*
 * Data-binding base for the credit coach entry layout. inflate looks up the default binding
 * component and passes it to inflateWithComponent, which asks ViewDataBinding to inflate the
 * layout and build the concrete binding for it. A subclass calls the protected constructor with
 * the layout's views, and the constructor keeps a subset of them as public final fields so callers
 * can reach them without findViewById. The view model reference and setViewModel are left to the
 * implementing subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.credit_coach.AlveRioViewModel;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;
import uk.co.alviro.creditcard.ui.widgets.creditscore.CreditScoreWidgetView;

public abstract class AlveRioFragmentBinding extends ViewDataBinding {
  /**
   * Not assigned anywhere in this class. Because it is protected, the subclass that implements
   * setViewModel can reach it.
   */
  protected AlveRioViewModel viewModel;

  @NonNull
  public final MaterialCardView accountsCard;

  @NonNull
  public final MaterialCardView creditLimitCard;

  @NonNull
  public final MaterialCardView creditScoreCard;

  @NonNull
  public final MaterialCardView offersCard;

  @NonNull
  public final MaterialTextView creditCardText;

  /**
   * Filled from the constructor's accountsGroup argument, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group offersGroup;

  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final CreditScoreWidgetView creditScoreWidget;

  @NonNull
  public final SmoothSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tipsTitleText;

  @NonNull
  public final MaterialTextView tipsSubtitleText;

  @NonNull
  public final MaterialTextView coachTipText;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView scoreLabelText;

  /**
   * Receives every located view in a fixed positional order but stores only those exposed as
   * fields. The guidelines, barrier, dividers and most images are accepted and then dropped.
   * Arguments are matched by position, so reordering same-typed parameters without changing the
   * caller would bind the wrong views without any error.
   */
  protected AlveRioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView accountsCard, MaterialCardView creditLimitCard,
      MaterialCardView creditScoreCard, MaterialCardView offersCard,
      ImageView accountsHeaderImage, ImageView accountsImage,
      MaterialTextView accountsSubtitleText, ImageView accountsTitleIcon,
      ImageView accountsTitleImage, MaterialTextView accountsTitleText,
      MaterialTextView coachTipText, MaterialTextView creditCardText, Group accountsGroup,
      Group offersGroup, Group tipsGroup, SwitchMaterial notificationSwitch,
      MaterialTextView footerText, ImageView coverImage, ImageView creditLimitImage,
      MaterialTextView headerText, ImageView leftGuideImage, ImageView offerImage,
      MaterialTextView scoreLabelText, Barrier coachTipBarrier, View contentDivider1,
      View contentDivider2, ImageView scoreImage, MaterialTextView scoreTitleText,
      View contentDivider3, CreditScoreWidgetView creditScoreWidget, Guideline startGuideline,
      Guideline endGuideline, ImageView tipsImage, ConstraintLayout contentLayout,
      SmoothSwipeRefreshLayout swipeRefreshLayout, MaterialTextView tipsTitleText,
      MaterialTextView tipsSubtitleText, MaterialTextView offersTitleText,
      MaterialTextView offersSubtitleText) {
    // _localFieldCount tells ViewDataBinding how many observer slots to size for the observable
    // fields the subclass registers. The component and root are handed up unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsCard = accountsCard;
    this.creditLimitCard = creditLimitCard;
    this.creditScoreCard = creditScoreCard;
    this.offersCard = offersCard;
    this.creditCardText = creditCardText;
    this.contentGroup = accountsGroup;
    this.offersGroup = offersGroup;
    this.tipsGroup = tipsGroup;
    this.notificationSwitch = notificationSwitch;
    this.footerText = footerText;
    this.creditScoreWidget = creditScoreWidget;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipsTitleText = tipsTitleText;
    this.tipsSubtitleText = tipsSubtitleText;
    this.coachTipText = coachTipText;
    this.headerText = headerText;
    this.scoreLabelText = scoreLabelText;
  }

  /**
   * Each concrete binding supplies this. The annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable AlveRioViewModel viewModel);

  @NonNull
  public static AlveRioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the component registered globally in DataBindingUtil, so callers that don't
    // pick a component get the shared one.
    return inflateWithComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlveRioFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true. It returns the binding that data binding creates for that layout's root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_coach_entry, parent,
        attachToParent, component);
  }
}
