/*
 * Builds an ms.SurveyResponse frame from the constructor's final fields and sends it through
 * FrameRequest. The outcome is only logged. Success records the survey id; a code above 201 or a
 * lost request logs a warning; nothing reaches the caller. Each call to execute sends the same
 * answer again.
 */
package app.commands;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.infra.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import logging.SchedulerLogger;

import socket.SocketManager;

/**
 * Sends the consumer's answer to a survey question, with its delivery status and metadata.
 */
public class SendSurveyResponseCommand implements com.evdedex.infra.Command {

    private final String socketUrl;
    private final String brandId;
    private final String consumerId;
    private final String surveyQuestionId;
    /**
     * An int, so it is written as a JSON number while the question id stays a string.
     */
    private final int surveyId;
    private final DeliveryStatus deliveryStatus;
    private final DeliveryStatusUpdateInfo metadata;

    public SendSurveyResponseCommand(String socketUrl, String brandId, String consumerId, String surveyQuestionId,
                                     int surveyId, DeliveryStatus deliveryStatus, DeliveryStatusUpdateInfo metadata) {
        this.socketUrl = socketUrl;
        this.brandId = brandId;
        this.consumerId = consumerId;
        this.surveyQuestionId = surveyQuestionId;
        this.surveyId = surveyId;
        this.deliveryStatus = deliveryStatus;
        this.metadata = metadata;
    }

    @Override
    public void execute() {
        JSONObject body;
        try {
            // A null delivery status or metadata leaves that key out of the body, because
            // org.json's put with a null value removes the mapping. The same holds for null brand,
            // consumer or question ids.
            body = new JSONObject().put("brandId", brandId).put("consumerId", consumerId)
                    .put("surveyQuestionId", surveyQuestionId).put("surveyId", surveyId)
                    .put("deliveryStatus", deliveryStatus == null ? null : deliveryStatus.name())
                    .put("metadata", metadata == null ? null : metadata.getMetadata());
        } catch (JSONException e) {
            // Turns the checked exception into an unchecked one, because execute declares none.
            throw new IllegalStateException(e);
        }
        SocketManager.getInstance().send(new FrameRequest(socketUrl, "ms.SurveyResponse", body, new ResultCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer code) {
                SchedulerLogger.instance.debug("SendSurveyResponseCommand", "Survey " + surveyId + " answered");
            }

            @Override
            public void onError(Exception error) {
                // The message is what FrameRequest puts there: the server's status code, or -1 for
                // a lost request.
                SchedulerLogger.instance.warning("SendSurveyResponseCommand", "Survey answer refused: " + error.getMessage());
            }
        }));
    }
}
