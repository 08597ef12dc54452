/*
 * Delegate for the link rows of a preference list: it inflates a row from its binding and, on
 * bind, shows the link's title and reports a tap on the whole row to the listener given at
 * construction.
 */
package ui.helpsupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HelpLinkItemBinding
import helpsupport.HelpLinkPreference
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceAdapterDelegate

/** Binds LINK rows and reports a tap on the row to the listener. */
class LinkPreferenceAdapter(private val listener: (HelpLinkPreference) -> Unit) :
    PreferenceAdapterDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LinkViewHolder(HelpLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if any other preference reaches this delegate, so
        // only HelpLinkPreference items may be routed here.
        val link = preference as HelpLinkPreference
        (holder as LinkViewHolder).binding.preferenceTitle.setText(link.title)
        holder.binding.root.setOnClickListener { listener(link) }
    }

    class LinkViewHolder(val binding: HelpLinkItemBinding) : RecyclerView.ViewHolder(binding.root)
}
