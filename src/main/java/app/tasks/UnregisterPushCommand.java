/*
 * execute first checks for a consumer id and a stored registration token, and reports success with
 * no request when either is missing. Otherwise it posts an unregister body through
 * RegisterPushCommand.post. On success the stored token is removed only when shouldClearSGK is
 * set; if it is kept, a later unregister will post again.
 */
package app.tasks;

import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

import messaging.MessagingController;
import preferences.SettingsStore;

/**
 * Unregisters the brand's consumer from the brand's push service. With nothing registered it
 * succeeds at once; shouldClearSGK also forgets the registered token.
 */
public class UnregisterPushCommand implements com.evdedex.infra.Command {

    private final MessagingController controller;
    private final String brandId;
    private final String appId;
    private final PushUnregisterType type;
    private final ResultCallback<Void, Exception> listener;
    private final boolean shouldClearSGK;

    public UnregisterPushCommand(MessagingController controller, String brandId, String appId, PushUnregisterType type,
                                 ResultCallback<Void, Exception> listener, boolean shouldClearSGK) {
        this.controller = controller;
        this.brandId = brandId;
        this.appId = appId;
        this.type = type;
        this.listener = listener;
        this.shouldClearSGK = shouldClearSGK;
    }

    public UnregisterPushCommand(MessagingController controller, String brandId, String appId) {
        // No listener, so the outcome reaches only the log lines written by post, and the stored
        // token is kept.
        this(controller, brandId, appId, PushUnregisterType.ALL, null, false);
    }

    @Override
    public void execute() {
        String consumerId = controller.sessionStore.getConsumerId(brandId);
        // An empty or null consumer id, or no stored token, counts as nothing to unregister, as on
        // a device that never registered.
        if (TextUtils.isEmpty(consumerId)
                || SettingsStore.getInstance().getStringValue(RegisterPushCommand.KEY_PUSH_TOKEN, brandId, null) == null) {
            if (listener != null) {
                listener.onSuccess(null);
            }
            return;
        }
        JSONObject body;
        try {
            // A null type is sent as ALL.
            body = new JSONObject().put("appId", appId).put("consumerId", consumerId)
                    .put("type", (type == null ? PushUnregisterType.ALL : type).name());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        RegisterPushCommand.post(controller, brandId, "unregister", body, new ResultCallback<Void, Exception>() {
            @Override
            public void onSuccess(Void value) {
                if (shouldClearSGK) {
                    SettingsStore.getInstance().remove(RegisterPushCommand.KEY_PUSH_TOKEN, brandId);
                }
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(Exception error) {
                // A failure keeps the stored token, even with shouldClearSGK set.
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
