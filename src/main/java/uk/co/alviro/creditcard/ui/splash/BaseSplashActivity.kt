/*
 * Shows the branded splash screen, then forwards the user to the screen that matches their auth
 * state. onCreate applies the theme, layout and status-bar colour, starts the wallet launch,
 * refreshes app state on IO and hands the intent extras to the notification manager. onStart
 * either plays the fade animation (first pass) or shows the animated logo's last frame, and then
 * routes. When userPermissions reports the brand closed, routing waits for SplashViewModel's brand
 * check: BrandClosed opens ClosureActivity, while BrandOpen or APIError continues by auth state.
 * Subclasses can change the colour, logo views, animation and most target intents through the open
 * members.
 */
package uk.co.alviro.creditcard.ui.splash

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.garderio.BrandRemoteConfig
import com.fd.accessplusecs.aqua.R
import app.ui.binding.SplashBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.FeatureFlags
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.closure_message.ClosureActivity
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

open class BaseSplashActivity : BaseActivity() {

    /**
     * The binding exists only between onCreate and onDestroy; reading binding outside that window
     * throws.
     */
    private var _binding: SplashBinding? = null
    val binding: SplashBinding get() = _binding!!

    @Inject
    lateinit var gardeRio: BrandRemoteConfig

    @Inject
    lateinit var notificationManager: NotificationManagerProvider

    @Inject
    lateinit var localStore: ApplicantLocalStore

    lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and inflation so the views pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        _binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val color = getStatusBarColor()
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
        binding.container.setBackgroundColor(color)

        googlePayManager.launchWallet(this)

        // The refresh runs off the main thread on the lifecycle's scope, so it is cancelled if the
        // activity is destroyed first.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            appState.refreshAppState()
        }

        notificationManager.onMessageReceived(intent.extras)

        configureLogoViews()
        setupSplashViewModel()
    }

    open fun configureLogoViews() {
        binding.logoImage.setVisible()
        binding.animatedLogo.setGone()
        binding.progressBar.setVisible()
    }

    private fun setupSplashViewModel() {
        splashViewModel = ViewModelProvider(this, viewModelFactory)
            .get(SplashViewModel::class.java)

        splashViewModel.brandState.observe(this) { state ->
            handleBrandState(state)
        }
    }

    /**
     * The initial None state and null do nothing, so routing waits until the use case posts a
     * result. APIError routes exactly like an open brand.
     */
    private fun handleBrandState(state: BrandState?) {
        when (state) {
            BrandState.BrandClosed -> {
                startActivity(Intent(this, ClosureActivity::class.java))
            }
            BrandState.BrandOpen, BrandState.APIError -> {
                navigateByAuthState()
            }
            else -> {}
        }
    }

    /**
     * isBiometricsEnabled serves as a first-pass marker here. The first onStart sets it to true
     * and plays the animation, and later starts skip straight to the logo and routing for as long
     * as the flag stays true.
     */
    override fun onStart() {
        super.onStart()
        val featureFlags = FeatureFlags.INSTANCE
        if (!featureFlags.isBiometricsEnabled) {
            featureFlags.isBiometricsEnabled = true
            startSplashAnimation()
        } else {
            showAnimatedLogo()
            if (userPermissions.isBrandClosed()) {
                splashViewModel.checkIfBrandIsClosedUseCase()
            } else {
                navigateByAuthState()
            }
        }
    }

    /**
     * Uses the final frame of the animation-list drawable as a static background; any other
     * drawable type leaves the view unchanged.
     */
    private fun showAnimatedLogo() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.animated_logo)
        if (drawable is AnimationDrawable) {
            val frame = drawable.getFrame(drawable.numberOfFrames - 1)
            binding.animatedLogo.background = frame
        }
    }

    /**
     * The progress bar fades in from 300 ms to 900 ms, and the container fades out from 1000 ms to
     * 2000 ms. fillAfter keeps both final alphas. Routing is triggered from the fade-out's start
     * callback, not its end.
     */
    open fun startSplashAnimation() {
        val progressBarAlphaAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 600
            startOffset = 300
            fillAfter = true
        }

        binding.progressBar.startAnimation(progressBarAlphaAnimation)

        val splashScreenAlphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 1000
            startOffset = 1000
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    if (userPermissions.isBrandClosed()) {
                        splashViewModel.checkIfBrandIsClosedUseCase()
                    } else {
                        navigateByAuthState()
                    }
                }

                override fun onAnimationEnd(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }

        binding.container.startAnimation(splashScreenAlphaAnimation)
    }

    open fun getStatusBarColor() = Color.WHITE

    /**
     * Any auth state not listed produces a null intent, so nothing is started and the splash stays
     * open.
     */
    private fun navigateByAuthState() {
        setResult(RESULT_OK)
        val authState = appState.getAuthState()
        val intent = when (authState) {
            AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED -> createUnlockIntent()
            AppNavigator.AuthState.AUTHENTICATION_REQUIRED -> createLoginIntent()
            AppNavigator.AuthState.PASSCODE_REQUIRED -> createPasscodeIntent()
            AppNavigator.AuthState.AUTHENTICATED -> createMainIntent()
            AppNavigator.AuthState.ONBOARDING,
            AppNavigator.AuthState.ONBOARDING_RESET,
            AppNavigator.AuthState.REQUIRES_ACTIVATION_WITH_GPAY -> createOnboardingIntent()
            else -> null
        }
        // Inside apply the receiver is the new intent, so getIntent() is needed to reach the
        // launching intent. Its extras, or an empty bundle when there are none, are copied over
        // before this splash starts the target and finishes itself.
        intent?.apply {
            putExtras(getIntent().extras ?: Bundle())
            startActivity(this)
            overridePendingTransition(R.anim.alpha_in_slow, R.anim.alpha_out_slow)
            finish()
        }
    }

    /**
     * PSD2 logins open LoginPSD2Activity with accountLocked set to true; other logins get the
     * plain LoginActivity with no flag.
     */
    open fun createUnlockIntent() = if (userPermissions.isPsd2Login())
        Intent(this, LoginPSD2Activity::class.java).putExtra("accountLocked", true)
    else
        Intent(this, LoginActivity::class.java)

    /**
     * For PSD2, CLEAR_TOP plus SINGLE_TOP reuse an existing LoginPSD2Activity in the task and
     * clear the activities above it. Unlike the other factories, this one is not open.
     */
    fun createLoginIntent() = if (userPermissions.isPsd2Login())
        Intent(this, LoginPSD2Activity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    else
        Intent(this, LoginActivity::class.java)

    open fun createPasscodeIntent() = Intent(this, PasscodeActivity::class.java)

    open fun createMainIntent() = Intent(this, MainTabsActivity::class.java)

    open fun createOnboardingIntent() = Intent(this, OnboardingActivity::class.java)

    override fun onDestroy() {
        // The binding reference is dropped before the superclass teardown so the views are not
        // held after destruction.
        _binding = null
        super.onDestroy()
    }
}
