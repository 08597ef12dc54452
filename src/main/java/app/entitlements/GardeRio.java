package app.entitlements;

import account.EnvironmentConfig;
import app.garderio.EvdeDexConfig;

/** The brand's remote configuration: environment, web addresses and brand flags. */
public interface GardeRio {
    String getUrl(String key);

    boolean isChatStartWithOptions();

    EnvironmentConfig getEnvDetails();

    String getLoginUrl();

    String getFaqsUrl();

    String getBaseUrl();

    String buildApplicationUrl(String applicationRef);

    boolean isNativePayments();

    String getCreditBuildingUrl();

    String getCoachFaqUrl();

    boolean isStandardBrand();

    boolean isIcoCookies();

    boolean isEStatementsEnabled();

    /** The chat SDK's account for this brand. */
    EvdeDexConfig getEvdeDexConfig();
}
