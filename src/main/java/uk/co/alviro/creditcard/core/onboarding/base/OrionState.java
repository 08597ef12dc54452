/*
 * States the app moves between during onboarding and account use, each able to report whether it
 * has a back step and whether it belongs with the activation checklist. hasBackState matches
 * constants by name, so reordering the list leaves it unchanged. mapsToActivationChecklist matches
 * by ordinal, so inserting, removing or moving any constant at or before ordinal 29 changes which
 * states it accepts.
 */
package uk.co.alviro.creditcard.core.onboarding.base;

public enum OrionState {
   EMPTY_STATE,
   WELCOME,
   APPLICATION,
   ENTER_APPLICATION_CODE,
   ELIGIBILITY_DECLINE,
   CREATE_PASSCODE,
   PRE_APPLICATION_TERMS,
   PRE_APPLICATION_CHECK,
   PRE_APPLICATION_CREDIT,
   ACCEPTED,
   DECLINED_COMPLEX,
   DECLINED,
   HELP_CREDIT,
   TERMS_AND_CONDITIONS_ONE,
   TERMS_AND_CONDITIONS_TWO,
   BOARDINGTCS,
   FORGOT_DETAILS,
   AML_GET_ACCOUNT_DETAILS,
   AML_ENTER_TRANSACTION_CODE,
   AML_REQUEST_OTP,
   AML_VERIFY_OTP,
   ACTIVATE_WITH_GPAY,
   ELIGIBILITY_ACCEPTED,
   ACTIVATION_CHECKLIST,
   ELIGIBILITY_INTRO,
   ELIGIBILITY_INFORMATION,
   ELIGIBILITY_REQUIREMENTS,
   ELIGIBILITY_DOWNSELL,
   ELIGIBILITY_DECLINE_EXISTING_CUSTOMER,
   ELIGIBILITY_TECHNICAL_ISSUE,
   BOARDING_DECLINED,
   BOARDING_DECLINED_DOC_REQUIRED,
   BOARDING_SUCCESS_UAT_TEMP,
   ELIGIBILITY_WAIT_FOR_EMAIL,
   PRODUCT_SUMMARY,
   ACCOUNT_SUMMARY,
   SHOW_EVENT_LOGS,
   VIEW_CARD,
   WEBVIEW,
   SPENDING_CAP,
   ADJUST_SPENDING_CAP,
   HELP_AND_SUPPORT,
   PREFERENCE_NOTIFICATIONS,
   INBOX,
   INBOX_MESSAGE_OVERVIEW,
   TRANSACTIONS,
   PAYMENT_CALCULATOR,
   TIPS,
   TIP_DETAIL,
   ADDED_TO_GPAY,
   TRANSACTION_DETAILS;

   /**
    * Listed constants return true and every other constant returns false; for example WELCOME,
    * ACCOUNT_SUMMARY and ACTIVATION_CHECKLIST are not listed, so they report no back state.
    */
   public final boolean hasBackState() {
      boolean result;
      switch (this) {
         case APPLICATION:
         case PRE_APPLICATION_TERMS:
         case FORGOT_DETAILS:
         case PRE_APPLICATION_CHECK:
         case PRE_APPLICATION_CREDIT:
         case HELP_CREDIT:
         case ENTER_APPLICATION_CODE:
         case AML_GET_ACCOUNT_DETAILS:
         case TERMS_AND_CONDITIONS_TWO:
         case VIEW_CARD:
         case SPENDING_CAP:
         case ADJUST_SPENDING_CAP:
         case HELP_AND_SUPPORT:
         case PREFERENCE_NOTIFICATIONS:
         case INBOX:
         case INBOX_MESSAGE_OVERVIEW:
         case WEBVIEW:
         case TRANSACTIONS:
         case TRANSACTION_DETAILS:
         case PAYMENT_CALCULATOR:
         case PRODUCT_SUMMARY:
         case ELIGIBILITY_INTRO:
         case ELIGIBILITY_INFORMATION:
         case ELIGIBILITY_REQUIREMENTS:
         case TIPS:
         case TIP_DETAIL:
         case ADDED_TO_GPAY:
            result = true;
            break;
         default:
            result = false;
      }

      return result;
   }

   // Switches on ordinal values, so the declaration order of the constants matters.
   public final boolean mapsToActivationChecklist() {
      // With the current order the true cases are ELIGIBILITY_DECLINE (4), ACCEPTED (9),
      // TERMS_AND_CONDITIONS_ONE (13), the four AML states and ACTIVATE_WITH_GPAY (17 to 21),
      // ELIGIBILITY_ACCEPTED (22), and ELIGIBILITY_DOWNSELL through ELIGIBILITY_TECHNICAL_ISSUE
      // (27 to 29); ACTIVATION_CHECKLIST itself is ordinal 23 and returns false.
      int index = this.ordinal();
      switch (index) {
         case 4:
         case 9:
         case 13:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 27:
         case 28:
         case 29:
            return true;
         default:
            return false;
      }
   }
}
