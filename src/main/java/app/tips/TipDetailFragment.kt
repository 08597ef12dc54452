/*
 * On initViews the fragment records the TIP_DETAIL state and reads the tip type from its
 * arguments. It hides the button group and every tip row except the one paired with that type. A
 * missing or non-TipType argument leaves tipType null, so every row is hidden.
 */
package app.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.TipsLayoutBinding
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.ui.orion.tips.TipType

/**
 * One tip (TIP_DETAIL), chosen by the TipType under "TipDetailFragment.EXTRA_TIP_TYPE". It shows
 * the chosen tip's row from the tips layout; back returns to the tips list.
 */
class TipDetailFragment : BipBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared so the view isn't held after
     * it is destroyed.
     */
    private var binding: TipsLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = TipsLayoutBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        navigateToState(OrionState.TIP_DETAIL)
        val tipType = arguments?.getSerializable("TipDetailFragment.EXTRA_TIP_TYPE") as? TipType
        binding?.apply {
            buttonGroup.root.visibility = View.GONE
            // Each row is set both ways, so at most the matching row shows; for example MY_ACCOUNT
            // shows fourthTip and hides the other four.
            listOf(
                TipType.DIRECT_DEBIT to firstTip,
                TipType.ACCOUNT_SUMMARY to secondTip,
                TipType.MAKING_PAYMENTS to thirdTip,
                TipType.MY_ACCOUNT to fourthTip,
                TipType.SPENDING_CAPS to fifthTip
            ).forEach { (type, view) -> view.visibility = if (type == tipType) View.VISIBLE else View.GONE }
            iconTextRow.iconButton.setOnClickListener { switchState(OrionState.TIPS) }
        }
    }
}
