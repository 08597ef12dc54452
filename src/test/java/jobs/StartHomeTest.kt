package jobs

import android.provider.Settings
import host.Backend
import host.StartApp
import auth.SendOtpUseCase
import auth.VerifyUsernameUseCase
import app.auth.model.PasscodePayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.utils.device_binding.DeviceBinder

/** Home jobs from the app's start, signed in through the running app's own repository: C1 summary. */
@RunWith(RobolectricTestRunner::class)
class StartHomeTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // a real device has an ANDROID_ID, read when the app's client is built; Robolectric's is empty
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    /** Signs in on the launched login screen's app state and repository (as the login screens do), then starts the app again. */
    private fun signedInHome(): android.app.Activity {
        val login = StartApp.launch() as BaseActivity
        val appState = login.appState
        val auth = field(appState, "authRepository") as AuthRepository
        runBlocking {
            val user = VerifyUsernameUseCase(auth).verifyUsername(StubState.USERNAME)
            val otp = SendOtpUseCase(auth).sendOtp(PhoneType.mobile)
            val asked = user.passcodeChallenge
            val digits = PasscodePayload(asked, asked.map { StubState.PASSCODE[it] - '0' }.toIntArray(), user.passcodeIndexesKey).getDigits()
            assertTrue(SignInPasscodeOtpUseCase(auth).execute(PasscodeOtpInput(digits, user.passcodeIndexesKey, otp.sessionData!!,
                stub.lastCodeSentTo(StubState.MOBILE), listOf(DeviceInfoPair("description", "test")), "test")))
        }
        // what the login screen does next: bind this device, then mark the session authenticated
        val loginModel = field(login, "viewModel")
        runBlocking { (field(loginModel, "deviceBinder") as DeviceBinder).loadDeviceInfo() }
        appState.setAuthenticated()
        return StartApp.launch()
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun homeShowsTheStubsAccountSummary() {
        val home = signedInHome()
        val shown = StartApp.describe(home)
        println(shown)
        val customer = stub.customer
        val due = customer.lastStatement().due.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.UK))
        assertTrue(shown, shown.contains("Payment due: £%.2f %s".format(customer.minimumDue() / 100.0, due)))
    }
}
