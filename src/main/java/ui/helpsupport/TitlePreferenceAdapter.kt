/*
 * Delegate for the title rows of a preference list: it inflates a title view and sets its text
 * from the preference's title, with no click handling.
 */
package ui.helpsupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreferenceTitleBinding
import helpsupport.HelpLinkPreference
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceAdapterDelegate

/** Binds TITLE rows, which show only their text. */
class TitlePreferenceAdapter : PreferenceAdapterDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TitleViewHolder(PreferenceTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TitleViewHolder).binding.titleView.setText((preference as HelpLinkPreference).title)
    }

    class TitleViewHolder(val binding: PreferenceTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
