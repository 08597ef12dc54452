/*
 * Fetches a brand's feature list over HTTPS with the given certificates and turns the body into an
 * LpTagResult for the listener. Each execute builds and sends a fresh request. Failures of the
 * transport and failures of JSON parsing both end in the listener's onError.
 */
package requests;

import android.text.TextUtils;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.ResultListener;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import model.LpTagResult;
import network.RequestExecutor;

/**
 * Asks the tag service which messaging features the brand has. The listener gets the parsed
 * answer, null for an empty one; each execute sends the request again.
 */
public class LpTagRequest {
    private final String url;
    private final String brandId;
    private final List<String> certificates;
    private final ResultListener<LpTagResult, Exception> listener;

    public LpTagRequest(String url, String brandId, List<String> certificates, ResultListener<LpTagResult, Exception> listener) {
        this.url = url;
        this.brandId = brandId;
        this.certificates = certificates;
        this.listener = listener;
    }

    public void execute() {
        HttpRequest request = new HttpGetRequest(String.format("https://%1$s/api/account/%2$s/features", url, brandId));
        request.setTimeout(30000);
        request.setCertificates(certificates);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                // TextUtils.isEmpty is true for a null body as well as a zero-length one; both
                // give the listener null rather than an error.
                if (TextUtils.isEmpty(body)) {
                    listener.onSuccess(null);
                    return;
                }
                // A body that isn't a JSON object, or that LpTagResult rejects with a
                // JSONException, goes to onError instead of onSuccess.
                try {
                    listener.onSuccess(new LpTagResult(new JSONObject(body)));
                } catch (JSONException e) {
                    listener.onError(e);
                }
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
        RequestExecutor.execute(request);
    }
}
