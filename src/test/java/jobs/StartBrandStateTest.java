/*
 * Drives the app from its launch against one stub backend shared by both tests and started once
 * for the class. Each test first writes the feature toggles, then sets one field on the stub (the
 * brand's closing date or a minimum app version), launches, and checks which screen the start
 * lands on and what its button then does. The after-hook clears both fields, so neither test's
 * closure nor version floor carries into the other, whatever order they run in.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import com.fd.accessplusecs.aqua.R;
import host.Backend;
import host.StartApp;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import stubbackend.StubState;
import uk.co.alviro.creditcard.ui.closure_message.ClosureActivity;
import uk.co.alviro.creditcard.ui.tombstone.TombstoneActivity;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonBase;

/** What the backend says about the brand and the app's version, seen from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartBrandStateTest {
    private static StubState backend;

    @BeforeClass
    public static void host() {
        backend = Backend.start();
    }

    @After
    public void reopen() {
        backend.brandClosesOn = null;
        backend.minimumAppVersion = null;
    }

    /** The splash asks the backend about the brand where the app's permissions say so: here its developer toggles. */
    private static Application brandCheckApplies() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so both keys are already stored as true when
        // StartApp.launch runs.
        app.getSharedPreferences(app.getPackageName() + ".featureToggles", Context.MODE_PRIVATE).edit()
                .putBoolean("MasterToggle", true).putBoolean("BrandClosed", true).commit();
        return app;
    }

    @Test
    public void closedBrandShowsTheClosureScreenThatLeadsToTheStore() throws Exception {
        Application app = brandCheckApplies();
        // Closing on the stub's own today is enough for the launch to land on the closure screen.
        backend.brandClosesOn = backend.today;
        Activity screen = StartApp.launch();
        assertEquals(ClosureActivity.class, screen.getClass());
        assertTrue(StartApp.describe(screen).contains(app.getString(R.string.closure_title, "Aqua")));
        assertTrue(StartApp.describe(screen).contains("Thank you for being a customer of Aqua."));
        ((ButtonBase) screen.findViewById(R.id.download_pulse_app_button)).button_bg.performClick();
        // Only the scheme of the started intent's data is checked, so any store URI using market
        // passes.
        assertEquals("market", Shadows.shadowOf(screen).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void unsupportedVersionShowsTheTombstoneAndItsUpdateDialog() throws Exception {
        Application app = brandCheckApplies();
        backend.minimumAppVersion = "5.0"; // the app is 4.6.20
        Activity screen = StartApp.launch();
        assertEquals(TombstoneActivity.class, screen.getClass());
        ((ButtonBase) screen.findViewById(R.id.button_tombstone_update_now)).button_bg.performClick();
        // The dialog is looked up only after settling, once the click's work has had its turn.
        StartApp.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.error_tombstone_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
