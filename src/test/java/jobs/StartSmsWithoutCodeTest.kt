/*
 * Walks through the same sign-in steps as the code test, but answers the consent request with a
 * text that holds no code. After that result, the test types the stub's latest code into the six
 * code fields itself and presses Continue. It then checks that a device was bound.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.widget.EditText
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
import stubbackend.StubState

/** A consented text that holds no code sends nothing; the user types the texted code and signs in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSmsWithoutCodeTest {
    companion object {
        /**
         * Assigned once in host before any test; lateinit because it has no value until then.
         */
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun consentedSmsWithoutACodeLeavesTheCodeToTheUser() {
        // Cleared so that the final count of 1 can only come from this sign-in.
        stub.customer.devices.clear()
        val login = StartApp.launch()
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(StubState.USERNAME)
        StartSignInTest.tapContinue(login)
        StartSignInTest.typePasscode(login, StubState.PASSCODE)
        StartSignInTest.tapContinue(login)
        // The mobile option sends the code to StubState.MOBILE, which lastCodeSentTo reads further
        // down.
        login.findViewById<android.view.View>(R.id.checkbox_login_psd2_choose_mobile).performClick()
        StartSignInTest.tapContinue(login)

        // the user allows a text that holds no code: nothing is sent, and the code is theirs to type
        shadowOf(login.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The permission granted above lets this broadcast be sent as Play services sends it.
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        login.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // Settling first makes sure the consent activity has been started before
        // nextStartedActivity is taken.
        StartApp.settle()
        // The message holds no digits, so the fields have nothing to be filled from.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your statement is ready to view."))
        StartApp.settle()
        // Read after the consent result, so it is the code the page is waiting for.
        val code = stub.lastCodeSentTo(StubState.MOBILE)
        // Field i (1 to 6) gets character i - 1 of the code; e.g. for "482915",
        // edittext_otp_code_1 gets "4" and _6 gets "5". A code shorter than six characters would
        // throw here.
        for (i in 1..6) login.findViewById<EditText>(login.resources.getIdentifier("edittext_otp_code_$i", "id", login.packageName))
            .setText(code[i - 1].toString())
        // Continue submits the typed code.
        StartSignInTest.tapContinue(login)

        assertEquals(1, stub.customer.devices.size) // signed in with the typed code
    }
}
