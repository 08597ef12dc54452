/*
 * Sends a user profile to the server and, on success, saves it locally. getData serializes the
 * profile with the request id, and the parser reads the reply as a StringResponse. Only a 200
 * reply stamps the session id on the profile and saves it through the profile database manager;
 * any other code leaves the database unchanged.
 */
package conversation.request;

import api.BaseRequest;
import api.SetUserProfileBody;
import api.StringResponse;

import app.profile.ProfileDbManager;
import app.profile.UserProfile;

import logging.SchedulerLogger;

import socket.BaseResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUsersProfileRequest extends BaseRequest<StringResponse, SetUsersProfileRequest> {
    private final String sessionId;
    private final UserProfile userProfile;
    /**
     * The database manager is supplied by the caller and used only after a 200 reply.
     */
    private final ProfileDbManager dbManager;

    @Override
    protected String getRequestName() {
        return "SetUsersProfileRequest";
    }

    public SetUsersProfileRequest(ProfileDbManager dbManager, String brandId, String sessionId, UserProfile userProfile) {
        super(brandId);

        this.sessionId = sessionId;
        this.userProfile = userProfile;
        this.dbManager = dbManager;
    }

    @Override
    protected String getData() {
        return new SetUserProfileBody(userProfile).toJsonString(getRequestId());
    }

    @Override
    protected BaseResponseParser<StringResponse, SetUsersProfileRequest> getResponseHandler() {
        return new BaseResponseParser<StringResponse, SetUsersProfileRequest>() {
            @Override
            protected boolean handle(StringResponse parsedResponse) {
                // The body is masked before logging since it may contain profile data.
                SchedulerLogger.INSTANCE.debug("SetUsersProfileRequest", "Received response: " + SchedulerLogger.INSTANCE.maskSensitive(parsedResponse.getBody()));

                // Only exactly 200 counts; e.g. 201 logs a warning and skips the save.
                if (parsedResponse.code == 200) {
                    // The session id is set on the profile just before saving, so the stored copy
                    // records the session it was confirmed in.
                    userProfile.setSessionId(sessionId);
                    dbManager.saveUserProfile(userProfile);
                } else {
                    SchedulerLogger.INSTANCE.warning("SetUsersProfileRequest", "Received response code other than 200 (" + parsedResponse.code + "). Did not update DB");
                }
                // The reply counts as handled whatever the code.
                return true;
            }

            @Override
            protected StringResponse parse(JSONObject body) throws JSONException {
                return new StringResponse(body);
            }

            @Override
            public String getMessageType() {
                return "StringResponse";
            }
        };
    }


}
