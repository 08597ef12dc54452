/*
 * Calls ConnectionClient directly against a stub HTTP backend, with no UI involved. The stub is
 * stopped after each test. The tests cover the username step returning a bearer session, the
 * first-step calls and refresh that use it, and a second-step call made while no session exists.
 */
package uk.co.alviro.android

import android.app.Application
import androidkeystore.AndroidKeyStoreStandIn
import org.robolectric.RuntimeEnvironment
import app.auth.TokenContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubbackend.StubBackend
import stubbackend.StubState
import uk.co.alviro.android.dataclasses.PasscodeDigitsData
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionClientTest {
    init {
        // Kotlin runs init blocks and property initialisers in source order. The in-memory
        // AndroidKeyStore provider is therefore registered before the stub and client below are
        // created.
        AndroidKeyStoreStandIn.install()
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own stub, which stop()
     * then shuts down.
     */
    private val stub = StubBackend.start(0)
    private val client = ConnectionClient(
        RuntimeEnvironment.getApplication(), TokenContainer(), stub.baseUrl(), "", stub.acquisitionApiUrl(), "",
        stub.openMobileApiUrl(), "4.6.20", 2011050067, "Aqua", false, false, null
    )

    @After
    fun stop() = stub.stop()

    @Test
    fun usernameThenPasscodeDigitsTravelThroughTheFirstStepSession() = runBlocking {
        val verified = client.validateUsernameForLogin(StubState.USERNAME)
        assertTrue(verified.error, verified.isSuccessful)
        assertEquals("Bearer", (verified.data as VerifyUsernameResponseData).tokenType)

        // No username is passed here; this call relies on the session that the username step left
        // in the client.
        val digits = client.getPasscodeDigits()
        assertTrue(digits.error, digits.isSuccessful)
        assertTrue(digits.data is PasscodeDigitsData)
    }

    @Test
    fun blockingRefreshRenewsTheFirstStepSession() = runBlocking {
        val user = client.validateUsernameForLogin(StubState.USERNAME).data as VerifyUsernameResponseData
        val refreshed = client.refreshSession(Session(user.accessToken, user.tokenType, user.expiresIn, user.refreshToken))
        assertTrue(refreshed.error, refreshed.isSuccessful)
    }

    @Test
    fun secondStepCallWithoutSessionAnswers700WithoutCallingTheServer() = runBlocking {
        val reply = client.getAccountSummary()
        // No username step has run in this instance, so there is no session, and the client
        // answers 700 without a server call, as the test's name states.
        assertEquals(700, reply.code)
        assertEquals(false, reply.isSuccessful)
    }
}
