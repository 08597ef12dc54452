/*
 * Carries the three values that monitoring initialization takes. toString leaves out the context
 * and prints only the account and install ids.
 */
package com.evdedex.sdk;

import android.content.Context;

/**
 * What Monitoring.init needs: the application context, the brand's account id and the app
 * installation id.
 */
public class MonitoringInternalInitParams {
    /**
     * The application context, rather than an Activity's, fits an object that may outlive a
     * screen.
     */
    private final Context applicationContext;
    private final String accountId;
    private final String appInstallId;

    public MonitoringInternalInitParams(Context applicationContext, String accountId, String appInstallId) {
        this.applicationContext = applicationContext;
        this.accountId = accountId;
        this.appInstallId = appInstallId;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAppInstallId() {
        return appInstallId;
    }

    @Override
    public String toString() {
        return "MonitoringInternalInitParams{accountId=" + accountId + ", appInstallId=" + appInstallId + "}";
    }
}
