package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import host.Backend
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.toSignAgreement
import host.StartApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedDocsRequiredFragment

/** The documents downloaded with the accepted offer; the applicant saves the agreement's PDF where they choose;
 * boarding that needs documents.
 * The app closes the chosen file's descriptor: the test JVM needs --add-opens java.base/java.io=ALL-UNNAMED. */
@RunWith(RobolectricTestRunner::class)
class StartAgreementDownloadTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun applicantSavesTheAgreementAsAPdf() {
        val screen = toSignAgreement()
        tap(screen, "actionButton")                                         // the agreement's introduction
        tap(screen, "submitButton")                                         // download: the app asks where to save it
        val ask = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.intent.action)
        val file = File.createTempFile("agreement", ".pdf")
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        StartApp.settle()
        val pdf = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Application " + stub.lastApplication().ref))
        // signed, but the stand-in is set to need documents at boarding: the app says so and no account is opened
        stub.boardingNeedsDocuments = true
        for (button in listOf("cancelButton", "buttonNo", "secondButton", "firstButton")) tap(screen, button)
        assertNull(stub.lastApplication().customer)
        assertTrue(shown(screen), (screen as FragmentActivity).supportFragmentManager.fragments
            .any { it is BoardingDeclinedDocsRequiredFragment && it.isResumed })
    }
}
