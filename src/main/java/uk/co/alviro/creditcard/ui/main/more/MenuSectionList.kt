/*
 * Wraps a mutable list of menu items by delegation, adding two helpers: one appends a header from
 * a string resource with view type 0, the other a section row whose URL is read from remote config
 * by key.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources

import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import app.garderio.BrandRemoteConfig
import uk.co.alviro.creditcard.model.data.SectionItem

class MenuSectionList(
    menu: MutableList<ListItem<SectionItem>>,
    private val remoteConfig: BrandRemoteConfig
) : MutableList<ListItem<SectionItem>> by menu {

    // Header items use view type 0
    fun addHeader(resources: Resources, textRes: Int) {
        add(ListItem(text = resources.getString(textRes), type = 0))
    }

    fun addSection(type: SectionItem.Companion.Section, remoteConfigUrlKey: String) {
        val url = remoteConfig.getUrl(remoteConfigUrlKey)
        add(ListItem(SectionItem(type, url)))
    }
}
