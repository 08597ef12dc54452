/*
 * Launches the app and signs in through the AuthRepository read by reflection from the login
 * activity's app state. It then binds the device with the login view model's DeviceBinder and
 * marks the state authenticated. Finally it launches again and returns the screen that second
 * launch leaves open.
 */
package host

import android.app.Activity
import app.auth.model.PasscodePayload
import auth.SendOtpUseCase
import auth.VerifyUsernameUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import stubbackend.StubState
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.utils.device_binding.DeviceBinder

/** The app started, then signed in on the login screen's app state and repository (as the login screens do), then started again. */
object SignedIn {
    @JvmStatic
    fun launch(stub: StubState): Activity {
        val login = StartApp.launch() as BaseActivity
        val appState = login.appState
        val auth = field(appState, "authRepository") as AuthRepository
        runBlocking {
            val user = VerifyUsernameUseCase(auth).verifyUsername(StubState.USERNAME)
            val otp = SendOtpUseCase(auth).sendOtp(PhoneType.mobile)
            val asked = user.passcodeChallenge
            // This is the same digit selection as AppChain.digitsOf.
            val digits = PasscodePayload(asked, asked.map { StubState.PASSCODE[it] - '0' }.toIntArray(), user.passcodeIndexesKey).getDigits()
            // The test fails here when sign-in returns false.
            assertTrue(SignInPasscodeOtpUseCase(auth).execute(PasscodeOtpInput(digits, user.passcodeIndexesKey, otp.sessionData!!,
                stub.lastCodeSentTo(StubState.MOBILE), listOf(DeviceInfoPair("description", "test")), "test")))
        }
        // what the login screen does next: bind this device, then mark the session authenticated
        val loginModel = field(login, "viewModel")
        runBlocking { (field(loginModel, "deviceBinder") as DeviceBinder).loadDeviceInfo() }
        appState.setAuthenticated()
        return StartApp.launch()
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, so a field inherited
     * from a superclass throws NoSuchFieldException.
     */
    @JvmStatic
    fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
