/*
 * Drives sign-in through the auth use cases against the stub backend, using StubState's fixed
 * username, mobile number, passcode and password. The tests cover a first sign-in with a texted
 * code that registers the device, passcode digits alone on a known device, and wrong digits
 * counting down to a lock. They also cover a session refreshed after its tokens expire, and a
 * password sign-in. No test starts signed in; those that need a session call app.signIn()
 * themselves, and each AppChain is stopped in @After.
 */
package jobs

import android.app.Application
import app.auth.model.LoginParams
import app.auth.model.PasscodePayload
import auth.ResendOtpUseCase
import auth.SendOtpUseCase
import auth.VerifyUsernameUseCase
import host.AppChain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubbackend.StubState
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase

/** Sign-in jobs through their use cases, AuthRepositoryImp and ConnectionClient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    private val app = AppChain(RuntimeEnvironment.getApplication())

    @After
    fun stop() = app.stop()

    @Test
    fun usernameOtpAndPasscodeDigitsOpenAFullSessionAndRegisterTheDevice() = runBlocking<Unit> {
        // the challenge comes back shifted to the 0-based positions the passcode screen uses
        val user = VerifyUsernameUseCase(app.auth).verifyUsername(StubState.USERNAME)
        // With no device registered yet, strong customer authentication is required.
        assertTrue(user.strongCustomerAuthentication)
        // The challenge asks for three passcode positions.
        assertEquals(3, user.passcodeChallenge.size)
        assertTrue(user.passcodeChallenge.all { it in 0 until user.passcodeLength })
        // a code goes to the mobile; a resend sends a new one
        val otp = SendOtpUseCase(app.auth).sendOtp(PhoneType.mobile)
        // The first code is kept so the resend can be shown to send a different one.
        val first = app.state.lastCodeSentTo(StubState.MOBILE)
        val again = ResendOtpUseCase(app.auth).resendOtp(otp.sessionData!!)
        // A resend keeps the same session and changes only the code.
        assertEquals(otp.sessionData, again.sessionData)
        assertNotEquals(first, app.state.lastCodeSentTo(StubState.MOBILE))

        assertTrue(app.signIn())
        // the full session reaches second-step calls, and the device is now known
        assertTrue(app.client.getAccountSummary().isSuccessful)
        // One device is registered after the full sign-in.
        assertEquals(1, app.state.customer.devices.size)
    }

    @Test
    fun knownDeviceSignsInWithPasscodeDigitsAlone() = runBlocking<Unit> {
        assertTrue(app.signIn())
        // next log-in on the same device, no one-time code
        VerifyUsernameUseCase(app.auth).verifyUsername(StubState.USERNAME)
        val challenge = GetPasscodeDigitsUseCase(app.auth).getPasscodeDigits(Unit)
        // digitsOf picks the digits of StubState.PASSCODE at the required positions and pairs them
        // with the challenge's key.
        val answer = AppChain.digitsOf(StubState.PASSCODE, challenge.passcodeMask.requiredIndexes,
            challenge.metaInfo.passcodeIndexesKey)
        assertTrue(SignInPasscodeUseCase(app.auth).execute(answer))
        assertTrue(app.client.getAccountDetails().isSuccessful)
    }

    @Test
    fun wrongPasscodeDigitsCountDownTheAttemptsThenLock() = runBlocking<Unit> {
        assertTrue(app.signIn())
        VerifyUsernameUseCase(app.auth).verifyUsername(StubState.USERNAME)
        val challenge = GetPasscodeDigitsUseCase(app.auth).getPasscodeDigits(Unit)
        // Each required digit is raised by one, wrapping modulo 10 (e.g. '4' gives 5 and '9' gives
        // 0), so every digit sent is wrong.
        val wrong = PasscodePayload(challenge.passcodeMask.requiredIndexes,
            challenge.passcodeMask.requiredIndexes.map { (StubState.PASSCODE[it] - '0' + 1) % 10 }.toIntArray(),
            challenge.metaInfo.passcodeIndexesKey)
        val signIn = SignInPasscodeUseCase(app.auth)
        // Wrong answers leave 2 and then 1 attempt; the third locks the passcode, and after that
        // even verifying the username reports the account locked.
        assertEquals(2, (assertThrows(InvalidRequest::class.java) { runBlocking { signIn.execute(wrong) } }).remainingAttempts)
        assertEquals(1, (assertThrows(InvalidRequest::class.java) { runBlocking { signIn.execute(wrong) } }).remainingAttempts)
        assertThrows(AccountPasscodeLocked::class.java) { runBlocking { signIn.execute(wrong) } }
        assertThrows(AccountLocked::class.java) { runBlocking { VerifyUsernameUseCase(app.auth).verifyUsername(StubState.USERNAME) } }
    }

    @Test
    fun expiredSessionIsRefreshedBeforeTheNextCall() = runBlocking<Unit> {
        app.state.tokenLifetimeSeconds = 2 // the backend's tokens die after 2 s; the app's session counts as expired at once
        assertTrue(app.signIn())
        // Sleeping 2.5 s outlasts the 2 s token lifetime, so the next call only succeeds if the
        // session is refreshed first.
        Thread.sleep(2500)
        assertTrue(FetchAccountUseCase(app.account)(true).getDetails().accountNumber == app.state.customer.accountNumber)
    }

    @Test
    fun storeCardCustomerSignsInWithPassword() = runBlocking<Unit> {
        assertTrue(CheckAuthUseCase(app.auth).execute(LoginParams(StubState.USERNAME, StubState.PASSWORD)))
        // After a password sign-in, the passcode-digits call is allowed.
        assertTrue(app.client.getPasscodeDigits().isSuccessful)
    }
}
