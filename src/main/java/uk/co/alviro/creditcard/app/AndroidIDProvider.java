/*
 * Reads the device's ANDROID_ID from the secure settings through the injected context's content
 * resolver each time it is asked.
 */
package uk.co.alviro.creditcard.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import javax.inject.Inject;

/** The device's ANDROID_ID, sent as hardware id and device serial. */
public class AndroidIDProvider {

    private final Context context;

    @Inject
    public AndroidIDProvider(Context context) {
        this.context = context;
    }

    /**
     * Suppresses lint's warning on reading hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    public String getAndroidID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
