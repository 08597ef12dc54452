/*
 * Signs in through the stub, answers any offer dialog with its negative button, and builds the
 * welcome portal from the intent the sign-in screen started. Three Continue taps, with an email
 * entered, reach the setup menu, whose statements button opens the e-statement preferences.
 * Switching to paperless and saving sets the stub's delivery to eStatement, and the portal then
 * shows the digital description. The portal is paused and stopped while the preferences screen is
 * up, then restarted. A second pass back to paper needs a positive confirmation before the stub
 * records paper.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.StatementPrefsBinding;
import com.fd.accessplusecs.aqua.R;
import host.Backend;
import host.StartApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubbackend.StubState;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementActivity;

/** From the welcome portal's menu the customer switches paper statements to e-statements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartEStatementsTest {
    private static StubState backend;

    @BeforeClass
    public static void host() {
        backend = Backend.start();
    }

    @Test
    public void customerChoosesEStatementsFromTheWelcomeMenu() throws Exception {
        Activity login = StartSignInTest.signIn(backend, StubState.PASSCODE);
        // getLatestDialog may return null when no dialog was shown, which the check below allows.
        // Any other kind of dialog would fail the cast.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing()) {
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            StartApp.settle();
        }
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        // The portal is kept as a controller, not only as an activity, so its lifecycle can be
        // driven later in the test.
        ActivityController<? extends Activity> portal = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity welcome = portal.get();
        StartApp.settle();
        StartWelcomeTest.tapContinue(welcome); // greeting → phone page
        StartWelcomeTest.tapContinue(welcome); // phone kept → email page
        ((EditText) welcome.findViewById(R.id.edittext_welcome_email_email)).setText("alex@example.org");
        StartWelcomeTest.tapContinue(welcome); // email saved → the setup menu
        // The button is kept so the same view can be clicked again after the portal resumes.
        View statements = welcome.findViewById(R.id.button_welcome_statements);
        assertTrue(StartApp.describe(welcome).contains(welcome.getString(R.string.welcome_menu_statements_desc_physical)));
        statements.performClick();
        StartApp.settle();

        Intent open = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(EStatementActivity.class.getName(), open.getComponent().getClassName());
        // The portal is stopped before the preferences screen starts and resumed after it
        // finishes. The digital description asserted below is what it shows on coming back.
        portal.pause().stop();
        Activity prefs = Robolectric.buildActivity(EStatementActivity.class, open).setup().get();
        StartApp.settle();
        // The layout's root is the first child of the content frame. The data binding is taken
        // from that root to reach the check boxes and the save button.
        StatementPrefsBinding screen = DataBindingUtil.getBinding(((ViewGroup) prefs.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(screen.emailCheckBox.isChecked()); // the stub's paper preference
        screen.paperlessCheckBox.performClick(); // e-statements
        StartApp.settle();
        assertTrue(screen.paperlessCheckBox.isChecked());
        // The two boxes exclude each other, so ticking paperless clears email.
        assertFalse(screen.emailCheckBox.isChecked());
        // The save button's inner buttonBg view takes the tap. Saving finishes the preferences
        // screen.
        screen.saveButton.findViewById(R.id.buttonBg).performClick();
        StartApp.settle();
        assertTrue(prefs.isFinishing());
        assertEquals("eStatement", backend.customer.delivery);

        portal.restart().start().resume(); // back on the menu
        StartApp.settle();
        assertTrue(StartApp.describe(welcome).contains(welcome.getString(R.string.welcome_menu_statements_desc_digital)));

        statements.performClick(); // back to paper, which the app asks to confirm
        StartApp.settle();
        Activity again = Robolectric.buildActivity(EStatementActivity.class, Shadows.shadowOf(welcome).getNextStartedActivity()).setup().get();
        StartApp.settle();
        StatementPrefsBinding prefs2 = DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        // Ticking email switches back to paper. Saving then raises a confirmation alert, and its
        // positive button sends paper to the stub.
        prefs2.emailCheckBox.performClick();
        prefs2.saveButton.findViewById(R.id.buttonBg).performClick();
        StartApp.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals("paper", backend.customer.delivery);
    }
}
