package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import host.Backend
import host.Onboarding.tap
import host.Onboarding.toSignAgreement
import host.StartApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState

/** L11: the documents downloaded with the accepted offer; the applicant saves the agreement's PDF where they choose.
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
    }
}
