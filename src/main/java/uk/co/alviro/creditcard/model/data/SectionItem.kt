/*
 * Pairs a menu section with the URL it opens, turns the section into a localized label, and lets
 * the URL be replaced while keeping an existing fragment. The object also crosses Android process
 * and component boundaries as a Parcelable: writeToParcel stores the section's enum name and then
 * the URL, and the companion CREATOR reads both back in that same order through the private
 * creator class. The url is the only mutable state, and only updateUrl or direct assignment
 * changes it.
 */
package uk.co.alviro.creditcard.model.data

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section

/**
 * Because this is a data class with url in the primary constructor, equals and hashCode include
 * url, so calling updateUrl on an item held in a hash-based set or map changes its hash.
 */
data class SectionItem(val section: Section, var url: String): Parcelable {

    /**
     * The when has no else branch, so it must cover every Section constant; adding a constant
     * without a branch here stops the code compiling.
     */
    fun getLabel(resource: Resources): String {
        return when (this.section) {
            Section.ADD_TO_GOOGLE_PAY -> resource.getString(R.string.label_add_to_google_pay)
            Section.CREDIT_LIMIT_INCREASE -> resource.getString(R.string.label_credit_limit_increase)
            Section.INCOME_AND_EXPENDITURE -> resource.getString(R.string.income_and_expenditure)
            Section.CARD_ACTIVATION -> resource.getString(R.string.label_card_activation)
            Section.LOST_OR_STOLEN -> resource.getString(R.string.label_lost_or_stolen)
            Section.VIEW_MY_PIN -> resource.getString(R.string.label_pin_reminder)
            Section.ADDITIONAL_CARD_HOLDERS -> resource.getString(R.string.label_additional_card_holders)
            Section.MAKE_A_PAYMENT -> resource.getString(R.string.label_make_a_payment)
            Section.SET_UP_DD -> resource.getString(R.string.label_set_up_direct_debit)
            Section.MANAGE_NATIVE_DD -> resource.getString(R.string.label_manage_native_direct_debit)
            Section.BALANCE_TRANSFER -> resource.getString(R.string.label_balance_transfer)
            Section.MONEY_TRANSFER -> resource.getString(R.string.label_money_transfer)
            Section.MY_REWARDS -> resource.getString(R.string.label_my_rewards)
            Section.ACCOUNT_SETTINGS -> resource.getString(R.string.label_account_settings)
            Section.CREDIT_COACH -> resource.getString(R.string.label_aqua_coach)
            // The resource string takes a format argument, and the literal here fills it.
            Section.E_OFFERS -> resource.getString(R.string.label_e_offers, "Aqua")
            Section.FAQS -> resource.getString(R.string.trans_help_and_support)
            Section.CONTACT_US -> resource.getString(R.string.label_queries)
            Section.COMPLAINTS -> resource.getString(R.string.label_complaints)
            Section.ACCESSIBILITY_POLICY -> resource.getString(R.string.label_accessibility_policy)
            Section.COOKIE_POLICY -> resource.getString(R.string.label_cookie_policy)
            Section.PRIVACY_NOTICE -> resource.getString(R.string.label_privacy_notice)
            Section.DEV_LIBRARIES -> resource.getString(R.string.label_dev_libraries)
            Section.TERMS -> resource.getString(R.string.label_terms_and_conditions)
            Section.REWARDS_TERMS -> resource.getString(R.string.label_reward_terms)
            Section.REDEEM_REWARDS_TERMS -> resource.getString(R.string.label_reward_redeem_terms)
            Section.ABOUT_US -> resource.getString(R.string.label_about_us)
            Section.FEATURE_SWITCHES -> resource.getString(R.string.label_feature_switches)
            Section.ENVIRONMENT_SETTINGS ->resource.getString(R.string.label_environment_settings)
            Section.DEVELOPMENT_UI -> resource.getString(R.string.label_development_ui)
            Section.TOMBSTONE_TEST -> resource.getString(R.string.label_app_version_header)
            Section.INBOX -> resource.getString(R.string.label_inbox)
            Section.CHANGE_BILLING_DATE -> resource.getString(R.string.label_change_billing_date)
            Section.PARTIAL_SETTLEMENT -> resource.getString(R.string.label_partial_settlement)
            Section.CURRENCY_CALCULATOR -> resource.getString(R.string.more_currency_calculator)
            Section.BIP_SPENDING_CAPS -> resource.getString(R.string.tag_spending_caps)
            Section.BIP_TIPS -> resource.getString(R.string.tag_help_tips)
            Section.BIP_ACCOUNT_SUMMARY -> resource.getString(R.string.label_account_summary)
            Section.TRUSTED_RETAILERS -> resource.getString(R.string.label_trusted_retailers)
            Section.CURRENT_CASHBACK -> resource.getString(R.string.label_current_cashback)
            Section.REVIEW_YOUR_CARD_ON_AMAZON -> resource.getString(R.string.label_review_your_card_on_amazon)
            Section.PAYMENTS -> resource.getString(R.string.label_payments)
            Section.PAYMENT_HOLIDAY -> resource.getString(R.string.label_payment_holiday)
        }
    }

