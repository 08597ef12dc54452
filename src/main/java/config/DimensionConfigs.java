/*
 * Each field holds an app dimension resource id, so reflecting over this class with
 * DimensionUtils.getConfigMap yields an id-to-field-name map for the configuration report, while
 * DimensionUtils.getDimension reads the value behind any one id.
 */
package config;

import com.fd.accessplusecs.aqua.R;

/** The chat's configurable dimensions, as the configuration report lists them. */
public final class DimensionConfigs {
    public static final int agentBubbleStrokeWidth = R.dimen.agentBubbleStrokeWidth;
    public static final int bubbleStrokeWidth = R.dimen.bubbleStrokeWidth;
    public static final int defaultTextSize = R.dimen.defaultTextSize;
    public static final int largeTextSize = R.dimen.largeTextSize;
    public static final int mediumTextSize = R.dimen.mediumTextSize;
    /**
     * If two fields held the same resource id, getConfigMap would keep only one name for it,
     * because each later put overwrites the earlier entry.
     */
    public static final int textSizeLarge = R.dimen.textSizeLarge;
    public static final int textSizeMedium = R.dimen.textSizeMedium;
    public static final int textSizeSmall = R.dimen.textSizeSmall;

    private DimensionConfigs() {
    }
}
