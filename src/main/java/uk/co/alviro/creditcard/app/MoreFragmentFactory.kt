/*
 * Menu fragment factory that offers no items: isSupported answers false for every item,
 * buildSections returns an empty list bound to the given remote config, and createFragment throws
 * IllegalStateException for any item, so callers must check isSupported first.
 */
package uk.co.alviro.creditcard.app

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.garderio.BrandRemoteConfig
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.more.MenuSectionList

class MoreFragmentFactory(
    remoteConfig: BrandRemoteConfig
) {

    fun isSupported(item: SectionItem): Boolean {
        return false
    }

    fun buildSections(
        enabled: Boolean,
        resources: Resources,
        remoteConfig: BrandRemoteConfig
    ): MenuSectionList {
        return MenuSectionList(ArrayList(), remoteConfig)
    }

    fun createFragment(item: SectionItem): Fragment {
        throw IllegalStateException("Unknown item [$item].")
    }

    val isAvailable: Boolean
        get() = true
}
