package network;

import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.util.List;

/**
 * Fetches the brand's site settings (a JSON array of properties) from the account config domain and
 * hands the text to the callback.
 */
public class SiteSettingsRequest {
    private final String domain;
    private final String brandId;
    private final List<String> certificates;
    private final ResultCallback<String, Exception> callback;

    public SiteSettingsRequest(String domain, String brandId, List<String> certificates, ResultCallback<String, Exception> callback) {
        this.domain = domain;
        this.brandId = brandId;
        this.certificates = certificates;
        this.callback = callback;
    }

    public void execute() {
        HttpRequest request = new HttpGetRequest(String.format("https://%1$s/api/account/%2$s/configuration/setting/accountproperties", domain, brandId));
        request.setTimeout(30000);
        request.setCertificates(certificates);
        request.setCallback(callback);
        RequestExecutor.execute(request);
    }
}
