/*
 * Registration runs in three steps. execute makes sure the brand's account exists and holds any
 * given auth params, then ConsumerReadyCommand calls register once a consumer id is available.
 * register builds the JSON body and hands it to the static post. UnregisterPushCommand shares post
 * and reads KEY_PUSH_TOKEN to decide whether anything is registered.
 */
package app.tasks;

import android.text.TextUtils;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.PushType;
import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.network.http.request.HttpPostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

import app.profile.ConsumerReadyCommand;
import auth.AuthParams;
import httpbody.JsonBody;
import logging.SchedulerLogger;
import messaging.MessagingController;
import network.RequestExecutor;
import preferences.SettingsStore;

/**
 * Registers the device's push token for the brand's consumer with the brand's push service (its
 * "pusher" CSDS domain), once the consumer id is known. The registered token is kept per brand.
 */
public class RegisterPushCommand implements com.evdedex.infra.Command {

    /**
     * Settings key, stored per brand, for the last token the push service accepted;
     * UnregisterPushCommand treats its absence as nothing registered.
     */
    static final String KEY_PUSH_TOKEN = "KEY_PUSH_REGISTERED_TOKEN";

    private final MessagingController controller;
    private final String brandId;
    private final String appId;
    private final String token;
    private final PushType pushType;
    private final AuthParams authParams;
    private final ResultCallback<Void, Exception> callback;

    public RegisterPushCommand(MessagingController controller, String brandId, String appId, String token,
                               PushType pushType, AuthParams authParams, ResultCallback<Void, Exception> callback) {
        this.controller = controller;
        this.brandId = brandId;
        this.appId = appId;
        this.token = token;
        this.pushType = pushType;
        this.authParams = authParams;
        this.callback = callback;
    }

    /** The brand's account gets the auth params; the registration waits for the consumer id. */
    @Override
    public void execute() {
        controller.clientController.createAccount(brandId);
        // Auth params are set only when given; with null the setter isn't called at all.
        if (authParams != null) {
            controller.clientController.setAuthParams(brandId, authParams);
        }
        new ConsumerReadyCommand(controller.conversationController, brandId, this::register).execute();
    }

    private void register() {
        JSONObject body;
        try {
            // The consumer id is read here, after ConsumerReadyCommand has run, not in the
            // constructor; a null pushType is sent as FCM.
            body = new JSONObject().put("appId", appId).put("consumerId", controller.sessionStore.getConsumerId(brandId))
                    .put("deviceToken", token).put("pushType", pushType == null ? PushType.FCM.name() : pushType.name())
                    .put("platform", "ANDROID");
        } catch (JSONException e) {
            // Rethrown unchecked; with only string values being put, the builder is not expected
            // to fail.
            throw new IllegalStateException(e);
        }
        post(controller, brandId, "register", body, new ResultCallback<Void, Exception>() {
            @Override
            public void onSuccess(Void value) {
                // The token is saved only after the server accepted it, so a failed registration
                // leaves any earlier token in place.
                SettingsStore.getInstance().setStringValue(KEY_PUSH_TOKEN, brandId, token);
                // callback may be null, in which case the outcome is only saved and logged.
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * POSTs the body to the brand's push service (https://{pusher}/api/account/{brand}/device/{action}),
     * signed with the brand's session token.
     */
    static void post(MessagingController controller, String brandId, String action, JSONObject body,
                     final ResultCallback<Void, Exception> callback) {
        String pusher = controller.clientController.getConfigValue(brandId, "pusher");
        // With no pusher domain configured the call fails at once, before any request is built.
        // post calls its callback without a null check, so callers pass their own non-null
        // wrapper.
        if (TextUtils.isEmpty(pusher)) {
            callback.onError(new Exception("No push service domain for " + brandId));
            return;
        }
        HttpPostRequest request = new HttpPostRequest("https://" + pusher + "/api/account/" + brandId + "/device/" + action);
        request.setBody(new JsonBody(body));
        request.setHeaders(Collections.singletonMap("Authorization", "bearer " + controller.getSessionToken(brandId)));
        request.setCertificates(controller.clientController.getDomains(brandId));
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String response) {
                // The response body is ignored; any success reply counts as done.
                SchedulerLogger.instance.debug("PushCommand", action + " done for " + brandId);
                callback.onSuccess(null);
            }

            @Override
            public void onError(Exception error) {
                SchedulerLogger.instance.logWarning("PushCommand", action + " failed for " + brandId, error);
                callback.onError(error);
            }
        });
        RequestExecutor.execute(request);
    }
}