    // Keeps the current URL's fragment when the new URL has none of its own.
    fun updateUrl(menuUrl: String) {
        // If the current url is "a/page#part" and menuUrl is "b/page", the result is
        // "b/page#part". substringAfter cuts at the first "#", so "a#x#y" keeps "x#y". If menuUrl
        // has its own "#", or url has none, menuUrl replaces url unchanged.
        url = if (url.contains("#") && !menuUrl.contains("#")) {
            "$menuUrl#${url.substringAfter("#")}"
        } else {
            menuUrl
        }
    }


    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the enum name rather than the ordinal means reordering the Section constants
        // does not affect parceling, but renaming one does.
        out.writeString(section.name)
        // This write order must match the read order in createFromParcel: section name first, then
        // url.
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionItem> = SectionItemCreator()

        /**
         * Nothing here depends on declaration order; parceling goes by name, and getLabel picks by
         * constant.
         */
        enum class Section {
            PARTIAL_SETTLEMENT, CURRENT_CASHBACK, INCOME_AND_EXPENDITURE, ADD_TO_GOOGLE_PAY, CREDIT_LIMIT_INCREASE, CARD_ACTIVATION,
            LOST_OR_STOLEN, VIEW_MY_PIN, ADDITIONAL_CARD_HOLDERS, MY_REWARDS, MAKE_A_PAYMENT, SET_UP_DD, BALANCE_TRANSFER, MONEY_TRANSFER, MANAGE_NATIVE_DD,
            ACCOUNT_SETTINGS, CREDIT_COACH, E_OFFERS, FAQS, CONTACT_US, COMPLAINTS, TERMS, REWARDS_TERMS, REDEEM_REWARDS_TERMS,
            ACCESSIBILITY_POLICY, COOKIE_POLICY, PRIVACY_NOTICE, DEV_LIBRARIES, ABOUT_US, FEATURE_SWITCHES, TOMBSTONE_TEST, INBOX,
            ENVIRONMENT_SETTINGS, DEVELOPMENT_UI, CHANGE_BILLING_DATE, CURRENCY_CALCULATOR, TRUSTED_RETAILERS,
            REVIEW_YOUR_CARD_ON_AMAZON, PAYMENTS, PAYMENT_HOLIDAY, BIP_SPENDING_CAPS, BIP_TIPS, BIP_ACCOUNT_SUMMARY
        }
    }

    private class SectionItemCreator : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem {
            // Reads mirror writeToParcel. The !! operators throw a NullPointerException if either
            // string is missing, and valueOf throws an IllegalArgumentException if the stored name
            // matches no Section constant.
            return SectionItem(Section.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects
         * for array unparceling.
         */
        override fun newArray(size: Int): Array<SectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
