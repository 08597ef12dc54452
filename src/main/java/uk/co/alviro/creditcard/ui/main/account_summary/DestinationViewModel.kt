/*
 * Works out the URL for the destination screen and publishes it as a one-off event. A given
 * section item supplies its own URL; with none, a feature flag picks one of two remote-config
 * keys.
 */
package uk.co.alviro.creditcard.ui.main.account_summary

import androidx.lifecycle.ViewModel
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import livedata.SingleLiveEvent
import uk.co.alviro.creditcard.model.data.SectionItem

class DestinationViewModel(
    private val remoteConfig: BrandRemoteConfig,
    private val permissions: FeatureFlagResolver
) : ViewModel() {

    /**
     * SingleLiveEvent, so each destination goes out as a one-off event.
     */
    val destinations = SingleLiveEvent<DestinationFragment>()

    /**
     * Example: with a null sectionItem and isNewUrlAccountSummary() true, the URL comes from
     * remoteConfig.getUrl("account_summary_new"), and the event carries a null section.
     */
    fun updateDestination(sectionItem: SectionItem?) {
        val url = if (sectionItem != null) {
            sectionItem.url
        } else {
            val newSupportUrl = if (permissions.isNewUrlAccountSummary()) "account_summary_new" else "account_summary"
            remoteConfig.getUrl(newSupportUrl)
        }

        destinations.setValue(DestinationFragment(url, sectionItem))
    }

    data class DestinationFragment(
        val url: String,
        val section: SectionItem?
    )
}
