/*
 * Downloads a brand's site settings, stores selected feature flags and enforces a minimum SDK
 * version. execute builds a SiteSettingsRequest from the brand's acCdnDomain service domain and
 * its pinning keys. On a non-empty response, parseConfigurationData fills the fields, writes them
 * to SettingsStore and switches analytics; any minSdkVersion found is then cached in the
 * connection params and checked. The task fails only on a certificate pin mismatch or an
 * unsupported SDK version, while empty responses, parse errors and other request errors still
 * report success. Field values persist between runs of the same instance, apart from photo sharing
 * and minSdkVersion, which are reset on each run.
 */
package task;

import android.text.TextUtils;

import com.evdedex.infra.Infra;
import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.utils.VersionUtils;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;

import cache.ConnectionParamsCache;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.PerformanceTracker;
import logging.SchedulerLogger;
import network.SiteSettingsRequest;
import preferences.SettingsStore;

public class SiteSettingsFetcherTask extends CallbackTask {
    /**
     * These flags start true and parsing only ever turns them false, except the transcendent
     * messages flag, which the settings can set either way.
     */
    private boolean analyticsEnabled = true;
    private boolean audioSharingEnabled = true;
    private final com.evdedex.messaging.controller.AccountsController controller;
    private String eventManagerDomain;
    private String minSdkVersion;
    private boolean photoSharingEnabled = true;
    private boolean transcendentMessagesEnabled = true;

