/*
 * Binds the account summary screen, a layout whose root is a SmoothSwipeRefreshLayout, to typed
 * fields. inflate inflates fragment_orion_account_summary detached and passes the root to bind.
 * bind checks 34 children in order, stops at the first one absent and throws a
 * NullPointerException with its resource name. Two of those children are wrapped by
 * BannerMainBinding.bind and AvailableBarBinding.bind, and the resulting nested bindings, not the
 * raw views, become fields. The private constructor receives every looked-up view and keeps a
 * subset as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.LoadingSpinnerView;
import uk.co.alviro.creditcard.feature_acquisition.custom_views.OfferBiometricsView;
import uk.co.alviro.creditcard.ui.orion.account_summary.BottomSheetDialogView;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;

/**
 * A view binding.
 */
public final class OrionAccountSummaryBinding implements ViewBinding {
  /**
   * The view returned by getRoot; inflate and bind both require it to be a
   * SmoothSwipeRefreshLayout.
   */
  @NonNull
  private final SmoothSwipeRefreshLayout rootView;

  /**
   * Nested binding built from the view found under R.id.account_summary_banner, so that view's own
   * children are reached through this object.
   */
  @NonNull
  public final BannerMainBinding accountSummaryBanner;

  @NonNull
  public final MotionLayout accountSummaryMotionLayout;

  @NonNull
  public final ImageView indicatorMessageReceived;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton myAccountButton;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialButton setSpendingCapButton;

  @NonNull
  public final MaterialButton unfreezeCardButton;

  @NonNull
  public final MaterialButton unfreezeCardCollapsedButton;

  @NonNull
  public final MaterialButton viewOlderTransactionsButton;

  @NonNull
  public final ConstraintLayout noTransactionsLayout;

  @NonNull
  public final LoadingSpinnerView loadingSpinnerView;

  @NonNull
  public final OfferBiometricsView offerBiometricsView;

  /**
   * Nested binding over the view found under R.id.spending_cap_bar, built by
   * AvailableBarBinding.bind.
   */
  @NonNull
  public final AvailableBarBinding spendingCapBarBinding;

  /**
   * Same object as rootView, assigned by casting the root in bind. It exposes under a public field
   * what getRoot returns from the private one.
   */
  @NonNull
  public final SmoothSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView availableToSpendText;

  @NonNull
  public final MaterialTextView availableToSpendAmountText;

  @NonNull
  public final MaterialTextView availableToSpendAmountCollapsedText;

  @NonNull
  public final MaterialTextView availableToSpendCollapsedText;

  @NonNull
  public final MaterialTextView balanceAmountText;

  @NonNull
  public final MaterialTextView creditLimitAmountText;

  @NonNull
  public final MaterialTextView payText;

