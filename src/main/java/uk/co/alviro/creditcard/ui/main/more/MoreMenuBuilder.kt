/*
 * Assembles the More menu as one flat list of headers, section rows and a closing footer, in a
 * fixed order of groups. Which rows appear depends on login state and the permission resolver's
 * answers. Further rows come from the brand and environment factories and are appended as those
 * factories return them. Each section row takes its URL from remote config by key, and the footer
 * text carries version, build and environment values.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.app.MoreSectionFactory
import uk.co.alviro.creditcard.model.data.SectionItem

import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.garderio.FeatureToggleStore

@Suppress("LongMethod")
class MoreMenuBuilder(
    private val userPermissions: FeatureFlagResolver,
    private val remoteConfig: BrandRemoteConfig,
    private val environmentConfiguration: MoreFragmentFactory,
    private val brandConfiguration: MoreSectionFactory
) {

    fun buildSections(
        isLoggedIn: Boolean,
        resources: Resources,
        featureToggles: FeatureToggleStore
    ): List<ListItem<SectionItem>> {
        // Each call builds a new list.
        val menu = MenuSectionList(
            menu = mutableListOf(),
            remoteConfig = remoteConfig
        )
        // My Account Section
        val isLoggedInAndCanAccessAccountSettingsOrCanManageCardholder =
            (userPermissions.canAccessAccountSettings() || userPermissions.canManageCardholders()) && isLoggedIn
        // The My Account header is added only when at least one of its two rows will follow. For
        // example, if the user is logged in and may only manage cardholders, the list gets the
        // header plus INBOX.
        if (isLoggedInAndCanAccessAccountSettingsOrCanManageCardholder) {
            menu.addHeader(resources, R.string.label_my_account)
            if (userPermissions.canManageCardholders()) {
                menu.addSection(
                    SectionItem.Companion.Section.INBOX,
                    ""
                )
            }
            if (userPermissions.canAccessAccountSettings()) {
                menu.addSection(SectionItem.Companion.Section.ACCOUNT_SETTINGS, "account_settings")
            }
        }
        // Trusted Retailers
        if (userPermissions.isTrustedRetailers() && isLoggedIn) {
            // This row has no header of its own, so it follows the My Account rows. If that group
            // was skipped, it comes first with no header above it.
            menu.addSection(SectionItem.Companion.Section.TRUSTED_RETAILERS, "trusted_retailers")
        }
        // Credit Coach
        menu.addAll(
            brandConfiguration.buildAlveRioSections(
                enabled = isLoggedIn,
                remoteConfig = remoteConfig,
                featureToggles = featureToggles
            )
        )
        // E-Offer Section
        if (userPermissions.canEOffers() && isLoggedIn) {
            menu.addHeader(resources, R.string.label_offers)
            menu.addSection(SectionItem.Companion.Section.E_OFFERS, "e_offers")
        }
        // Help Section
        menu.addHeader(resources, R.string.label_help)
        // The Help header is always added, and the currency calculator row is always added below
        // it, so this group is never empty.
        if (userPermissions.isFaqsEnabled()) {
            menu.addSection(SectionItem.Companion.Section.FAQS, "faqs")
        }
        if (userPermissions.isComplaintsEnabled()) {
            menu.addSection(SectionItem.Companion.Section.COMPLAINTS, "complaints")
        }
        menu.addSection(SectionItem.Companion.Section.CURRENCY_CALCULATOR, "currency_calculator")
        menu.addAll(
            brandConfiguration.buildDefaultSections(
                enabled = isLoggedIn,
                remoteConfig = remoteConfig
            )
        )
        // Terms and Policies Section
        menu.addHeader(resources, R.string.label_terms_policies)
        menu.addSection(SectionItem.Companion.Section.TERMS, "terms_and_conditions")
        menu.addAll(
            brandConfiguration.buildRewardsSections(
                remoteConfig = remoteConfig
            )
        )
        menu.addSection(SectionItem.Companion.Section.ACCESSIBILITY_POLICY, "accessibility_policy")
        menu.addSection(SectionItem.Companion.Section.COOKIE_POLICY, "cookie_policy")
        menu.addSection(SectionItem.Companion.Section.PRIVACY_NOTICE, "privacy_policy")
        // Other Section
        menu.addHeader(resources, R.string.label_other)
        menu.addSection(SectionItem.Companion.Section.ABOUT_US, "legal")
        menu.addSection(SectionItem.Companion.Section.DEV_LIBRARIES, "")
        // Environment rows come last before the footer, so the adapter marks the final one of them
        // as closing the Other group.
        menu.addAll(environmentConfiguration.buildSections(isLoggedIn, resources, remoteConfig))
        // App version footer (view type 3)
        menu.add(
            ListItem(
                text = resources.getString(
                    R.string.label_app_version,
                    "4.6.20",
                    "1c0f0207c",
                    remoteConfig.getEnvDetails().env.name,
                    "10-01-2022 12:03"
                ),
                type = 3
            )
        )
        // The result is returned as a List, but the object underneath is still the
        // MenuSectionList.
        return menu
    }
}
