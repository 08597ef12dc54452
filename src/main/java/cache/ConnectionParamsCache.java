package cache;

import preferences.SettingsStore;

/**
 * A brand's connection parameters that the servers hand out, kept in the brand's settings so they
 * outlive the process: for now the lowest SDK version the servers accept.
 */
public class ConnectionParamsCache {
    private static final String MIN_SDK_VERSION_KEY = "minSdkVersion";

    private final String brandId;

    public ConnectionParamsCache(String brandId) {
        this.brandId = brandId;
    }

    public void updateMinSdkVersion(String minSdkVersion) {
        SettingsStore.getInstance().setStringValue(MIN_SDK_VERSION_KEY, brandId, minSdkVersion);
    }
}
