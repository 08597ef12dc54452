/*
 * Builds the sections of the More menu from the user's feature flags and an enabled switch. Each
 * call returns a new list bound to the given remote config, and the default builder always returns
 * an empty one.
 */
package uk.co.alviro.creditcard.app

import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.garderio.FeatureToggleStore
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.more.MenuSectionList

class MoreSectionFactory(private var userPermissions: FeatureFlagResolver) {

    fun buildDefaultSections(enabled: Boolean, remoteConfig: BrandRemoteConfig): MenuSectionList {
        val sections: MenuSectionList = MenuSectionList(ArrayList(), remoteConfig)
        return sections
    }

    // region More Rewards Section

    fun buildRewardsSections(remoteConfig: BrandRemoteConfig): MenuSectionList {
        val sections: MenuSectionList = MenuSectionList(ArrayList(), remoteConfig)

        // Either rewards permission is enough to show the terms entry; with neither permission the
        // list comes back empty.
        if (userPermissions.canRewardTerms()
            || userPermissions.canRewardRedeemTerms()
        ) {
            sections.addSection(SectionItem.Companion.Section.REWARDS_TERMS, "rewards_terms")
        }

        return sections
    }

    // endregion

    // region More Credit Coach Section

    fun buildAlveRioSections(
        enabled: Boolean,
        remoteConfig: BrandRemoteConfig,
        featureToggles: FeatureToggleStore
    ): MenuSectionList {
        val sections: MenuSectionList = MenuSectionList(ArrayList(), remoteConfig)

        // Entries are added in order, so credit coach, when shown, comes before billing date.
        // Example: with enabled true and isAlveRio false, the list holds only CHANGE_BILLING_DATE;
        // with enabled false it is empty whatever the flags say.
        if (enabled && userPermissions.isAlveRio()) {
            sections.addSection(SectionItem.Companion.Section.CREDIT_COACH, "")
        }

        if (enabled) {
            sections.addSection(SectionItem.Companion.Section.CHANGE_BILLING_DATE, "change_billing_date")
        }

        return sections
    }

    // endregion
}
