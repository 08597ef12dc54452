/*
 * Fetches the service base URIs for an account. execute sends a GET to the host's baseURI endpoint
 * with the account id in the path. The callback turns the baseURIs array into a map from service
 * name to base URI for the listener. Every failure reaches the listener as a CSDS_ERROR: an empty
 * body, a missing or empty array, bad JSON or a request error. All but the empty-body message
 * include the URL.
 */
package csds;

import android.text.TextUtils;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import commands.Request;
import logging.SchedulerLogger;
import app.monitoring.MonitoringCallback;
import network.RequestExecutor;

public class BaseUriFetcher implements Request {
    private final static String TAG = "c";

    private MonitoringCallback listener;
    private String accountId;
    private String host;

    public BaseUriFetcher(String host, String accountId, MonitoringCallback listener) {
        this.listener = listener;
        this.accountId = accountId;
        this.host = host;
    }

    @Override
    public void execute() {

        // %1$s is the host and %2$s the account id, both inserted as given.
        final String url = String.format("https://%1$s/csdr/account/%2$s/service/baseURI.json?version=1.0", host, accountId);
        HttpRequest request = new HttpGetRequest(url);
        request.setTimeout(30000);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String csdsString) {
                if (!TextUtils.isEmpty(csdsString)) {
                    try {
                        JSONObject baseUriResponse = new JSONObject(csdsString);
                        JSONArray baseUris = baseUriResponse.optJSONArray("baseURIs");
                        // A response with no baseURIs key or an empty array is reported as a
                        // missing brand and not parsed.
                        if (baseUris == null || baseUris.length() == 0) {
                            listener.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS response: Brand not found. url = " + url));
                            return;
                        }
                        HashMap<String, String> baseUrisMap = parseServices(baseUris);
                        listener.onSuccess(baseUrisMap);
                    } catch (JSONException e) {
                        listener.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS response: failed to parse. url = " + url + ". error: " + e.getMessage()));
                    }
                } else {
                    listener.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS response: csdsString is empty"));
                }
            }

            @Override
            public void onError(Exception error) {
                listener.onError(MonitoringErrorType.CSDS_ERROR, new Exception("CSDS failed! url = " + url + ". error: " + error.getMessage()));
            }
        });

        // Hands the request to RequestExecutor; the listener is called only from the callback
        // above.
        RequestExecutor.execute(request);
    }

    /**
     * Builds the map in array order. Entries without service or baseURI get the empty string from
     * optString, and a repeated service name keeps the last baseURI.
     */
    private HashMap<String, String> parseServices(JSONArray baseUris) {
        HashMap<String, String> baseUrisMap = new HashMap<>(baseUris.length());

        for (int i = 0; i < baseUris.length(); i++) {
            JSONObject entry = baseUris.optJSONObject(i);
            String serviceName = entry.optString("service");
            String baseUri = entry.optString("baseURI");
            // Each pair is logged at debug level under the tag c.
            SchedulerLogger.instance.debug(TAG, "serviceName: " + serviceName + " : " + baseUri);
            baseUrisMap.put(serviceName, baseUri);
        }
        return baseUrisMap;
    }

}
