/*
 * Contract for penny-drop and OTP verification state. Synchronous methods save and read the
 * penny-drop account and sub-state, and set or query flags such as code sent, pending and
 * verified. The Continuation-taking methods suspend to send an OTP, send and validate a penny-drop
 * code, and verify AML input.
 */
package uk.co.alviro.creditcard.feature_acquisition.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.SendOTPResponse;
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponse;
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState;
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponse;
import uk.co.alviro.android.dataclasses.VerifyAMLResponse;
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount;

public interface PennyDropRepository {
    void clearPennyDropState();

    PennyDropAccount getPennyDropAccount();

    SendPennyDropCodeResponseSubState getPennyDropSubState();

    boolean hasPennyDropAccount();

    boolean isPennyDropCodeSent();

    boolean isPennyDropPending();

    boolean isPennyDropVerified();

    void resetOtpState();

    void resetPennyDropCode();

    void savePennyDropAccount(PennyDropAccount pennyDropAccount);

    void savePennyDropSubState(SendPennyDropCodeResponseSubState subState);

    Object sendOtp(Continuation<? super SendOTPResponse> continuation);

    Object sendPennyDropCode(String first, String second, Continuation<? super SendPennyDropCodeResponse> continuation);

    void setAmlRequired(boolean required);

    void setOtpSent(boolean sent);

    void setPennyDropRequired(boolean pennyDropRequired);

    void setPennyDropPending(boolean pending);

    void setPennyDropVerified(boolean verified);

    /**
     * Resumes with a ValidatePennyDropCodeResponse; setPennyDropVerified is a separate synchronous
     * call.
     */
    Object validatePennyDropCode(String code, Continuation<? super ValidatePennyDropCodeResponse> continuation);

    Object verifyAml(String input, Continuation<? super VerifyAMLResponse> continuation);
}
