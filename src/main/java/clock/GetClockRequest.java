/*
 * Sends one clock request over the socket at socketUrl. getData builds a GetClockMessage frame
 * under this request's id. The parser for GetClockResponse turns the body into a ClockResponse and
 * logs the device's offset from the server clock. brandId only labels the log line.
 */
package clock;

import org.json.JSONException;
import org.json.JSONObject;

import logging.SchedulerLogger;
import protocol.GetClockMessage;
import socket.BaseEvent;
import socket.BaseResponseParser;

/**
 * Asks the messaging server for its clock over the brand's socket and logs how far the device's
 * clock is from it.
 */
public class GetClockRequest extends BaseEvent<GetClockMessage.ClockResponse, GetClockRequest> {
    private final String brandId;

    public GetClockRequest(com.evdedex.messaging.controller.ConnectionController conversationController, String socketUrl, String brandId) {
        super(socketUrl);
        this.brandId = brandId;
    }

    @Override
    protected String getRequestName() {
        return "GetClockRequest";
    }

    @Override
    protected String getData() {
        return new GetClockMessage().toJsonString(getRequestId());
    }

    @Override
    protected BaseResponseParser<GetClockMessage.ClockResponse, GetClockRequest> getResponseHandler() {
        return new BaseResponseParser<GetClockMessage.ClockResponse, GetClockRequest>() {
            @Override
            protected GetClockMessage.ClockResponse parse(JSONObject body) throws JSONException {
                return new GetClockMessage.ClockResponse(body);
            }

            @Override
            protected boolean handle(GetClockMessage.ClockResponse response) {
                // The offset is device time minus server time. For example, server 5000 and device
                // 6000 log 1000 ms, and a negative value means the device clock is behind.
                SchedulerLogger.instance.debug("GetClockRequest", brandId + ": server clock " + response.currentTime
                        + ", device clock differs by " + (System.currentTimeMillis() - response.currentTime) + " ms");
                // Every parsed response is handled the same way, and logging is the only effect.
                return true;
            }

            @Override
            public String getMessageType() {
                // Names the response type this parser answers to; it must match the server's frame
                // type.
                return "GetClockResponse";
            }
        };
    }
}
