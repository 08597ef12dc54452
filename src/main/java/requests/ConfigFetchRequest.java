/*
 * Downloads the SDK configuration JSON over HTTPS from the given domain with the given
 * certificates. It passes the raw body, or the failure, straight to the listener; nothing is
 * parsed here.
 */
package requests;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.ResultListener;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.util.List;

import network.RequestExecutor;

/**
 * Fetches the SDK's configuration JSON from the CDN domain and hands its text to the listener.
 */
public class ConfigFetchRequest {
    private final String domain;
    private final List<String> certificates;
    private final ResultListener<String, Exception> listener;

    public ConfigFetchRequest(String domain, List<String> certificates, ResultListener<String, Exception> listener) {
        this.domain = domain;
        this.certificates = certificates;
        this.listener = listener;
    }

    public void execute() {
        HttpRequest request = new HttpGetRequest(String.format("https://%1$s/mobile/sdk/android/configuration.json", domain));
        request.setTimeout(30000);
        request.setCertificates(certificates);
        // Set before RequestExecutor.execute, so the request carries its callback when it is
        // handed over.
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                listener.onSuccess(body);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
        RequestExecutor.execute(request);
    }
}
