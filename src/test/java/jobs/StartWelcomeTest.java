/*
 * Signs in with the stub backend's passcode and dismisses an offer dialog if one is showing. It
 * then opens the activity that sign-in started and steps its continue button through the greeting,
 * phone and email pages before skipping the remaining setup for good. The checks are that the main
 * tabs come next and that the stub customer record holds the new phone and email, with the welcome
 * flag cleared. The backend is started once for the class.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.fd.accessplusecs.aqua.R;
import host.Backend;
import host.StartApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubbackend.StubState;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;

/** After the first sign-in the welcome portal asks the customer to confirm phone and email, then goes home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWelcomeTest {
    private static StubState backend;

    @BeforeClass
    public static void host() {
        backend = Backend.start();
    }

    @Test
    public void customerConfirmsContactDetailsAndGoesHome() throws Exception {
        Activity login = StartSignInTest.signIn(backend, StubState.PASSCODE);
        // The latest dialog may be null. Only a showing one is dismissed with its negative button,
        // so the test holds whether or not the offer appears.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing()) {
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            StartApp.settle();
        }
        // Robolectric records started intents without launching them, so the next screen has to be
        // built from this intent by hand.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        StartApp.settle();
        assertTrue(StartApp.describe(welcome).contains("Welcome Alex"));
        tapContinue(welcome); // greeting → phone page
        EditText phone = welcome.findViewById(R.id.edittext_welcome_phone_phone);
        // The phone page arrives filled with the stub customer's mobile number.
        assertEquals(StubState.MOBILE, phone.getText().toString());
        phone.setText("07700900456");
        tapContinue(welcome); // phone saved → email page
        ((EditText) welcome.findViewById(R.id.edittext_welcome_email_email)).setText("alex@example.org");
        tapContinue(welcome); // email saved → the setup menu
        // This button is on the setup menu that the third continue leads to.
        welcome.findViewById(R.id.button_welcome_main_skip_for_good).performClick();
        StartApp.settle();
        Intent home = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainTabsActivity.class.getName(), home.getComponent().getClassName());
        // The welcome screen must have finished as well as started home.
        assertTrue(welcome.isFinishing());
        assertEquals("07700900456", backend.customer.mobile);
        assertEquals("alex@example.org", backend.customer.email);
        assertEquals(false, backend.customer.showWelcome); // "skip for good": not offered again
    }

    static void tapContinue(Activity screen) throws InterruptedException {
        ((ViewGroup) screen.findViewById(R.id.button_welcome_stage1_continue)).findViewById(R.id.buttonBg).performClick();
        StartApp.settle();
    }
}
