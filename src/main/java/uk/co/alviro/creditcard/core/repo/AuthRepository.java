package uk.co.alviro.creditcard.core.repo;

import java.util.HashMap;

import app.auth.model.ChatAuthPayload;
import app.auth.model.LoginParams;
import app.auth.model.PasscodeChallenge;
import app.auth.model.PasscodePayload;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import uk.co.alviro.android.dataclasses.LogInBackData;
import uk.co.alviro.android.dataclasses.PasscodeOtpInput;
import uk.co.alviro.android.dataclasses.ResendOTPRequestData;
import uk.co.alviro.android.dataclasses.SendOTPData;
import uk.co.alviro.android.dataclasses.SendOTPRequestData;
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData;

/**
 * Suspend functions as seen from Java: the Object return is either the value or
 * COROUTINE_SUSPENDED. hasPasscode, isSignedIn and refreshSession run without suspending, unlike
 * isLoggedIn and the similar checks.
 */
public interface AuthRepository {
   Object authenticate(PasscodePayload payload, Continuation<? super Boolean> continuation);

   Object clearCredentials(Continuation<? super Unit> continuation);

   Object createPasscode(ChatAuthPayload payload, Continuation<? super String> continuation);

   Object fetchAuthState(Continuation<? super PasscodeChallenge> continuation);

   Object fetchCredentials(Continuation<? super PasscodeChallenge> continuation);

   Object getSessionToken(boolean forceRefresh, Continuation<? super String> continuation);

   boolean hasPasscode();

   Object isLocked(Continuation<? super Boolean> continuation);

   Object isLoggedIn(Continuation<? super Boolean> continuation);

   Object isOtpVerified(Continuation<? super Boolean> continuation);

   Object isPasscodeExpired(Continuation<? super Boolean> continuation);

   Object isRegistered(Continuation<? super Boolean> continuation);

   boolean isSignedIn();

   /**
    * Takes the same payload type as authenticate but completes with LogInBackData instead of a
    * Boolean.
    */
   Object logIn(PasscodePayload payload, Continuation<? super LogInBackData> continuation);

   Object requestOtp(SendOTPRequestData request, Continuation<? super SendOTPData> continuation);

   Object resendOtp(ResendOTPRequestData request, Continuation<? super SendOTPData> continuation);

   void refreshSession();

   Object signOut(Continuation<? super Unit> continuation);

   Object submitForm(String url, HashMap<String, String> fields, Continuation<? super String> continuation);

   Object verifyOtp(PasscodeOtpInput input, Continuation<? super Boolean> continuation);

   Object verifyPasscode(LoginParams params, Continuation<? super Boolean> continuation);

   Object verifyUsername(String username, Continuation<? super VerifyUsernameResponseData> continuation);
}
