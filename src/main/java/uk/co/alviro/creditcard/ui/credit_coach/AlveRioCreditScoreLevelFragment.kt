/*
 * Shows the user's credit score level as a full-screen dialog. It reads the score, the points
 * change and the level from its arguments, and it reads the reason codes and banner flags from the
 * activity's view model. It fills the header, the points badge and the reason carousel, and it
 * expands the card for the current level. The five level cards report each expansion to analytics
 * while the dialog is resumed. Listeners are attached in onResume and cleared in onPause. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.fd.accessplusecs.aqua.R
import app.ui.binding.CreditScoreLevelBinding
import app.ui.expandable.ExpandableCardListener
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView
import uk.co.alviro.creditcard.ui.widgets.expandablelist.ExpandableCardView
import kotlin.math.absoluteValue

class AlveRioCreditScoreLevelFragment(
    creditScore: Int = 0,
    pointsChange: Int = 0,
    creditScoreLevel: String = ""
) : BaseDialogFragment(), ExpandableCardListener {

    // The defaults give the no-argument constructor the system recreates the dialog with; it then
    // puts back the arguments saved here, so the score values survive rotation and process restore.
    init {
        arguments = bundleOf("creditScore" to creditScore, "pointsChange" to pointsChange, "creditScoreLevel" to creditScoreLevel)
    }

    /**
     * These getters read the bundle on every access, so they always return the restored values.
     * getInt gives 0 if a key is missing.
     */
    private val creditScore get() = requireArguments().getInt("creditScore")
    private val pointsChange get() = requireArguments().getInt("pointsChange")
    private val creditScoreLevel get() = requireArguments().getString("creditScoreLevel")

    companion object {
        // The tag is the fully qualified class name, so every show of this dialog uses the same
        // tag.
        fun getTag(): String = className
        private val className = AlveRioCreditScoreLevelFragment::class.java.name
    }

    private var _binding: CreditScoreLevelBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroyView. Reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels shares the host activity's instance, so creditSummary and the banner
     * flags are the same ones the activity sees.
     */
    private val viewModel: AlveRioViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the frameless
        // full-screen style to take effect.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogAlveRioStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CreditScoreLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateView()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached here and cleared in onPause, so expansions are only reported
        // while the dialog is in the foreground.
        attachListeners()
    }

    override fun onPause() {
        // This runs before super.onPause, while the binding is still set.
        releaseCards()
        super.onPause()
    }

    override fun onCardExpanded(view: ExpandableCardView) {
        // Any card that is not one of the first four counts as level 5. For example, scoreLevel5
        // gives 5.
        val level = when (view) {
            binding.scoreLevel1 -> 1
            binding.scoreLevel2 -> 2
            binding.scoreLevel3 -> 3
            binding.scoreLevel4 -> 4
            else -> 5
        }

        // Expanding the third card sends the label "Level3".
        analytics.trackEvent("CCViewCreditScore", "Level$level")
    }

    override fun onDestroyView() {
        // Clearing the field drops the view hierarchy once the view is destroyed, and it makes
        // later binding access fail fast.
        _binding = null
        super.onDestroyView()
    }

    private fun releaseCards() {
        binding.scoreLevel1.clearListener()
        binding.scoreLevel2.clearListener()
        binding.scoreLevel3.clearListener()
        binding.scoreLevel4.clearListener()
        binding.scoreLevel5.clearListener()
    }

    private fun attachListeners() {
        binding.scoreLevel1.setListener(this)
        binding.scoreLevel2.setListener(this)
        binding.scoreLevel3.setListener(this)
        binding.scoreLevel4.setListener(this)
        binding.scoreLevel5.setListener(this)
    }

    private fun populateView() {
        analytics.trackScreen("CCViewCreditScore")
        val shouldBoldColor =
            ContextCompat.getColor(requireContext(), R.color.credit_coach_level_title_color_active)
        // If no summary is loaded yet, the carousel is not bound and keeps its layout visibility.
        viewModel.creditSummary.value?.let { summary ->
            binding.carousel.bindAdapter(AlveRioReasonsAdapter(summary.scoreReasonCodes))
            binding.carousel.setVisibilityFromNullable(summary.scoreReasonCodes.isNotEmpty())
            binding.carousel.setOnItemScrolledListener(object : CarouselView.OnItemScrolledListener {
                override fun onItemScrolled() {
                    viewModel.setAlveRioBannerScrolled(true)
                }
            })

            // After the auto-scroll runs, the view model records that the banner animated in this
            // session.
            if (viewModel.shouldAnimateBanner) {
                binding.carousel.autoScroll(duration = 300)
                viewModel.setAlveRioBannerAnimatedInSession(true)
            }
        }

        // The level string is matched against "1" to "4". Anything else, including null, an empty
        // string or "5", expands card 5. For example, "3" expands scoreLevel3 and highlights its
        // title.
        when (creditScoreLevel) {
            "1" -> {
                binding.scoreLevel1.setCardExpandedCollapsed(true)
                binding.scoreLevel1.setTitleTextColor(shouldBoldColor)
            }
            "2" -> {
                binding.scoreLevel2.setCardExpandedCollapsed(true)
                binding.scoreLevel2.setTitleTextColor(shouldBoldColor)
            }
            "3" -> {
                binding.scoreLevel3.setCardExpandedCollapsed(true)
                binding.scoreLevel3.setTitleTextColor(shouldBoldColor)
            }
            "4" -> {
                binding.scoreLevel4.setCardExpandedCollapsed(true)
                binding.scoreLevel4.setTitleTextColor(shouldBoldColor)
            }
            else -> {
                binding.scoreLevel5.setCardExpandedCollapsed(true)
                binding.scoreLevel5.setTitleTextColor(shouldBoldColor)
            }
        }

        binding.levelReachedTitle.text =
            getString(R.string.credit_coach_level_reached_title, creditScoreLevel)
        binding.levelReachedSubtitle.text =
            getString(R.string.credit_coach_credit_score_level_value, creditScore.toString())
        binding.levelBackButton.setOnClickListener { dismiss() }

        // Zero hides the whole badge. A negative change shows only the down arrow and a positive
        // change shows only the up arrow. The INVISIBLE arrow keeps its space.
        binding.pointsLevel.apply {
            when {
                pointsChange == 0 -> pointsContainer.visibility = View.GONE
                pointsChange < 0 -> {
                    arrowUpIcon.visibility = View.INVISIBLE
                    arrowDownIcon.visibility = View.VISIBLE
                }
                else -> {
                    arrowUpIcon.visibility = View.VISIBLE
                    arrowDownIcon.visibility = View.INVISIBLE
                }
            }

            // The sign is carried by the arrow, so the text uses the absolute value. For example,
            // -12 shows "12" with the down arrow. The text is still set when the badge is hidden.
            levelScoreText.text =
                getString(R.string.credit_coach_credit_score_level_pts, pointsChange.absoluteValue.toString())
        }
    }

}
