/*
 * Shows the credit coach interstitial in one of two modes, chosen by an intent extra. FIRST opens
 * on an intro panel, and its get-started button switches in place to the welcome panel. SECOND
 * opens on the welcome panel directly. Every exit path either opens the main tabs or launches the
 * credit-coach deep link, and then finishes this screen. The animated logo starts in onResume if
 * memory allows, stops in onPause and is released in onStop.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.fd.accessplusecs.aqua.R
import app.ui.binding.AlveRioInterstitialBinding
import app.support.hasEnoughMemory
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

class AlveRioInterstitialActivity : BaseActivity() {

    companion object {
        /**
         * The enum's name is stored as a string extra, and setUpScreen parses it back with
         * fromName.
         */
        fun createIntent(context: Context, type: InterstitialType) =
            Intent(context, AlveRioInterstitialActivity::class.java).apply {
                putExtra("interstitial_type", type.name)
            }

        enum class InterstitialType {
            FIRST, SECOND;

            companion object Parser {
                /**
                 * This returns null for a null or unknown name, which makes setUpScreen throw.
                 */
                fun fromName(name: String?) =
                    values().firstOrNull { it.name == name }
            }
        }
    }

    private val viewModel: AlveRioViewModel by viewModels { viewModelFactory }
    private var _binding: AlveRioInterstitialBinding? = null
    private val binding get() = _binding!!
    /**
     * This caches the logo background. onStop clears it, so startAnimation fetches it again.
     */
    private var animation: AnimationDrawable? = null
    /**
     * This is assigned in setUpScreen during onCreate, before any other use.
     */
    private lateinit var type: InterstitialType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AlveRioInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpScreen()
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
    }

    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back does not simply pop this screen. It sends the user to the main tabs like the skip
        // buttons do.
        openMainAndFinish()
    }

    override fun onStop() {
        super.onStop()
        animation = null
    }

    private fun openMainAndFinish() {
        // finish removes the interstitial, so pressing back from the main tabs does not return
        // here.
        MainTabsActivity.openAfterLogIn(this)
        finish()
    }

    private fun setHeadings() {
        binding.firstInterstitial.apply {
            // Each heading is converted with toSpanned and set as SPANNABLE, so the styling spans
            // from the string resource are kept.
            trackCreditScoreText.setText(
                getString(R.string.credit_coach_track_your_credit_score).toSpanned(),
                TextView.BufferType.SPANNABLE
            )
            understandKeyFactorsText.setText(
                getString(R.string.credit_coach_understand_the_key_factors).toSpanned(),
                TextView.BufferType.SPANNABLE
            )
            payLessInterestText.setText(
                getString(R.string.credit_coach_see_how_you_pay_less_interest).toSpanned(),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    private fun setUpScreen() {
        // A missing extra or an unrecognised name throws a RuntimeException, which fails onCreate.
        type = intent.extras?.getString("interstitial_type")?.let { InterstitialType.fromName(it) }
            ?: throw RuntimeException("Must provide interstitial type")

        binding.apply {
            when (type) {
                InterstitialType.FIRST -> {
                    firstInterstitial.container.visibility = View.VISIBLE
                    secondInterstitial.rootContainer.visibility = View.GONE
                    titleText.text = getString(R.string.aqua_coach_is_now_here)
                    // Only the FIRST path notifies the view model that the interstitial was shown.
                    viewModel.firstInterstitialShown()
                    analytics.trackScreen("CCLoginInterstitial")
                }
                InterstitialType.SECOND -> {
                    firstInterstitial.container.visibility = View.GONE
                    secondInterstitial.rootContainer.visibility = View.VISIBLE
                    titleText.text = getString(R.string.credit_coach_welcome_to_aqua_coach)
                    analytics.trackScreen("CCWelcomeInterstitial")
                }
            }

            setHeadings()
            // This swaps panels inside the same activity. The FIRST title stays, and no new screen
            // is started.
            firstInterstitial.getStartedButton.setOnClickListener {
                analytics.trackEvent("CCLoginInterstitial", "Continue")
                firstInterstitial.container.visibility = View.GONE
                secondInterstitial.rootContainer.visibility = View.VISIBLE
            }

            firstInterstitial.skipForNowButton.setOnClickListener {
                analytics.trackEvent("CCLoginInterstitial", "Skip")
                openMainAndFinish()
            }

            secondInterstitial.continueButton.setOnClickListener {
                analytics.trackEvent("CCWelcomeInterstitial", "Continue")
                // Continue opens the credit-coach deep link and finishes, so this screen is not
                // left under it.
                NewDayDeepLinkActivity.launch(this@AlveRioInterstitialActivity, "credit-coach")
                finish()
            }

            secondInterstitial.notRightNowButton.setOnClickListener {
                analytics.trackEvent("CCWelcomeInterstitial", "NotNow")
                openMainAndFinish()
            }

            // The background is set here in onCreate. startAnimation casts it to
            // AnimationDrawable, so this resource must inflate to one, or the cast throws.
            animatedCoachLogo.setBackgroundResource(R.drawable.credit_coach_animated_interstitial)
        }
    }

    private fun startAnimation() {
        if (animation == null) {
            animation = binding.animatedCoachLogo.background as AnimationDrawable
        }

        // The animation starts only when hasEnoughMemory(2) passes. Otherwise the logo stays
        // static.
        if (hasEnoughMemory(2)) {
            animation?.start()
        }
    }

    private fun stopAnimation() {
        animation?.stop()
    }
}
