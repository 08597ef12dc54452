/*
 * Gathers the current values of boolean, integer and dimension configuration resources into one
 * debug log line, at most once per 30-day window. execute checks the last publish time kept in
 * SettingsStore; when a publish is not due it reports success at once, otherwise it records a
 * start statistic and runs collectConfiguration on a new thread. That thread builds the dump,
 * records the collection statistic, stores the current time as the new publish date and then
 * reports success, so in that path the callback fires from the background thread.
 */
package task;

import com.evdedex.infra.configuration.ConfigurableResource.ResourceType;

import config.BooleanConfigs;
import config.CommonConfigs;
import config.DimensionConfigs;
import config.IntegerConfigs;
import data.ProfileStatistics;
import logging.SchedulerLogger;
import preferences.SettingsStore;
import config.DimensionUtils;

import java.util.HashMap;
import java.util.Map;

public class CollectConfigurationDataTask extends CallbackTask {

    /**
     * Returns true when no publish date has been stored, so the default -1 comes back, or when at
     * least 30 days have passed since it. For example, a stored time 31 days ago publishes, and
     * one 29 days ago does not.
     */
    private boolean isPublishDue() {
        boolean publish = false;
        long currentTimeInMillis = System.currentTimeMillis();
        SettingsStore settingsStore = SettingsStore.getInstance();
        long mLastDatePublish = settingsStore.getLongValue("configuration_data_publish_date_preference_key", "appLevelPreferences", -1L);


        SchedulerLogger.INSTANCE.debug("CollectConfigurationDataTask", "Android configuration currentTimeInMillis: " + currentTimeInMillis);
        SchedulerLogger.INSTANCE.debug("CollectConfigurationDataTask", "Android configuration mLastDatePublish: " + mLastDatePublish);
        // 2592000000 ms = 30 days
        if ((mLastDatePublish == -1) || ((currentTimeInMillis - mLastDatePublish) >= 2592000000L)) {
            publish = true;
        }
        return publish;
    }

    private void collectConfiguration() {
        HashMap<Integer, String> bolleanMap = DimensionUtils.getConfigMap(BooleanConfigs.class);
        HashMap<Integer, String> commonMap = DimensionUtils.getConfigMap(CommonConfigs.class);
        HashMap<Integer, String> numberMap = DimensionUtils.getConfigMap(IntegerConfigs.class);
        HashMap<Integer, String> dimensionMap = DimensionUtils.getConfigMap(DimensionConfigs.class);
        // The dump puts the boolean, integer and dimension sections in that order after a fixed
        // prefix, with one line per map entry.
        StringBuilder stringBuilder = new StringBuilder()
                .append("SDKConfiguration: ")
                .append(buildConfigurationDump(bolleanMap, ResourceType.Boolean))
                .append(buildConfigurationDump(numberMap, ResourceType.Integer))
                .append(buildConfigurationDump(dimensionMap, ResourceType.Dimension));
        SchedulerLogger.INSTANCE.debug("CollectConfigurationDataTask", "Android configuration is: " + stringBuilder.toString());
        ProfileStatistics.onConfigCollected();
        // The timestamp is written only after the dump and the statistic, so isPublishDue returns
        // false for the next 30 days. If the thread stops before this line, the next run collects
        // again.
        SettingsStore.getInstance().setLongValue("configuration_data_publish_date_preference_key", "appLevelPreferences", System.currentTimeMillis());
        SchedulerLogger.INSTANCE.debug("CollectConfigurationDataTask", "Android configuration setLongValue: " + System.currentTimeMillis());
        callback.onSuccess();
    }

    /**
     * Iterates in HashMap order, so line order in the dump is not fixed. Each entry's live value
     * is read through the DimensionUtils getter that matches resourceType. For example, an entry
     * (id, "name") under Boolean becomes " configurationId= name value= true\n". Any other type
     * gives "unknown value", and an empty map gives an empty builder.
     */
    private StringBuilder buildConfigurationDump(HashMap<Integer, String> domainHashMap, ResourceType resourceType) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<Integer, String> domainPair : domainHashMap.entrySet()) {
            String configurationId = domainPair.getValue();
            String value;
            switch (resourceType) {
                case Integer:
                    value = String.valueOf(DimensionUtils.getInteger(domainPair.getKey()));
                    break;
                case Dimension:
                    value = String.valueOf(DimensionUtils.getDimension(domainPair.getKey()));
                    break;
                case Boolean:
                    value = String.valueOf(DimensionUtils.getBoolean(domainPair.getKey()));
                    break;
                default:
                    value = "unknown value";
            }
            stringBuilder
                    .append(" configurationId= ")
                    .append(configurationId)
                    .append(" value= ")
                    .append(value)
                    .append("\n");
        }
        return stringBuilder;
    }

    @Override
    public void execute() {
        if (!isPublishDue()) {
            SchedulerLogger.INSTANCE.debug("CollectConfigurationDataTask", "Android configuration should not execute");
            callback.onSuccess();
        } else {
            ProfileStatistics.onConfigCollectStarted();
            // Collection runs off the calling thread, so execute returns before the callback is
            // invoked.
            new Thread(() -> collectConfiguration()).start();
        }
    }

    @Override
    public String getTaskName() {
        return "CollectConfigurationDataTask";
    }
}
