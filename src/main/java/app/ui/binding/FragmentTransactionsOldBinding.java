/*
 * Binds the layout R.layout.fragment_transactions_old. Its ConstraintLayout root holds a Material
 * TabLayout, a RecyclerView, a ProgressBar, two LinearLayouts, a FrameLayout, a retry button and
 * eleven text views. inflate passes the root to bind, which resolves eighteen descendants in a
 * fixed order, takes the root itself as transactionsLayout, and throws at the first missing ID.
 * Every found view except the FrameLayout container is exposed as a public field. The extra root
 * reference is not exposed either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FragmentTransactionsOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under button_transactions_try_again must be a ButtonPrimary or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonPrimary tryAgainButton;

  @NonNull
  public final LinearLayout noTransactionsLayout;

  @NonNull
  public final LinearLayout transactionsErrorLayout;

  @NonNull
  public final RecyclerView transactionsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout dateTabs;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView creditTitle;

  @NonNull
  public final TextView creditValue;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView debitsTitle;

  @NonNull
  public final TextView debitsValue;

  @NonNull
  public final TextView recentInfo;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final TextView recentValue;

  /**
   * rootView and transactionsLayout receive the same object. The remaining arguments must follow
   * bind's lookup order; most are TextView, so a swap compiles but binds the wrong view.
   */
  private FragmentTransactionsOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary tryAgainButton, @NonNull ConstraintLayout transactionsLayout,
      @NonNull LinearLayout noTransactionsLayout, @NonNull LinearLayout transactionsErrorLayout,
      @NonNull RecyclerView transactionsList, @NonNull ProgressBar progressBar,
      @NonNull TabLayout dateTabs, @NonNull TextView balanceTitle, @NonNull TextView balanceValue,
      @NonNull TextView creditTitle, @NonNull TextView creditValue, @NonNull TextView dateTitle,
      @NonNull TextView dateValue, @NonNull TextView debitsTitle, @NonNull TextView debitsValue,
      @NonNull TextView recentInfo, @NonNull TextView recentTitle, @NonNull TextView recentValue,
      @NonNull FrameLayout transactionsContainer) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
    this.noTransactionsLayout = noTransactionsLayout;
    this.transactionsErrorLayout = transactionsErrorLayout;
    this.transactionsList = transactionsList;
    this.progressBar = progressBar;
    this.dateTabs = dateTabs;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.creditTitle = creditTitle;
    this.creditValue = creditValue;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.debitsTitle = debitsTitle;
    this.debitsValue = debitsValue;
    this.recentInfo = recentInfo;
    this.recentTitle = recentTitle;
    this.recentValue = recentValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment is done below. The parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_transactions_old, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsOldBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a break leaves it naming the missing view. If the
    // button and both LinearLayouts are found but list_transactions is not, the block exits with
    // id equal to R.id.list_transactions.
    int id;
    missingId: {
      id = R.id.button_transactions_try_again;
      ButtonPrimary tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is taken by cast. The cast sits
      // after the button lookup: a missing button is reported first, and a root that is not a
      // ConstraintLayout then throws ClassCastException here.
      ConstraintLayout transactionsLayout = (ConstraintLayout) rootView;

      id = R.id.layout_no_transactions;
      LinearLayout noTransactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_transactions_error;
      LinearLayout transactionsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsErrorLayout == null) {
        break missingId;
      }

      id = R.id.list_transactions;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.progressbar_transactions;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tablayout_transactions_dates;
      // TabLayout comes from the Material components library. The view under this ID must be a
      // TabLayout or a subclass, or the assignment throws ClassCastException.
      TabLayout dateTabs = ViewBindings.findChildViewById(rootView, id);
      if (dateTabs == null) {
        break missingId;
      }

      id = R.id.textview_transactions_balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.textview_transactions_balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.textview_transactions_credit_title;
      TextView creditTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditTitle == null) {
        break missingId;
      }

      id = R.id.textview_transactions_credit_value;
      TextView creditValue = ViewBindings.findChildViewById(rootView, id);
      if (creditValue == null) {
        break missingId;
      }

      id = R.id.textview_transactions_date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.textview_transactions_date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.textview_transactions_debits_title;
      TextView debitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitsTitle == null) {
        break missingId;
      }

      id = R.id.textview_transactions_debits_value;
      TextView debitsValue = ViewBindings.findChildViewById(rootView, id);
      if (debitsValue == null) {
        break missingId;
      }

      id = R.id.textview_transactions_recent_info;
      TextView recentInfo = ViewBindings.findChildViewById(rootView, id);
      if (recentInfo == null) {
        break missingId;
      }

      id = R.id.textview_transactions_recent_title;
      TextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.textview_transactions_recent_value;
      TextView recentValue = ViewBindings.findChildViewById(rootView, id);
      if (recentValue == null) {
        break missingId;
      }

      id = R.id.transactions_container;
      // The container must be present for bind to succeed, though the binding keeps no reference
      // to it afterwards.
      FrameLayout transactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsContainer == null) {
        break missingId;
      }

      // transactionsLayout is passed twice: first as rootView for getRoot, then for the
      // transactionsLayout parameter. Both name the same instance.
      return new FragmentTransactionsOldBinding(transactionsLayout, tryAgainButton,
          transactionsLayout, noTransactionsLayout, transactionsErrorLayout, transactionsList,
          progressBar, dateTabs, balanceTitle, balanceValue, creditTitle, creditValue, dateTitle,
          dateValue, debitsTitle, debitsValue, recentInfo, recentTitle, recentValue,
          transactionsContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
