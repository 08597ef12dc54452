package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputEditText;
import host.Backend;
import host.Onboarding;
import host.StartApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubbackend.StubState;
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity;
import java.util.ArrayList;
import java.util.List;

/** The PSD2 sign-in from the app's start, typed into the login screens, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSignInTest {
    private static StubState backend;

    @BeforeClass
    public static void host() {
        backend = Backend.start();
    }

    @Test
    public void customerSignsInFromTheStartAndLandsOnTheNextScreen() throws Exception {
        backend.customer.devices.clear();
        Activity login = StartApp.launch();
        // a username the backend doesn't know is refused first; after Try again, Continue takes the right one
        find(login.getWindow().getDecorView(), TextInputEditText.class).setText("nobody");
        backend.delayMillis = 250; // the refusal comes after a moment, as on a phone
        Onboarding.touch(login, "button_login_psd2_log_in");
        backend.delayMillis = 0;
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.login_psd2_wrong_username_popup_title),
                ((TextView) refused.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Onboarding.touch(refused.getButton(DialogInterface.BUTTON_NEGATIVE)); // Try again
        signIn(backend, login, StubState.PASSCODE);
        // the offer to turn on biometrics (the host reports a sensor): not now
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing()) {
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            StartApp.settle();
        }
        // LauncherManager picks the next screen: the seeded customer has not seen the welcome portal yet
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertNotNull("no screen after sign-in", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(1, backend.customer.devices.size()); // this device is now bound to the customer
    }

    @Test
    public void wrongPasscodeDigitsAreRefusedWithTheAppsWarning() throws Exception {
        StringBuilder wrong = new StringBuilder();
        for (char digit : StubState.PASSCODE.toCharArray()) wrong.append((char) ('0' + (digit - '0' + 1) % 10));
        Activity login = signIn(backend, wrong.toString());
        String shown = StartApp.describe(login);
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_title_incorrectly_data)));
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_efforts_remaining_second_subtitle, "2", "attempts")));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** On a backend that answers after a moment, as on a phone: Continue comes back after each answer. */
    @Test
    public void slowBackendGivesContinueBackAfterEachAnswer() throws Exception {
        backend.customer.devices.clear();
        Activity login = StartApp.launch();
        backend.delayMillis = 250;
        try {
            find(login.getWindow().getDecorView(), TextInputEditText.class).setText(StubState.USERNAME);
            tapContinue(login);
            assertTrue(StartApp.describe(login), continueTappable(login)); // on the passcode page
            typePasscode(login, StubState.PASSCODE);
            tapContinue(login);
            login.findViewById(R.id.checkbox_login_psd2_choose_mobile).performClick();
            tapContinue(login);
            assertTrue(StartApp.describe(login), login.findViewById(R.id.edittext_otp_code_1).isShown());
            assertTrue(StartApp.describe(login), continueTappable(login)); // on the code page
        } finally {
            backend.delayMillis = 0;
        }
    }

    /** The home number, called with the code, moves on to the code page. */
    @Test
    public void homeNumberGetsTheCallAndMovesToTheCodePage() throws Exception {
        backend.customer.devices.clear();
        Activity login = StartApp.launch();
        find(login.getWindow().getDecorView(), TextInputEditText.class).setText(StubState.USERNAME);
        tapContinue(login);
        typePasscode(login, StubState.PASSCODE);
        tapContinue(login);
        login.findViewById(R.id.button_login_psd2_choose_use_my_home_number).performClick();
        login.findViewById(R.id.checkbox_login_psd2_choose_landline).performClick();
        int sent = backend.outbox.size();
        tapContinue(login);
        assertEquals(sent + 1, backend.outbox.size());
        assertNotNull(backend.lastCodeSentTo(StubState.LANDLINE));
        assertTrue(StartApp.describe(login), login.findViewById(R.id.edittext_otp_code_1).isShown());
    }

    /** One delete on the passcode page takes back the last digit typed, and no other. */
    @Test
    public void oneDeleteTakesBackOnlyTheLastPasscodeDigit() throws Exception {
        backend.customer.devices.clear();
        Activity login = StartApp.launch();
        if (login.findViewById(R.id.button_login_psd2_log_in) != null) { // else a returning user's passcode screen
            find(login.getWindow().getDecorView(), TextInputEditText.class).setText(StubState.USERNAME);
            tapContinue(login);
        }
        int[] fields = {R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
                R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6};
        int[] digits = {R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
                R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6};
        List<EditText> asked = new ArrayList<>();
        List<String> typed = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            if (login.findViewById(fields[i]).isEnabled()) {
                asked.add(login.findViewById(digits[i]));
                typed.add(String.valueOf(StubState.PASSCODE.charAt(i)));
            }
        }
        asked.get(0).setText(typed.get(0));
        asked.get(1).setText(typed.get(1)); // the focus moves on to the next field
        StartApp.settle();
        // one press of delete, as a keyboard sends it: down, then up to whichever field has the focus
        View window = login.getWindow().getDecorView();
        window.findFocus().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        window.findFocus().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertSame(asked.get(1), window.findFocus());
        assertEquals(typed.get(0), asked.get(0).getText().toString());
    }

    private static boolean continueTappable(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.button_login_psd2_log_in)).findViewById(R.id.buttonBg).isClickable();
    }

    /** Username, the passcode digits asked for, the mobile, the code texted to it. */
    public static Activity signIn(StubState backend, String passcode) throws Exception {
        backend.customer.devices.clear(); // a device the backend doesn't know yet: strong authentication
        return signIn(backend, StartApp.launch(), passcode);
    }

    /** The same from the username page {@code login} shows, Continue touched as a finger does. */
    static Activity signIn(StubState backend, Activity login, String passcode) throws Exception {
        find(login.getWindow().getDecorView(), TextInputEditText.class).setText(StubState.USERNAME);
        Onboarding.touch(login, "button_login_psd2_log_in");
        typePasscode(login, passcode);
        tapContinue(login);
        String numbers = StartApp.describe(login); // the app masks all but the last digits it is sent
        assertTrue(numbers, numbers.contains("*******" + StubState.MOBILE.substring(StubState.MOBILE.length() - 4)));
        login.findViewById(R.id.checkbox_login_psd2_choose_mobile).performClick();
        tapContinue(login);
        String code = backend.lastCodeSentTo(StubState.MOBILE);
        int[] otp = {R.id.edittext_otp_code_1, R.id.edittext_otp_code_2, R.id.edittext_otp_code_3,
                R.id.edittext_otp_code_4, R.id.edittext_otp_code_5, R.id.edittext_otp_code_6};
        for (int i = 0; i < 6; i++) ((EditText) login.findViewById(otp[i])).setText(String.valueOf(code.charAt(i)));
        tapContinue(login);
        return login;
    }

    /** The digits asked for are the enabled fields. */
    static void typePasscode(Activity login, String passcode) {
        int[] fields = {R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
                R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6};
        int[] digits = {R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
                R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6};
        for (int i = 0; i < 6; i++) {
            if (login.findViewById(fields[i]).isEnabled()) {
                EditText digit = login.findViewById(digits[i]);
                digit.setText(String.valueOf(passcode.charAt(i)));
                // the field's paddings leave room for a whole digit
                assertTrue(digit.getWidth() + "x" + digit.getHeight(), digit.getWidth() - digit.getCompoundPaddingLeft() - digit.getCompoundPaddingRight() >= digit.getTextSize()
                        && digit.getHeight() - digit.getCompoundPaddingTop() - digit.getCompoundPaddingBottom() >= digit.getTextSize());
            }
        }
    }

    public static void tapContinue(Activity screen) throws InterruptedException {
        ((ViewGroup) screen.findViewById(R.id.button_login_psd2_log_in)).findViewById(R.id.buttonBg).performClick();
        StartApp.settle();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
