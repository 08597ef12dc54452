package config;

import com.fd.accessplusecs.aqua.R;

/** The chat's configurable strings, as the configuration report lists them. */
public final class CommonConfigs {
    public static final int csdsDomain = R.string.csdsDomain;
    public static final int qaCsdsDomain = R.string.qaCsdsDomain;

    private CommonConfigs() {
    }
}
