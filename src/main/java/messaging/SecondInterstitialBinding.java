package messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evdedex.infra.Infra;
import com.evdedex.infra.InfraConfig;

/**
 * The settings a messaging init or logout runs with: the account (brand) id, the app id and the
 * infra configuration. The host app's version is read from its package when asked for.
 */
public class SecondInterstitialBinding {
    private final String accountId;
    private final String brandId;
    private final String appId;
    private final InfraConfig config;

    public SecondInterstitialBinding(String accountId, String brandId, String appId, InfraConfig config) {
        this.accountId = accountId;
        this.brandId = brandId;
        this.appId = appId;
        this.config = config;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getAppId() {
        return appId;
    }

    /** The host app's version name, or null before the infra has a context. */
    public String getAppVersion() {
        Context context = Infra.instance.getApplicationContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
