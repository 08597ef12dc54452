/*
 * Builds a GET to the CSDS baseURI endpoint for the brand, with a 30-second timeout and the given
 * pinning certificates, and runs it through RequestExecutor. The response body is parsed as an
 * object whose baseURIs array holds one entry per service. Each entry's service and baseURI
 * strings become a key and value of the map the callback receives.
 */
package network;

import android.text.TextUtils;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the CSDS host for a brand's service domains and hands the callback a map from service name
 * to domain.
 */
public class CsdsRequest {

    private final String host;
    private final String brandId;
    private final List<String> certificates;
    private final ICallback<HashMap<String, String>, Exception> callback;

    public CsdsRequest(String host, String brandId, List<String> certificates,
                       ICallback<HashMap<String, String>, Exception> callback) {
        this.host = host;
        this.brandId = brandId;
        this.certificates = certificates;
        this.callback = callback;
    }

    public void execute() {
        final String url = String.format("https://%1$s/csdr/account/%2$s/service/baseURI.json?version=1.0", host, brandId);
        HttpRequest request = new HttpGetRequest(url);
        request.setTimeout(30000);
        request.setCertificates(certificates);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                // A null or empty body is reported as an error before the JSON parser sees it.
                if (TextUtils.isEmpty(body)) {
                    callback.onError(new Exception("CSDS response is empty. url = " + url));
                    return;
                }
                try {
                    JSONArray baseUris = new JSONObject(body).getJSONArray("baseURIs");
                    // An empty array means the host knows no such brand, so it becomes an error,
                    // not an empty map.
                    if (baseUris.length() == 0) {
                        callback.onError(new Exception("CSDS response: Brand not found. url = " + url));
                        return;
                    }
                    HashMap<String, String> result = new HashMap<>(baseUris.length());
                    for (int i = 0; i < baseUris.length(); i++) {
                        JSONObject entry = baseUris.getJSONObject(i);
                        // A later entry with the same service name replaces an earlier one. An
                        // entry missing either key throws, and the whole result fails.
                        result.put(entry.getString("service"), entry.getString("baseURI"));
                    }
                    callback.onSuccess(result);
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Exception error) {
                // Transport failures and non-2xx answers from RequestExecutor pass straight
                // through.
                callback.onError(error);
            }
        });
        RequestExecutor.execute(request);
    }
}
