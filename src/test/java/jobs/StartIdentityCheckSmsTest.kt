package jobs

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import host.Backend
import host.Onboarding.createPasscode
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.touch
import host.Onboarding.type
import host.Onboarding.typeCode
import host.StartApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.OtpVerificationFragment

/** As StartIdentityCheckTest: the texted code read from the message itself (SMS user consent) is checked once. */
@RunWith(RobolectricTestRunner::class)
class StartIdentityCheckSmsTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun textedCodeReadFromTheMessageIsCheckedOnce() {
        val screen = createPasscode("32000", "591730")
        tap(screen, "button")
        tap(screen, "autoCreditLimitYes")
        tap(screen, "button")
        touch(screen, "primary_button")
        tap(screen, "continue_button")
        tap(screen, "actionButton")
        type(screen, "firstNameInput", "12345678")
        type(screen, "lastNameInput", "112233")
        tap(screen, "continueButton")
        typeCode(screen, stub.lastCodeSentTo("12345678"))
        tap(screen, "primaryButton")
        tap(screen, "submitButton")            // text me a code
        // the user lets the app read the text: the code goes in and is checked
        val fragments = (screen as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        @Suppress("DEPRECATION")
        fragments.filterIsInstance<OtpVerificationFragment>().single().onActivityResult(20210511, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your verification code is " + stub.lastCodeSentTo("07700900456")))
        StartApp.settle()
        assertTrue(stub.lastApplication().smsVerified)
        // checked once: no second check finds the code used and asks for a new one
        val dialogs = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().filter { it.isAdded }
        assertFalse(shown(screen), dialogs.isNotEmpty())
    }
}