  @NonNull
  public final BottomSheetDialogView toaster;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  /**
   * Arguments arrive in bind's lookup order, with refreshLayout placed after summaryContainer.
   * Views such as brandLogo, divider and infoBarrier are checked by bind but not assigned to
   * fields.
   */
  private OrionAccountSummaryBinding(@NonNull SmoothSwipeRefreshLayout rootView,
      @NonNull BannerMainBinding accountSummaryBanner,
      @NonNull MotionLayout accountSummaryMotionLayout, @NonNull ImageView brandLogo,
      @NonNull MaterialButton helpButton, @NonNull MaterialButton myAccountButton,
      @NonNull MaterialButton payButton, @NonNull MaterialButton setSpendingCapButton,
      @NonNull MaterialButton unfreezeCardButton,
      @NonNull MaterialButton unfreezeCardCollapsedButton,
      @NonNull MaterialButton viewOlderTransactionsButton, @NonNull LinearLayout collapsedSummaryContainer,
      @NonNull NestedScrollView container, @NonNull View divider,
      @NonNull ImageView indicatorMessageReceived, @NonNull Barrier infoBarrier,
      @NonNull ConstraintLayout noTransactionsLayout, @NonNull LoadingSpinnerView loadingSpinnerView,
      @NonNull OfferBiometricsView offerBiometricsView,
      @NonNull AvailableBarBinding spendingCapBarBinding,
      @NonNull ConstraintLayout summaryContainer, @NonNull SmoothSwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView availableToSpendText,
      @NonNull MaterialTextView availableToSpendAmountText,
      @NonNull MaterialTextView availableToSpendAmountCollapsedText,
      @NonNull MaterialTextView availableToSpendCollapsedText,
      @NonNull MaterialTextView balanceText, @NonNull MaterialTextView balanceAmountText,
      @NonNull MaterialTextView creditLimitText,
      @NonNull MaterialTextView creditLimitAmountText, @NonNull MaterialTextView helpText,
      @NonNull MaterialTextView myAccountText, @NonNull MaterialTextView payText,
      @NonNull MaterialTextView emptyListMessageText,
      @NonNull BottomSheetDialogView toaster,
      @NonNull RecyclerView transactionsRecyclerView) {
    this.rootView = rootView;
    this.accountSummaryBanner = accountSummaryBanner;
    this.accountSummaryMotionLayout = accountSummaryMotionLayout;
    this.helpButton = helpButton;
    this.myAccountButton = myAccountButton;
    this.payButton = payButton;
    this.setSpendingCapButton = setSpendingCapButton;
    this.unfreezeCardButton = unfreezeCardButton;
    this.unfreezeCardCollapsedButton = unfreezeCardCollapsedButton;
    this.viewOlderTransactionsButton = viewOlderTransactionsButton;
    this.indicatorMessageReceived = indicatorMessageReceived;
    this.noTransactionsLayout = noTransactionsLayout;
    this.loadingSpinnerView = loadingSpinnerView;
    this.offerBiometricsView = offerBiometricsView;
    this.spendingCapBarBinding = spendingCapBarBinding;
    this.refreshLayout = refreshLayout;
    this.availableToSpendText = availableToSpendText;
    this.availableToSpendAmountText = availableToSpendAmountText;
    this.availableToSpendAmountCollapsedText = availableToSpendAmountCollapsedText;
    this.availableToSpendCollapsedText = availableToSpendCollapsedText;
    this.balanceAmountText = balanceAmountText;
    this.creditLimitAmountText = creditLimitAmountText;
    this.payText = payText;
    this.toaster = toaster;
    this.transactionsRecyclerView = transactionsRecyclerView;
  }

  @Override
  @NonNull
  public SmoothSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here that inflates; there is no single-argument overload, so callers always
   * state the parent and whether to attach.
   */
  @NonNull
  public static OrionAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout root rather than the parent. When
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_orion_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 34 IDs and whose root is a SmoothSwipeRefreshLayout, for
   * example a view inflated elsewhere from the same layout.
   */
  @NonNull
  public static OrionAccountSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the first absent view and the
    // error below reports exactly that one; later views are never searched.
    missingId: {
      id = R.id.account_summary_banner;
      View accountSummaryBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountSummaryBanner == null) {
        break missingId;
      }
      // Built only once the view is found. The view is passed to BannerMainBinding.bind, and the
      // returned binding, not the view, goes to the constructor.
      BannerMainBinding binding_accountSummaryBanner = BannerMainBinding.bind(accountSummaryBanner);

      id = R.id.accountSummaryMotionLayout;
      MotionLayout accountSummaryMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSummaryMotionLayout == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.button_help;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.button_my_account;
      MaterialButton myAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (myAccountButton == null) {
        break missingId;
      }

      id = R.id.button_pay;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.button_set_spending_cap;
      MaterialButton setSpendingCapButton = ViewBindings.findChildViewById(rootView, id);
      if (setSpendingCapButton == null) {
        break missingId;
      }

      id = R.id.button_unfreeze_card;
      MaterialButton unfreezeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (unfreezeCardButton == null) {
        break missingId;
      }

      id = R.id.button_unfreeze_card_collapsed;
      MaterialButton unfreezeCardCollapsedButton = ViewBindings.findChildViewById(rootView, id);
      if (unfreezeCardCollapsedButton == null) {
        break missingId;
      }

