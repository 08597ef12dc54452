package jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity
import java.time.Duration

/** An empty code counts as a wrong one; a new one-time code is asked for, and the text message bringing it is read in (SMS user consent) and signs in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartOtpResendTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun resentCodeIsReadFromTheTextAndSignsIn() {
        stub.customer.devices.clear()
        val login: Activity = StartApp.launch()
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(StubState.USERNAME)
        StartSignInTest.tapContinue(login)
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        for (i in 0 until 6) if (login.findViewById<View>(fields[i]).isEnabled) login.findViewById<EditText>(digits[i]).setText(StubState.PASSCODE[i].toString())
        StartSignInTest.tapContinue(login)
        login.findViewById<View>(R.id.checkbox_login_psd2_choose_mobile).performClick()
        StartSignInTest.tapContinue(login)
        // Continue with no code typed: a wrong code like any other, one attempt fewer
        Onboarding.touch(login.findViewById<View>(R.id.button_login_psd2_log_in).findViewById(R.id.buttonBg))
        val shown = StartApp.describe(login)
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_efforts_remaining_second_subtitle, "2", "attempts")))
        StartSignInTest.tapContinue(login) // review the details: the passcode again, then the code page
        StartSignInTest.typePasscode(login, StubState.PASSCODE)
        StartSignInTest.tapContinue(login)
        val first = stub.outbox.size
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)) // the resend link shows after its timer
        login.findViewById<View>(R.id.textview_resend_code).performClick()
        StartApp.settle()
        assertEquals(first + 1, stub.outbox.size) // a second code went out
        // the text arrives: the consent prompt comes up, the user allows it, the code goes in and is sent
        val consent = Intent("consent")
        Shadows.shadowOf(login.application).grantPermissions(SmsRetriever.SEND_PERMISSION) // sent as Play services does, holding its permission
        login.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }))
        StartApp.settle()
        val prompt = Shadows.shadowOf(login).nextStartedActivityForResult
        assertEquals("consent", prompt.intent.action)
        Shadows.shadowOf(login).receiveResult(prompt.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, stub.outbox.last().text))
        StartApp.settle()
        assertNotEquals(stub.outbox[first - 1].code, stub.outbox.last().code)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // biometrics: not now
        StartApp.settle()
        assertEquals(WelcomeActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)
    }
}
