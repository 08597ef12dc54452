/*
 * Builds the data layer as the app's modules wire it, with a fresh StubBackend for each instance
 * and one ConnectionClient pointed at that backend's URLs. The repositories share that client with
 * one ResponseMapper, ApiErrorMapper, analytics, EventLogger, ErrorReporting that does nothing,
 * and dispatcher provider. signIn drives the auth repository through the sign-in use cases and
 * reads the one-time code from the backend's recorded state. A test calls stop when done, since
 * each instance runs its own backend.
 */
package host

import analytics.NewDayAnalytics
import android.content.Context
import android.provider.Settings
import androidkeystore.AndroidKeyStoreStandIn
import app.account.ApiErrorMapper
import app.auth.TokenContainer
import app.auth.model.PasscodePayload
import app.bus.BusEventHub
import app.entitlements.UserEntitlements
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import app.resources2.DefaultDispatcherProvider
import auth.SendOtpUseCase
import auth.VerifyUsernameUseCase
import reporting.ErrorReporting
import stubbackend.StubBackend
import stubbackend.StubState
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.CardsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.DirectDebitRepoImpl
import uk.co.alviro.creditcard.core.repo.FasterPaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NativePaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.TransactionsRepositoryImp
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.PublicFileWriter
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage
import uk.co.alviro.creditcard.feature_acquisition.repo.AMLRepositoryImpl
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepositoryImpl
import uk.co.alviro.creditcard.feature_acquisition.repo.LegalDocumentsRepositoryImpl
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase

/**
 * The data layer joined as the app's modules join it (repositories over one ConnectionClient over
 * the stand-in backend), each test with its own backend. Crash reporting is the one part left out.
 */
class AppChain(context: Context) {
    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this block runs
     * before the client and SecureStorage below are built.
     */
    init {
        AndroidKeyStoreStandIn.install()
        // a real device has an ANDROID_ID; Robolectric's is empty
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
    }

    /**
     * Each AppChain has its own backend and state, so sign-ins and sent codes do not leak between
     * tests.
     */
    val stub: StubBackend = StubBackend.start(0)
    val state: StubState = stub.state
    /**
     * Every URL comes from the same backend, so each repository built on this client reaches it.
     */
    val client = ConnectionClient(
        context, TokenContainer(), stub.baseUrl(), "", stub.acquisitionApiUrl(), "",
        stub.openMobileApiUrl(), "4.6.20", 2011050067, "Aqua", false, false, null
    )
    /**
     * The database and the EventLogger share this one SecureStorage.
     */
    private val storage = SecureStorage(context)
    val database = DatabaseImp(AppPreferences(context), PublicFileWriter(context), storage)
    private val mapper = ResponseMapper()
    private val errors = ApiErrorMapper(BusEventHub)
    private val analytics = NewDayAnalytics(null)
    private val log = EventLogger(storage)
    private val reporting = object : ErrorReporting { override fun report(error: Throwable) {} }
    private val io = DefaultDispatcherProvider()

    /**
     * Every repository takes the same client, mapper, errors, analytics, log, reporting and io.
     * The payments and documents repositories take no database, and only account takes
     * UserEntitlements.
     */
    val auth = AuthRepositoryImp(client, mapper, database, errors, analytics, log, reporting, io)
    val account = AccountRepositoryImpl(client, mapper, database, UserEntitlements(), errors, analytics, log, reporting, io)
    val cards = CardsRepositoryImpl(client, mapper, database, errors, analytics, log, reporting, io)
    val statements = TransactionsRepositoryImp(client, mapper, database, errors, analytics, log, reporting, io)
    val payments = NativePaymentsRepositoryImpl(client, mapper, errors, analytics, log, reporting, io)
    val directDebit = DirectDebitRepoImpl(client, mapper, database, errors, analytics, log, reporting, io)
    val fasterPayments = FasterPaymentsRepositoryImpl(client, mapper, database, errors, analytics, log, reporting, io)
    val applicants: ApplicantRepository = ApplicantRepositoryImpl(client, mapper, database, errors, analytics, log, reporting, io)
    val aml = AMLRepositoryImpl(client, mapper, database, errors, analytics, log, reporting, io)
    val documents = LegalDocumentsRepositoryImpl(client, errors, analytics, log, reporting, io)

    /** The PSD2 log-in on a new device: username, one-time code to the mobile, passcode digits. */
    suspend fun signIn(passcode: String = StubState.PASSCODE): Boolean {
        // The order matters. The username step yields the passcode challenge and its key, and the
        // OTP request yields the session data. The code can only be read from state after sendOtp
        // has sent it.
        val user = VerifyUsernameUseCase(auth).verifyUsername(StubState.USERNAME)
        val otp = SendOtpUseCase(auth).sendOtp(PhoneType.mobile)
        val code = state.lastCodeSentTo(StubState.MOBILE)
        // For a passcode "591730" asked at positions [0, 3], this gives digits [5, 7].
        val digits = digitsOf(passcode, user.passcodeChallenge, user.passcodeIndexesKey).getDigits()
        // The !! throws if the OTP response carried no session data.
        val input = PasscodeOtpInput(digits, user.passcodeIndexesKey, otp.sessionData!!, code,
            listOf(DeviceInfoPair("description", "test")), "test")
        // The caller gets the use case's Boolean unchanged.
        return SignInPasscodeOtpUseCase(auth).execute(input)
    }

    fun stop() = stub.stop()

    companion object {
        /** The answer the passcode screen builds: the digits of [passcode] at the 0-based positions asked. */
        fun digitsOf(passcode: String, asked: IntArray, key: String) =
            PasscodePayload(asked, asked.map { passcode[it] - '0' }.toIntArray(), key)
    }
}
