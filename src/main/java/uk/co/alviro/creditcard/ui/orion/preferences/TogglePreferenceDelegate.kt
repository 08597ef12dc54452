package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreferenceToggleBinding

/**
 * Binds TogglePreference rows. It reports the preference as bound, whose isEnabled is the value
 * before the user's flip.
 */
class TogglePreferenceDelegate(private val listener: (TogglePreference) -> Unit) :
    PreferenceAdapterDelegate {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = PreferenceToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ToggleViewHolder(binding)
  }

  override fun onBindViewHolder(
      preference: Preference,
      position: Int,
      holder: RecyclerView.ViewHolder
  ) {
    holder as ToggleViewHolder
    holder.bind(preference as TogglePreference)
  }

  inner class ToggleViewHolder(private val binding: PreferenceToggleBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(toggle: TogglePreference) {
      val context = binding.root.context
      val switch = binding.toggleSwitch

      binding.titleText.setText(toggle.title)
      binding.typeText.setText(toggle.type)
      // Set from the stored value so a recycled switch shows this row's state, not the previous
      // row's; the previous row's listener is removed first, so setting it reports nothing.
      switch.setOnCheckedChangeListener(null)
      switch.isChecked = toggle.isEnabled
      switch.setOnCheckedChangeListener { toggleSwitch, isEnable ->
        onToggleChanged(toggle, toggleSwitch, isEnable)
      }
      // Reads switch.isChecked, which equals toggle.isEnabled at this point, so the spoken state
      // matches the stored preference.
      binding.container.contentDescription = context.getString(toggle.title) + " " + context.getString(toggle.type) + " " + context.getString(AccessibilityLabels.getAccessibilityLabel(switch.isChecked))
    }

    // Only reports a change when the switch state differs from the stored preference.
    private fun onToggleChanged(
        toggle: TogglePreference,
        toggleSwitch: CompoundButton,
        isChecked: Boolean
    ) {
      if (toggle.isEnabled != isChecked) {
        listener(toggle)
      }
    }
  }
}
