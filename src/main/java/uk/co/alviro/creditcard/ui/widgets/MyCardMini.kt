/*
 * Shows a small card tile built from an ActiveCardData and an organisation and logo pair passed in
 * the arguments bundle. onCreate reads the card into fields. onViewCreated paints the background
 * and the shortened number from those fields and the injected logo mapper, then applies the frozen
 * LiveData and keeps observing it, so later values switch the ice overlay and dimming. The binding
 * exists only between onCreateView and onDestroyView, and the view accessors may be used only in
 * that span.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import brand.BrandLogoResources
import com.fd.accessplusecs.aqua.R
import dagger.android.support.AndroidSupportInjection
import app.ui.binding.MiniCardBinding
import javax.inject.Inject
import uk.co.alviro.android.dataclasses.ActiveCardData
import uk.co.alviro.creditcard.core.MissingParameterException

class MyCardMini : Fragment() {
    companion object {
        private const val KEY_CARD_DETAILS = "KEY_CARD_DETAILS"
        private const val KEY_ORG = "KEY_ORG"
        private const val KEY_LOGO = "KEY_LOGO"

        private val TAG = MyCardMini::class.java.name

        fun newInstance(cardDetails: ActiveCardData, orgLogoPair: Pair<String, String>) = MyCardMini().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_CARD_DETAILS, cardDetails)
                putString(KEY_ORG, orgLogoPair.first)
                putString(KEY_LOGO, orgLogoPair.second)
            }
        }
    }

    @Inject lateinit var brandLogoMapper: BrandLogoResources

    private var binding: MiniCardBinding? = null
    /**
     * Each of these accessors throws if it is called while binding is null, that is before
     * onCreateView or after onDestroyView.
     */
    private val bg get() = binding!!.cardBackground
    private val number get() = binding!!.cardNumber
    private val ice get() = binding!!.cardIce
    private lateinit var cardData: ActiveCardData
    var isPrimary = false
        private set
    /**
     * Public so callers can set a new frozen state; the view follows each change through the
     * observer added in onViewCreated.
     */
    val frozen = MutableLiveData<Boolean>()
    var cardNumber: String = ""
        private set
    private var cardImageResId = R.drawable.bg_card_default
    private var textColor = Color.BLACK
    private var activated = false

    /**
     * A null member of the mapper's pair keeps the default; for example, a pair of null and a
     * drawable changes only the background and leaves the text black.
     */
    private fun applyBrandColors(org: String, logo: String) {
        val brand = brandLogoMapper.getLogoResources(logo)
        brand.first?.let { textColor = it }
        brand.second?.let { cardImageResId = it }
    }

    /**
     * Needs the bundle that newInstance writes: requireArguments throws if there are no arguments,
     * and a missing card throws MissingParameterException.
     */
    private fun readCardArguments() {
        val arg =
                requireArguments().getParcelable<ActiveCardData>(KEY_CARD_DETAILS) ?: throw MissingParameterException("Card Data missing")

        activated = !arg.isPendingActivation
        frozen.setValue(arg.isFrozen)
        cardNumber = arg.cardNumber
        isPrimary = arg.isPrimary
        cardData = arg
    }

    private fun updateCardView() {
        val org = requireArguments().getString(KEY_ORG, "")
        val logo = requireArguments().getString(KEY_LOGO, "")
        applyBrandColors(org, logo)

        // A card pending activation shows the default background and an empty number.
        if (!activated) {
            bg.setImageResource(R.drawable.bg_card_default)
            number.text = ""

        } else {
            bg.setImageResource(cardImageResId)
            number.setTextColor(textColor)
            val cardNumberLast4 = cardData.cardNumber.takeLast(4)
            // Only the last four characters fill the my_card_mini_number string; for example, a
            // number ending 1234 passes "1234", and a shorter number is passed whole.
            number.text = getString(R.string.my_card_mini_number, cardNumberLast4)
        }
    }

    private fun applyFrozenState(frozen: Boolean) {
        if (frozen) {
            ice.visibility = View.VISIBLE
            bg.alpha = 0.5f
            // While frozen, black replaces the brand color. Unfreezing restores textColor, so
            // updateCardView must run before the first applyFrozenState.
            number.setTextColor(Color.BLACK)
        } else {
            ice.visibility = View.GONE
            bg.alpha = 1.0f
            number.setTextColor(textColor)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so brandLogoMapper is set before the later
        // lifecycle steps that use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readCardArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MiniCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCardView()
        applyFrozenState(frozen.value == true)
        // Bound to the view lifecycle, so updates stop at onDestroyView, before the binding is
        // cleared.
        frozen.observe(viewLifecycleOwner) { isFrozen -> applyFrozenState(isFrozen) }
    }
}
