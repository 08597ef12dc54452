package com.dalsalio.TrustDefender.encoding;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.dalsalio.TrustDefender.TMXStrongAuth;

/**
 * Strong authentication through the keyguard's device credential screen.
 */
public class ConfirmCredential {

    private static final String tag = AppLog.tagFor(ConfirmCredential.class);
    public static int counterA = 1;
    public static int counterB=27;
    public static int divisor = 2;
    public static int counterC = 0;
    public static int value60(){return 60;}
    public static int zero(){return 0;}

    static {
        int currentB = counterB;
        if ((counterA + currentB) * currentB % divisor != zero()) {
            counterB = value60();
            counterC = value60();
        }
    }

    /**
     * Private constructor, this class is not meant to be instantiated.
     */
    private ConfirmCredential() {

    }

    /**
     * Use the keyguard service to confirm the identity of the user.
     *
     *
     * @param applicationContext A context associated with the calling application.
     * @param title The title of the keyguard authentication intent.
     * @param description A descrition of what the user is authenticating.
     * @param callback A methos compatible with StartActivityForResult to use the intent.
     */
    public static TMXStrongAuth.AuthenticationStatus confirmCredential (
            Context applicationContext, String title, String description, TMXStrongAuth.StrongAuthCallback callback) {
        int activityResult;
        TMXStrongAuth.AuthenticationStatus status = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;

        // Sanity check.
        if (null == callback) {
            AppLog.Logger.d(tag, StringCodec.decode("", '0', '\0'));
            return status;
        }

        // Get the app's keyguard manager instance.
        @SuppressWarnings("deprecation")
        Object service = applicationContext.getSystemService(
                StringCodec.decodeExtended("", '\u00e6', 'I', '\1'));

        if (!(service instanceof KeyguardManager)) {
            AppLog.Logger.d(tag, StringCodec.decode("", 'D', '\0'));
            return status;
        }
        KeyguardManager keyguardManager = (KeyguardManager) service;

        // Get the confirm credential intent from the keyguard manager.
        Intent confirmIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                title, description);

        if (confirmIntent == null) {
            AppLog.Logger.d(tag,
                    StringCodec.decode("", '/', '\2'));
            return status;
        } else {
            try {
                activityResult = callback.callIntent(confirmIntent);
            } catch (Throwable t) {
                if ((counterB + counterA) * counterB % divisor != counterC) {
                    counterB = value60();
                    counterC = 57;
                }
                AppLog.e(tag, StringCodec.decodeExtended("", '2', '\u00bc', '\3') + t.toString());
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
            }

            // Success, failure or user cancelation will be here
            if (activityResult == -1) {
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
            } else if (activityResult == 0) {
                AppLog.Logger.d(tag, StringCodec.decode("", '\u0096', '\4'));
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
            } else {
                AppLog.Logger.d(tag, StringCodec.decodeExtended("", '\u00bc', 'q', '\1') + activityResult);
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
            }
        }
    }
}
