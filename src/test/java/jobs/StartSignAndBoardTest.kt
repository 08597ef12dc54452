package jobs

import androidx.fragment.app.FragmentActivity
import app.entitlements.FeatureToggles
import app.torvavo.SignDocumentsFragment
import host.Backend
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.toSignAgreement
import host.SignedIn.field
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet.ActivateWithGoogleWalletFragment

/** The verified applicant reads the agreement and the documents, signs the boarding terms and is boarded. */
@RunWith(RobolectricTestRunner::class)
class StartSignAndBoardTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun applicantSignsTheAgreementAndReachesTheDocuments() {
        val screen = toSignAgreement()
        tap(screen, "actionButton")            // continue: the agreement's introduction
        tap(screen, "cancelButton")            // next document
        val shownNow = (screen as FragmentActivity).supportFragmentManager.fragments
        assertTrue(shown(screen), shownNow.any { it is SignDocumentsFragment && it.isResumed })
        tap(screen, "buttonNo")                // next: the boarding terms
        tap(screen, "secondButton")            // tap to e-sign: the name fills the signature
        tap(screen, "firstButton")             // accept: boarding
        assertTrue(shown(screen), stub.lastApplication().customer != null)
        // the biometrics offer on the wallet step: Confirm turns biometric login on
        tap(screen, "confirmButton")
        val wallet = screen.supportFragmentManager.fragments.first { it is ActivateWithGoogleWalletFragment }
        val offer = field(field(wallet, "viewModel"), "storeBoundTokenWhenBioEnabledUseCase")
        assertTrue((field(offer, "featureToggles") as FeatureToggles).isBiometrics)
    }
}
