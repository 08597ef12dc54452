/*
 * Drives sign-in end to end under Robolectric against a stub backend that is started once for the
 * class, then feeds a consented SMS into the one-time-code page. The test enters the username,
 * fills whichever passcode digit fields are enabled and picks the mobile option. Only then does it
 * send the SMS Retriever broadcast, so the code page is already open when the broadcast arrives.
 * It answers the consent activity the app starts with a message quoting the stub's latest code. It
 * then checks that the six code fields hold that code, that a device is bound and that the welcome
 * screen follows.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity

/** On the one-time-code page, the texted code is read with the user's consent, fills the code fields and signs in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSmsCodeTest {
    companion object {
        /**
         * Shared by the test methods; lateinit because it is assigned only in host, which JUnit
         * runs once before any test in the class.
         */
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            // Backend.start returns the stub state that serves the app's requests, so later
            // assertions read what the app sent it.
            stub = Backend.start()
        }
    }

    @Test
    fun consentedSmsFillsTheCodeAndSignsIn() {
        // Emptying the device list makes the later size check of 1 mean that this sign-in bound a
        // device.
        stub.customer.devices.clear()
        val login = StartApp.launch()
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(StubState.USERNAME)
        StartSignInTest.tapContinue(login)
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        // Only enabled fields are digits the screen asks for; each enabled index i gets
        // PASSCODE[i], e.g. if fields 2 and 5 are enabled, PASSCODE[1] and PASSCODE[4] are typed.
        for (i in 0 until 6) if (login.findViewById<android.view.View>(fields[i]).isEnabled)
            login.findViewById<EditText>(digits[i]).setText(StubState.PASSCODE[i].toString())
        StartSignInTest.tapContinue(login)
        // The mobile option is chosen so the code goes to StubState.MOBILE, the number
        // lastCodeSentTo is asked about below.
        login.findViewById<android.view.View>(R.id.checkbox_login_psd2_choose_mobile).performClick()
        StartSignInTest.tapContinue(login)

        // the SMS consent broadcast, then the user allows the app to read the message
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        shadowOf(login.application).grantPermissions(SmsRetriever.SEND_PERMISSION) // sent as Play services does, holding its permission
        login.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // Settling lets the receiver handle the broadcast and start the consent activity before
        // nextStartedActivity is read.
        StartApp.settle()
        // Comparing actions checks that the app started the consent intent it was handed in
        // EXTRA_CONSENT_INTENT.
        val asked = shadowOf(login).nextStartedActivity
        assertEquals(consent.action, asked.action)
        // The code sits among other words, so the field check below passes only if the app picks
        // the digits out of the message.
        val sms = "Your code is ${stub.lastCodeSentTo(StubState.MOBILE)}. Don't share it."
        // Delivers RESULT_OK with the message, as when the user allows the app to read it.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        StartApp.settle()

        // Looks up edittext_otp_code_1 to _6 by name and joins their text in order, so a code such
        // as "123456" matches only if each field holds its own digit.
        assertEquals(stub.lastCodeSentTo(StubState.MOBILE), (1..6).joinToString("") {
            login.findViewById<EditText>(login.resources.getIdentifier("edittext_otp_code_$it", "id", login.packageName)).text.toString()
        })
        assertEquals(1, stub.customer.devices.size) // signed in: this device is now bound
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { // the biometrics offer: not now
            // Runs only when the latest dialog is an AlertDialog that is still showing; otherwise
            // the navigation check follows directly.
            it.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            StartApp.settle()
        }
        // component!! makes the test fail if the next started intent names no component.
        assertEquals(WelcomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
