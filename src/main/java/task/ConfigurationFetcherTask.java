/*
 * Fetches a remote configuration JSON for the brand and applies two settings from it: the photo
 * sharing switch and the minimum supported SDK version. execute builds a ConfigFetchRequest from
 * the brand's domains and its "leCdnDomain" config value, and the request's listener decides the
 * task outcome. An unsupported version or an unverified TLS peer fails the task. An empty body, a
 * parse error, a missing version field or any other request error still reports success, so the
 * sequence goes on.
 */
package task;

import android.text.TextUtils;

import com.evdedex.infra.ResultListener;
import com.evdedex.infra.utils.VersionUtils;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.AccountsController;

import data.ProfileStatistics;
import logging.SchedulerLogger;
import preferences.SettingsStore;
import requests.ConfigFetchRequest;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationFetcherTask extends CallbackTask {

    private final AccountsController controller;

    public ConfigurationFetcherTask(AccountsController controller) {
        this.controller = controller;
    }

    /**
     * Defaults to enabled when "enablePhotoSharing" is absent or not a boolean, and writes the
     * result to the app-level setting in every case. A response without the key therefore turns
     * photo sharing back on.
     */
    private void handlePhotoSharingConfig(JSONObject config) {
        boolean photoSharingEnabled = true;

        try {
            photoSharingEnabled = config.getBoolean("enablePhotoSharing");
            SchedulerLogger.INSTANCE.debug("ConfigurationFetcherTask", "onSuccess: configuration enablePhotoSharing is: " + photoSharingEnabled);
        } catch (JSONException e) {
            SchedulerLogger.INSTANCE.warning("ConfigurationFetcherTask", "getPhotoSharingEnabledConfiguration: photo sharing enabled parameter does not exist in configuration json", e);
        }

        final SettingsStore settingsStore = SettingsStore.getInstance();
        settingsStore.setBooleanValue("kill_switch_photo_sharing_enabled_preference_key", "appLevelPreferences", photoSharingEnabled);
    }

    @Override
    public void execute() {
        SchedulerLogger.INSTANCE.debug("ConfigurationFetcherTask", "Running configuration check task...");
        ProfileStatistics.onConfigFetchStarted();
        final List<String> domains = controller.getDomains(brandId);
        final String leCdnDomain = controller.getConfigValue(brandId, "leCdnDomain");

        ConfigFetchRequest request = new ConfigFetchRequest(leCdnDomain, domains, new ResultListener<String, Exception>() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject config = new JSONObject(response);
                        // kill switch
                        handlePhotoSharingConfig(config);

                        // sdk version
                        String sdkVersion = config.getString("android_SDK_min_version");
                        SchedulerLogger.INSTANCE.debug("ConfigurationFetcherTask", "onSuccess: Checking SDK version against version from lp-cdn");
                        // getString above throws JSONException when "android_SDK_min_version" is
                        // missing, which skips the check. The minimum version is stored in the
                        // brand settings before the check, so it is kept even when the check
                        // fails.
                        controller.getSettings(brandId).setMinSdkVersion(sdkVersion);
                        if (!VersionUtils.isVersionSupported(sdkVersion)) {
                            final String errMsg = "Current SDK version is smaller than the one from the server (" + sdkVersion + "). SDK will not connect. Please upgrade SDK. ";

                            // Returning here means onSuccess is not also reported for this
                            // response.
                            callback.onError(TaskType.VERSION, LpError.INVALID_SDK_VERSION, new Exception(errMsg));
                            return;
                        }

                        SchedulerLogger.INSTANCE.debug("ConfigurationFetcherTask", "Build version is OK");
                        ProfileStatistics.onConfigFetched();

                        callback.onSuccess();
                    } else {
                        callback.onSuccess();
                    }

                } catch (NullPointerException | JSONException e) {
                    // A NullPointerException or JSONException anywhere in the parsing above ends
                    // the task with success, not failure.
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                // Only a certificate verification failure becomes a task error; any other request
                // failure is reported as success.
                if (e instanceof SSLPeerUnverifiedException) {
                    callback.onError(TaskType.INVALID_CERTIFICATE, LpError.INVALID_CERTIFICATE, e);
                } else {
                    callback.onSuccess();
                }
            }
        });

        request.execute();
    }

    @Override
    public String getTaskName() {
        return "ConfigurationFetcherTask";
    }
}
