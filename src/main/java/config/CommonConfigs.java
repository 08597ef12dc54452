package config;

/** The chat's configurable strings, as the configuration report lists them. */
public final class CommonConfigs {
    public static final int csdsDomain = StringResources.csdsDomain;
    public static final int qaCsdsDomain = StringResources.qaCsdsDomain;

    private CommonConfigs() {
    }
}
