/*
 * Chooses the domain string for a brand: it reads one of two string resources by brand prefix and
 * falls back to a fixed default, logging a warning, when the context or brand is missing or the
 * resource is empty.
 */
package domain;

import android.content.Context;
import android.text.TextUtils;

import com.fd.accessplusecs.aqua.R;
import logging.SchedulerLogger;

public class DomainBuilder {

    private static String defaultDomain = "adminlogin.evdedex.net";

    public static String getCsdsDomain(Context context, String brandId) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (context == null || TextUtils.isEmpty(brandId)) {
            SchedulerLogger.instance.warning("DomainBuilder", "getCsdsDomain: context or brandId is empty. Using default domain");
            return defaultDomain;
        }

        // Brands starting with "qa" or "le" use their own domain resource
        int stringResource = brandId.startsWith("qa") || brandId.startsWith("le") ?
                R.string.qaCsdsDomain :
                R.string.csdsDomain;

        // The prefix test is case-sensitive: "qa7" reads qaCsdsDomain, but "QA7" reads csdsDomain.
        String domain = context.getResources().getString(stringResource);
        if (TextUtils.isEmpty(domain)) {
            SchedulerLogger.instance.warning("DomainBuilder", "getCsdsDomain: could not get domain from resources. Using default domain");
            domain = defaultDomain;
        }

        return domain;
    }
}
