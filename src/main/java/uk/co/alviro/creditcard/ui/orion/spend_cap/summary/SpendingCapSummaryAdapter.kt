/*
 * Shows two fixed rows for the current spend cap, a warning cap row at position 0 and a freeze cap
 * row at position 1, and forwards button taps to the listener passed in. onCreateViewHolder
 * inflates one binding per row and hands the listener to the holder. onBindViewHolder passes the
 * row position and the adapter's current SpendCap to bind, which picks one of three layouts from
 * isEnabled and isHardCap. Taps on the amend button emit SecondaryClick. Taps on the disable
 * button, which is shown only for an existing cap, emit PrimaryClick, and each event carries the
 * row's freeze flag.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import account.SpendCap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.accessplusecs.aqua.R
import app.ui.binding.SpendCapOptionBinding
import uk.co.alviro.creditcard.core.base.formatWholeUnits
import uk.co.alviro.creditcard.core.utils.setFormattedString
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class SpendingCapSummaryAdapter(
    private val actionListener: (SpendingCapAction) -> Unit,
    var currentSpendingCap: SpendCap,
) : RecyclerView.Adapter<SpendingCapSummaryAdapter.SpendingCapSummaryViewHolder>() {

    override fun onBindViewHolder(
        holder: SpendingCapSummaryViewHolder,
        position: Int
    ) {
        holder.bind(position, currentSpendingCap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpendingCapSummaryViewHolder {
        val binding = SpendCapOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpendingCapSummaryViewHolder(binding, actionListener)
    }

    /**
     * Returning the position gives each row its own view type, so a holder built for row 0 is
     * never recycled into row 1.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // There are always two rows: 0 for the warning cap and 1 for the freeze cap.
        return 2
    }

    class SpendingCapSummaryViewHolder(
        private val binding: SpendCapOptionBinding,
        private val actionListener: (SpendingCapAction) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A disabled cap offers setup on both rows. An enabled hard cap shows its amount on row 1
         * and a switch option on row 0, and a soft cap does the reverse.
         */
        fun bind(position: Int, currentSpendingCap: SpendCap) {
            if (position == 0) {
                if (!currentSpendingCap.isEnabled()) {
                    bindSetupCap(isFreezeCap = false)
                } else if (currentSpendingCap.isHardCap()) {
                    bindSetupInsteadCap(isFreezeCap = false)
                } else {
                    bindExistingCap(isFreezeCap = false, currentSpendingCap.getAmount())
                }
            } else {
                if (!currentSpendingCap.isEnabled()) {
                    bindSetupCap(isFreezeCap = true)
                } else if (!currentSpendingCap.isHardCap()) {
                    bindSetupInsteadCap(isFreezeCap = true)
                } else {
                    bindExistingCap(isFreezeCap = true, currentSpendingCap.getAmount())
                }
            }
        }

        private fun bindSetupCap(isFreezeCap: Boolean) {
            val (descriptionRes, buttonRes) = if (isFreezeCap) {
                intArrayOf(R.string.spend_cap_freeze_cap_description, R.string.spend_cap_button_setup_freeze_cap)
            } else {
                intArrayOf(R.string.spend_cap_warning_cap_description, R.string.spend_cap_button_setup_warning_cap)
            }

            binding.warningText.setText(descriptionRes)

            binding.setAmendCapButton.setText(buttonRes)
            binding.setAmendCapButton.setOnClickListener {
                actionListener(SpendingCapAction.SecondaryClick(isFreezeCap))
            }

            // These are hidden here because an earlier bind of the same holder for an existing cap
            // may have left them visible.
            binding.disableCapButton.setGone()

            binding.capAmountText.setGone()
        }

        private fun bindSetupInsteadCap(isFreezeCap: Boolean) {
            val (descriptionRes, buttonRes) = if (isFreezeCap) {
                intArrayOf(R.string.spend_cap_freeze_cap_description, R.string.spend_cap_button_freeze_cap_instead)
            } else {
                intArrayOf(R.string.spend_cap_warning_cap_description, R.string.spend_cap_button_warning_cap_instead)
            }

            binding.capAmountText.setGone()

            binding.warningText.setText(descriptionRes)

            binding.setAmendCapButton.setText(buttonRes)
            binding.setAmendCapButton.setOnClickListener {
                actionListener(SpendingCapAction.SecondaryClick(isFreezeCap))
            }

            binding.disableCapButton.setGone()
        }

        /**
         * Shows the saved cap with its amount, a remove button that emits PrimaryClick and a
         * change button that emits SecondaryClick.
         */
        private fun bindExistingCap(isFreezeCap: Boolean, amount: Float) {
            val (descriptionRes, disableButtonRes, amendButtonRes) = if (isFreezeCap) {
                intArrayOf(
                    R.string.spend_cap_freeze_cap_exists_title,
                    R.string.freeze_cap_button_remove_cap,
                    R.string.freeze_cap_button_change_cap,
                )
            } else {
                intArrayOf(
                    R.string.spend_cap_warning_cap_exists_title,
                    R.string.spend_cap_button_remove_cap,
                    R.string.spend_cap_button_change_cap,
                )
            }

            binding.warningText.setText(descriptionRes)

            // The Float amount goes through formatWholeUnits before it fills the pound currency
            // string.
            binding.capAmountText.setFormattedString(R.string.pound_currency_and_amount, amount.formatWholeUnits())

            binding.disableCapButton.setText(disableButtonRes)
            binding.disableCapButton.setOnClickListener {
                actionListener(SpendingCapAction.PrimaryClick(isFreezeCap))
            }

            binding.setAmendCapButton.setText(amendButtonRes)
            binding.setAmendCapButton.setOnClickListener {
                actionListener(SpendingCapAction.SecondaryClick(isFreezeCap))
            }

            // These are made visible again because the setup layouts hide them on the same
            // reusable holder.
            binding.disableCapButton.setVisible()
            binding.capAmountText.setVisible()
        }
    }
}