    public SiteSettingsFetcherTask(com.evdedex.messaging.controller.AccountsController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "Running site settings check task...");
        PerformanceTracker.startSiteSettings();
        String accCdnDomain = this.controller.getServiceDomain(this.brandId, "acCdnDomain");
        List<String> pinningKeys = this.controller.getCertificatePinningKeys(this.brandId);
        new SiteSettingsRequest(accCdnDomain, this.brandId, pinningKeys, new ResultCallback<String, Exception>() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // Cleared before parsing so that a version read by an earlier run of this
                    // instance is not checked again when the new settings lack one.
                    SiteSettingsFetcherTask.this.minSdkVersion = null;
                    // A parse failure is only logged; the version check below still runs on any
                    // version read before the error.
                    if (SiteSettingsFetcherTask.this.parseConfigurationData(response)) {
                        SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "onSuccess: Got photo sharing enable value from site settings: " + SiteSettingsFetcherTask.this.photoSharingEnabled);
                    } else {
                        SchedulerLogger.instance.warning("SiteSettingsFetcherTask", "onSuccess: Cannot get photo sharing enable value from site settings. Use default (true)");
                    }
                    if (SiteSettingsFetcherTask.this.minSdkVersion != null) {
                        SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "onSuccess: Checking SDK version against version from site-settings");
                        ConnectionParamsCache connectionParams = SiteSettingsFetcherTask.this.controller.getConnectionParamsCache(SiteSettingsFetcherTask.this.brandId);
                        if (connectionParams != null) {
                            // The version is cached even when the check below rejects it.
                            connectionParams.updateMinSdkVersion(SiteSettingsFetcherTask.this.minSdkVersion);
                        } else {
                            SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "onSuccess: did not get connection cache params for brand with id: " + SiteSettingsFetcherTask.this.brandId);
                        }
                        // An unsupported version stops here with INVALID_SDK_VERSION, and
                        // endSiteSettings is never called.
                        if (!VersionUtils.isVersionSupported(SiteSettingsFetcherTask.this.minSdkVersion)) {
                            String errorMessage = "Current SDK version is smaller than the one from the server (" + SiteSettingsFetcherTask.this.minSdkVersion + "). SDK will not connect. Please upgrade SDK. ";
                            SiteSettingsFetcherTask.this.callback.onError(TaskType.VERSION, LpError.INVALID_SDK_VERSION, new Exception(errorMessage));
                            return;
                        }
                    } else {
                        SchedulerLogger.instance.warning("SiteSettingsFetcherTask", "onSuccess: did not get min SDK version from site-settings. Ignore and continue as usual");
                    }
                    PerformanceTracker.endSiteSettings();
                    SiteSettingsFetcherTask.this.callback.onSuccess();
                } else {
                    // An empty response counts as success, with no settings stored and no end
                    // timing recorded.
                    SiteSettingsFetcherTask.this.callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception error) {
                // Only a pin mismatch fails the task; any other request error reports success and
                // leaves the stored settings untouched.
                if (error instanceof SSLPeerUnverifiedException) {
                    SiteSettingsFetcherTask.this.callback.onError(TaskType.INVALID_CERTIFICATE, LpError.INVALID_CERTIFICATE, error);
                } else {
                    SiteSettingsFetcherTask.this.callback.onSuccess();
                }
            }
        }).execute();
    }

    private boolean parseConfigurationData(String configResponse) {
        try {
            // Reset on every parse, so a response that no longer disables photo sharing turns it
            // back on; the other flags are not reset here.
            this.photoSharingEnabled = true;
            JSONArray jsonArray = new JSONArray(configResponse);

            for(int i = 0; i < jsonArray.length(); ++i) {
                JSONObject json = jsonArray.getJSONObject(i);
                // getString throws when an entry has no "id", or a matched entry has no
                // propertyValue.value. That ends the loop, nothing is stored and the method
                // returns false, but fields already set by earlier entries keep their new values.
                String id = json.getString("id");
                if (id.equalsIgnoreCase("messaging.file.sharing.enabled")) {
                    String value = json.getJSONObject("propertyValue").getString("value");
                    // Only the string "false", in any letter case, disables the feature; any other
                    // value leaves the current flag unchanged.
                    if (value.equalsIgnoreCase("false")) {
                        this.photoSharingEnabled = false;
                        SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: photo sharing is disabled in SiteSettings");
                    }
                } else if (id.equalsIgnoreCase("messaging.audio.sharing.enabled")) {
                    String value = json.getJSONObject("propertyValue").getString("value");
                    if (value.equalsIgnoreCase("false")) {
                        this.audioSharingEnabled = false;
                        SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: audio sharing is disabled in SiteSettings");
                    }
                } else if (id.equalsIgnoreCase("messaging.android.sdk.min.version")) {
                    // Kept as a raw string and later compared by VersionUtils.isVersionSupported.
                    this.minSdkVersion = json.getJSONObject("propertyValue").getString("value");
                    SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "onSuccess: minSdkVersion from site-settings: " + this.minSdkVersion);
                } else if (id.equalsIgnoreCase("messaging.android.sdk.analytics.enabled")) {
                    String value = json.getJSONObject("propertyValue").getString("value");
                    if (value.equalsIgnoreCase("false")) {
                        this.analyticsEnabled = false;
                        SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: sdk analytics is disabled in SiteSettings");
                    }
                } else if (id.equalsIgnoreCase("messaging.sdk.event.manager.domain")) {
                    // Stays null if no entry has this id, and that null is passed to putString as
                    // it is.
                    this.eventManagerDomain = json.getJSONObject("propertyValue").getString("value");
                } else if (id.equalsIgnoreCase("le.site.cobrowse.controllerBotPreferredForSystemMessages")) {
                    // Enabled only when the controller bot is not preferred for system messages
                    this.transcendentMessagesEnabled = json.getJSONObject("propertyValue").getString("value").equalsIgnoreCase("false");
                    SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "enableTranscendentMessages: " + transcendentMessagesEnabled);
                }
            }

            SchedulerLogger.instance.debug("SiteSettingsFetcherTask", "onSuccess: site settings enablePhotoSharing is: " + this.photoSharingEnabled);
        } catch (JSONException e) {
            SchedulerLogger.instance.logWarning("SiteSettingsFetcherTask", "parseConfigurationData: error fetching photo sharing enabled from site settings. Use default (true)", e);
            return false;
        }

        // Values reach the store only after the whole array has parsed without error.
        SettingsStore.getInstance().putBoolean("site_settings_photo_sharing_enabled_preference_key", "appLevelPreferences", this.photoSharingEnabled);
        SettingsStore.getInstance().putBoolean("site_settings_voice_sharing_enabled_preference_key", "appLevelPreferences", this.audioSharingEnabled);
        SettingsStore.getInstance().putBoolean("site_settings_sdk_analytics_enabled_preference_key", "appLevelPreferences", this.analyticsEnabled);
        SettingsStore.getInstance().putBoolean("enable_transcendent_messages_preference_key", "appLevelPreferences", this.transcendentMessagesEnabled);
        SettingsStore.getInstance().putString("site_settings_event_manager_domain_preference_key", "appLevelPreferences", this.eventManagerDomain);

        // Analytics is switched on or off right away as well as saved.
        Infra.instance.getAnalyticsService().setEnabled(this.analyticsEnabled);
        return true;
    }

    @Override
    public String getTaskName() {
        return "SiteSettingsFetcherTask";
    }
}
