/*
 * Sends a GetUserMessage request for the given user type to the brand's base URL and handles the
 * profile response. The parser reads the JSON body into a ConsumerUserResponse. When the response
 * carries a user id, the id is stored against the brand in the session store before the broadcast
 * is posted, so receivers can read it from the store. The broadcast extras carry only the brand
 * id.
 */
package user;

import android.os.Bundle;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.Infra;
import com.evdedex.infra.utils.EStatementBindingBase;

import org.json.JSONObject;

import logging.SchedulerLogger;
import messaging.MessagingController;
import protocol.GetUserMessage;
import socket.BaseEvent;
import socket.BaseResponseParser;

/**
 * Asks the messaging server for the signed-in consumer's profile. The consumer id it returns is kept
 * in the session store, then announced with BROADCAST_CONSUMER_ID_ACTION for the brand.
 */
public class ConsumerUserRequest extends BaseEvent<GetUserMessage.ConsumerUserResponse, ConsumerUserRequest> {
    private final MessagingController session;
    private final String brandId;
    private final UserProfile.UserType userType;

    public ConsumerUserRequest(MessagingController session, String brandId, UserProfile.UserType userType) {
        // The brand's base URL is read from the controller before the fields are assigned, so
        // session must not be null here.
        super(session.clientController.getBaseUrl(brandId));
        this.session = session;
        this.brandId = brandId;
        this.userType = userType;
    }

    @Override
    protected String getRequestName() {
        return "ConsumerUserRequest";
    }

    @Override
    protected String getData() {
        // The request id comes from the base event and is embedded in the message body.
        return new GetUserMessage(userType).toJsonString(getRequestId());
    }

    @Override
    protected BaseResponseParser<GetUserMessage.ConsumerUserResponse, ConsumerUserRequest> getResponseHandler() {
        return new BaseResponseParser<GetUserMessage.ConsumerUserResponse, ConsumerUserRequest>() {
            @Override
            protected GetUserMessage.ConsumerUserResponse parse(JSONObject body) {
                return new GetUserMessage.ConsumerUserResponse(body);
            }

            @Override
            protected boolean handle(GetUserMessage.ConsumerUserResponse response) {
                // A response without a user id leaves the store untouched and sends no broadcast.
                // Only a warning with the response code is logged, and handle still returns true
                // as it does on success.
                if (response.userId == null) {
                    SchedulerLogger.instance.warning("ConsumerUserRequest", brandId + ": no consumer id in the response, code " + response.code);
                    return true;
                }
                session.sessionStore.setConsumerId(brandId, response.userId);
                // Posted, so that whoever waits for the broadcast has registered once the response is handled.
                Infra.instance.getApplicationHandler().post(() -> {
                    Bundle extras = new Bundle();
                    extras.putString("BRAND_ID_EXTRA", brandId);
                    EStatementBindingBase.sendBroadcast("BROADCAST_CONSUMER_ID_ACTION", extras);
                });
                return true;
            }

            @Override
            public String getMessageType() {
                return "userprofile.GetUserProfileResponse";
            }
        };
    }
}
