/*
 * Resolves data-binding layouts for the app's own module: an inflated root view's tag and a layout
 * resource id are turned into the matching binding object. A static table maps each of the 27
 * layout resource ids to a local number from 1 to 27. Both getDataBinder overloads look the id up
 * in that table, check the view's tag against the expected "layout/<name>_0" string, and construct
 * the binding class for that number. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies lists the other modules' mappers, and convertBrIdToString finds a binding
 * field's name by reflection.
 */
package uk.co.alviro.creditcard;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AccountInterstitialBindingImpl;
import app.ui.binding.BalanceBreakdownBindingImpl;
import app.ui.binding.CalculatorResultBinding;
import app.ui.binding.AlveRioHubBinding;
import app.ui.binding.DynamicBannersBinding;
import app.ui.binding.EStatementBinding;
import app.ui.binding.FragmentAccountSummaryBindingImpl;
import app.ui.binding.FragmentCashbackInterstitialBinding;
import app.ui.binding.FragmentLoginPsd2Binding;
import app.ui.binding.LoginPsd2Binding;
import app.ui.binding.LoginUsernameBindingImpl;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.MoreScreenBinding;
import app.ui.binding.PayBreakdownBindingImpl;
import app.ui.binding.PayBindingImpl;
import app.ui.binding.PayBannerViewBindingImpl;
import app.ui.binding.StatementDetailsBindingImpl;
import app.ui.binding.StatementItemBindingImpl;
import app.ui.binding.StatementsBindingImpl;
import app.ui.binding.TransFeeBinding;
import app.ui.binding.TransactionCategoryBindingImpl;
import app.ui.binding.TransactionDetailBinding;
import app.ui.binding.TransactionsBinding;
import app.ui.binding.WelcomeEmailBinding;
import app.ui.binding.WelcomeMainBinding;
import app.ui.binding.WelcomePhoneBindingImpl;
import app.ui.binding.WelcomeStage1BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id, valued by the local number that the switches in both
   * getDataBinder overloads use. The initial capacity of 27 equals the number of put calls below,
   * so the table need not grow. Every stored value is positive, and SparseIntArray.get returns 0
   * for a missing key, so a value above zero means the layout belongs to this mapper.
   */
  private static final android.util.SparseIntArray LAYOUT_IDS = new android.util.SparseIntArray(27);

  static {
    // The numbers must stay paired with the same case labels in getDataBinder: fragment_pay is
    // stored as 14, and case 14 builds PayBindingImpl. Adding a layout needs a new entry here, a
    // case in each overload that accepts it, and a tag case in getLayoutId.
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.activity_account_interstitial, 1);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.activity_main_tabs, 2);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.activity_more, 3);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.activity_statement_prefs, 4);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.balance_breakdown_fragment, 5);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.dialog_fragment_cashback, 6);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.dialog_fragment_pay_breakdown, 7);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_account_summary, 8);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_credit_coach_entry, 9);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_dispute_fee_information, 10);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_login_enter_username, 11);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_login_psd2_store_card_password, 12);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_login_psd2_username, 13);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_pay, 14);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_statement_details, 15);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_statements, 16);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_transaction_details, 17);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_transactions_list, 18);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_welcome_email, 19);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_welcome_phone, 20);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_welcome_stage1, 21);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.fragment_welcome_stage2, 22);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.item_account_number_with_card, 23);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.layout_failure_error_banners, 24);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.pay_banner_view, 25);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.transaction_get_help_bottom_sheet, 26);
    LAYOUT_IDS.put(com.fd.accessplusecs.aqua.R.layout.viewholder_statements_item, 27);
  }

  /**
   * Returns the mappers of the base adapters library and of seven other modules, eight in all,
   * which matches the list's initial capacity. A new instance of each is built on every call.
   * Layouts from those modules are resolved by their own mappers, not by the table above.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.bip.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.chat.evdedex.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_acquisition.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_inbox.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.psd2_spend_auth.DataBinderMapperImpl());
    return result;
  }

  /**
   * Used when a layout's root is a single view. The layout id selects the expected tag and binding
   * class, and the view's tag must match that tag exactly or an exception is thrown. A layout this
   * mapper does not know yields null rather than an error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which fails the check below and leads straight to the
    // null return without reading the view's tag.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. A known layout whose
      // root has no tag is treated as an error rather than as "not mine".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds one binding class from the component and the view. The class names differ
      // from the layout names, so the pairing here is the only link between them: case 9,
      // fragment_credit_coach_entry, builds AlveRioHubBinding.
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared with equals against a string literal, so a tag of any other type
          // or text, such as a "_1" suffix, is rejected. The exception message includes the
          // received tag.
          if("layout/activity_account_interstitial_0".equals(tag)) {
            return new AccountInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_interstitial is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_main_tabs_0".equals(tag)) {
            return new MainLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tabs is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_more_0".equals(tag)) {
            return new MoreScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_statement_prefs_0".equals(tag)) {
            return new EStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statement_prefs is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/balance_breakdown_fragment_0".equals(tag)) {
            return new BalanceBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_breakdown_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/dialog_fragment_cashback_0".equals(tag)) {
            return new FragmentCashbackInterstitialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_cashback is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_fragment_pay_breakdown_0".equals(tag)) {
            return new PayBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_pay_breakdown is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_account_summary_0".equals(tag)) {
            return new FragmentAccountSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_summary is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_credit_coach_entry_0".equals(tag)) {
            return new AlveRioHubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_coach_entry is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_dispute_fee_information_0".equals(tag)) {
            return new TransFeeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispute_fee_information is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_login_enter_username_0".equals(tag)) {
            return new LoginUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_enter_username is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_login_psd2_store_card_password_0".equals(tag)) {
            return new FragmentLoginPsd2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_psd2_store_card_password is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_login_psd2_username_0".equals(tag)) {
            return new LoginPsd2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_psd2_username is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_pay_0".equals(tag)) {
            return new PayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_statement_details_0".equals(tag)) {
            return new StatementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_details is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_statements_0".equals(tag)) {
            return new StatementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statements is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_transaction_details_0".equals(tag)) {
            return new TransactionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_transactions_list_0".equals(tag)) {
            return new TransactionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_list is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_welcome_email_0".equals(tag)) {
            return new WelcomeEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_email is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_welcome_phone_0".equals(tag)) {
            return new WelcomePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_phone is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_welcome_stage1_0".equals(tag)) {
            return new WelcomeStage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_stage1 is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_welcome_stage2_0".equals(tag)) {
            return new WelcomeMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_stage2 is invalid. Received: " + tag);
        }
        // This binding's constructor takes an array of root views, so the single view is wrapped
        // in a one-element array. The same layout is also accepted by the View[] overload below.
        case  23: {
          if("layout/item_account_number_with_card_0".equals(tag)) {
            return new CalculatorResultBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/layout_failure_error_banners_0".equals(tag)) {
            return new DynamicBannersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_failure_error_banners is invalid. Received: " + tag);
        }
        // Same as case 23: PayBannerViewBindingImpl takes an array of root views, and the single
        // view becomes a one-element array.
        case  25: {
          if("layout/pay_banner_view_0".equals(tag)) {
            return new PayBannerViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pay_banner_view is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/transaction_get_help_bottom_sheet_0".equals(tag)) {
            return new TransactionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_get_help_bottom_sheet is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/viewholder_statements_item_0".equals(tag)) {
            return new StatementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_statements_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id outside the table. Returning null lets a merged mapper go on to
    // ask the other mappers.
    return null;
  }

  /**
   * Used when a layout has several root views. Only item_account_number_with_card (23) and
   * pay_banner_view (25) are built from an array here. Any other layout in the table, and any
   * layout outside it, gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The tags of the other views in the array are
      // not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout other than 23 or 25 matches no case and reaches the null return below, even
      // though its id is in the table.
      switch(localizedLayoutId) {
        case  23: {
          if("layout/item_account_number_with_card_0".equals(tag)) {
            return new CalculatorResultBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/pay_banner_view_0".equals(tag)) {
            return new PayBannerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for pay_banner_view is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for ids outside the table.
    return null;
  }

  /** The layout id of a data-binding root tag, "layout/<name>_0"; 0 for a tag of another module. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the switch, which would otherwise throw NullPointerException on
    // a null String.
    if (tag == null) {
      return 0;
    }
    // The tag maps back to the resource id, so getLayoutId("layout/fragment_pay_0") returns
    // R.layout.fragment_pay. Passing that id to getDataBinder gives local number 14 and a
    // PayBindingImpl. This list must match the tag strings in getDataBinder.
    switch (tag) {
      case "layout/activity_account_interstitial_0":
        return com.fd.accessplusecs.aqua.R.layout.activity_account_interstitial;
      case "layout/activity_main_tabs_0":
        return com.fd.accessplusecs.aqua.R.layout.activity_main_tabs;
      case "layout/activity_more_0":
        return com.fd.accessplusecs.aqua.R.layout.activity_more;
      case "layout/activity_statement_prefs_0":
        return com.fd.accessplusecs.aqua.R.layout.activity_statement_prefs;
      case "layout/balance_breakdown_fragment_0":
        return com.fd.accessplusecs.aqua.R.layout.balance_breakdown_fragment;
      case "layout/dialog_fragment_cashback_0":
        return com.fd.accessplusecs.aqua.R.layout.dialog_fragment_cashback;
      case "layout/dialog_fragment_pay_breakdown_0":
        return com.fd.accessplusecs.aqua.R.layout.dialog_fragment_pay_breakdown;
      case "layout/fragment_account_summary_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_account_summary;
      case "layout/fragment_credit_coach_entry_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_credit_coach_entry;
      case "layout/fragment_dispute_fee_information_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_dispute_fee_information;
      case "layout/fragment_login_enter_username_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_login_enter_username;
      case "layout/fragment_login_psd2_store_card_password_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_login_psd2_store_card_password;
      case "layout/fragment_login_psd2_username_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_login_psd2_username;
      case "layout/fragment_pay_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_pay;
      case "layout/fragment_statement_details_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_statement_details;
      case "layout/fragment_statements_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_statements;
      case "layout/fragment_transaction_details_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_transaction_details;
      case "layout/fragment_transactions_list_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_transactions_list;
      case "layout/fragment_welcome_email_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_welcome_email;
      case "layout/fragment_welcome_phone_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_welcome_phone;
      case "layout/fragment_welcome_stage1_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_welcome_stage1;
      case "layout/fragment_welcome_stage2_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_welcome_stage2;
      case "layout/item_account_number_with_card_0":
        return com.fd.accessplusecs.aqua.R.layout.item_account_number_with_card;
      case "layout/layout_failure_error_banners_0":
        return com.fd.accessplusecs.aqua.R.layout.layout_failure_error_banners;
      case "layout/pay_banner_view_0":
        return com.fd.accessplusecs.aqua.R.layout.pay_banner_view;
      case "layout/transaction_get_help_bottom_sheet_0":
        return com.fd.accessplusecs.aqua.R.layout.transaction_get_help_bottom_sheet;
      case "layout/viewholder_statements_item_0":
        return com.fd.accessplusecs.aqua.R.layout.viewholder_statements_item;
      // 0 tells the caller that the tag belongs to another module. No resource id is 0, so it
      // cannot be confused with a real layout.
      default:
        return 0;
    }
  }

  /** The name of a data-binding field id, from the app BR. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans the public fields of the app's BR class in order and returns the name of the first
    // field whose int value equals localId. The search is linear in the number of fields on every
    // call, and getInt(null) reads each field as a static value.
    for (java.lang.reflect.Field field : com.fd.accessplusecs.aqua.BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // A field that cannot be read ends the search with null, and later fields are not tried.
        return null;
      }
    }
    // No field with that value gives null.
    return null;
  }
}