      id = R.id.button_view_older_transactions;
      MaterialButton viewOlderTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOlderTransactionsButton == null) {
        break missingId;
      }

      // The collapsed summary views (this container plus the collapsed texts and button) are
      // looked up alongside their expanded counterparts, so bind needs both sets in one tree.
      id = R.id.collapsed_summary_container;
      LinearLayout collapsedSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSummaryContainer == null) {
        break missingId;
      }

      // The ID is resolved only among this root's descendants, so other layouts using the same ID
      // have no effect here. A view of another type under this ID fails with a ClassCastException
      // at the assignment.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator_message_received;
      ImageView indicatorMessageReceived = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMessageReceived == null) {
        break missingId;
      }

      // A constraint Barrier is a View subclass, so it is found like any other child, and bind
      // fails if the layout lacks it.
      id = R.id.info_barrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      // Required even when transactions exist, since bind checks that the view is present, not
      // whether it is visible.
      id = R.id.layout_no_transactions;
      ConstraintLayout noTransactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsLayout == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LoadingSpinnerView loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      // Custom views from another package are found by ID like platform ones; the generic lookup
      // casts to OfferBiometricsView at the assignment.
      id = R.id.offer_biometrics_view;
      OfferBiometricsView offerBiometricsView = ViewBindings.findChildViewById(rootView, id);
      if (offerBiometricsView == null) {
        break missingId;
      }

      id = R.id.spending_cap_bar;
      View spendingCapBar = ViewBindings.findChildViewById(rootView, id);
      if (spendingCapBar == null) {
        break missingId;
      }
      // Same pattern as the banner: the found view is wrapped by AvailableBarBinding.bind before
      // the lookups continue.
      AvailableBarBinding binding_spendingCapBar = AvailableBarBinding.bind(spendingCapBar);

      id = R.id.summary_container;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is obtained by
      // casting. A root of another type throws a ClassCastException here, after twenty lookups
      // have already passed.
      SmoothSwipeRefreshLayout refreshLayout = (SmoothSwipeRefreshLayout) rootView;

      // Text lookups resume after the cast; a missing one still reports its own ID because id is
      // reset before each search.
      id = R.id.text_available_to_spend;
      MaterialTextView availableToSpendText = ViewBindings.findChildViewById(rootView, id);
      if (availableToSpendText == null) {
        break missingId;
      }

      id = R.id.text_available_to_spend_amount;
      MaterialTextView availableToSpendAmountText = ViewBindings.findChildViewById(rootView, id);
      if (availableToSpendAmountText == null) {
        break missingId;
      }

      id = R.id.text_available_to_spend_amount_collapsed;
      MaterialTextView availableToSpendAmountCollapsedText = ViewBindings.findChildViewById(rootView, id);
      if (availableToSpendAmountCollapsedText == null) {
        break missingId;
      }

      id = R.id.text_available_to_spend_collapsed;
      MaterialTextView availableToSpendCollapsedText = ViewBindings.findChildViewById(rootView, id);
      if (availableToSpendCollapsedText == null) {
        break missingId;
      }

      id = R.id.text_balance;
      MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.text_balance_amount;
      MaterialTextView balanceAmountText = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountText == null) {
        break missingId;
      }

      id = R.id.text_credit_limit;
      MaterialTextView creditLimitText = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitText == null) {
        break missingId;
      }

      id = R.id.text_credit_limit_amount;
      MaterialTextView creditLimitAmountText = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitAmountText == null) {
        break missingId;
      }

      id = R.id.text_help;
      MaterialTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.text_my_account;
      MaterialTextView myAccountText = ViewBindings.findChildViewById(rootView, id);
      if (myAccountText == null) {
        break missingId;
      }

      id = R.id.text_pay;
      MaterialTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.textViewEmptyListMessage;
      MaterialTextView emptyListMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageText == null) {
        break missingId;
      }

      id = R.id.toaster;
      // Looked up as an ordinary child, so this view must be part of the inflated tree itself for
      // bind to succeed.
      BottomSheetDialogView toaster = ViewBindings.findChildViewById(rootView, id);
      if (toaster == null) {
        break missingId;
      }

      id = R.id.transactions_recycler_view;
      // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      // All 34 lookups succeeded. The root is cast again for rootView, so rootView and
      // refreshLayout hold the same object.
      return new OrionAccountSummaryBinding((SmoothSwipeRefreshLayout) rootView, binding_accountSummaryBanner, accountSummaryMotionLayout, brandLogo, helpButton, myAccountButton, payButton, setSpendingCapButton, unfreezeCardButton, unfreezeCardCollapsedButton, viewOlderTransactionsButton, collapsedSummaryContainer, container, divider, indicatorMessageReceived, infoBarrier, noTransactionsLayout, loadingSpinnerView, offerBiometricsView, binding_spendingCapBar, summaryContainer, refreshLayout, availableToSpendText, availableToSpendAmountText, availableToSpendAmountCollapsedText, availableToSpendCollapsedText, balanceText, balanceAmountText, creditLimitText, creditLimitAmountText, helpText, myAccountText, payText, emptyListMessageText, toaster, transactionsRecyclerView);
    }
    // The ID left by the last break becomes its package:type/entry name, for example one ending in
    // id/toaster if only the toaster is missing. getResourceName itself throws if the ID has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
