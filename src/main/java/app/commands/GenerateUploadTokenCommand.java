/*
 * Sends a GenerateUploadTokenRequest for the dialog and invitation through an anonymous
 * BaseRequest, and answers the callback from its own parser. The form URL is only logged; the body
 * comes from UploadTokenRequest.toJsonString with this request's id. A frame whose code is above
 * 201, or that has no code (read as 500), is reported as an error and parse returns null.
 * Otherwise the parsed response's body goes to onSuccess. The callback is used with no null check,
 * so the constructor needs a non-null one.
 */
package app.commands;

import com.evdedex.infra.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseRequest;
import api.UploadTokenRequest;

import logging.SchedulerLogger;

import socket.BaseResponseParser;
import socket.SocketManager;

/**
 * Asks the server for the one-time token and signature a secure form of the dialog is submitted
 * with; the callback gets the token data, or the error.
 */
public class GenerateUploadTokenCommand implements com.evdedex.infra.Command {

    private final String socketUrl;
    private final String formUrl;
    private final String dialogId;
    private final String invitationId;
    private final ResultCallback<Object, Throwable> callback;

    public GenerateUploadTokenCommand(String socketUrl, String formUrl, String dialogId, String invitationId,
                                      ResultCallback<Object, Throwable> callback) {
        this.socketUrl = socketUrl;
        this.formUrl = formUrl;
        this.dialogId = dialogId;
        this.invitationId = invitationId;
        this.callback = callback;
    }

    @Override
    public void execute() {
        SchedulerLogger.instance.debug("GenerateUploadTokenCommand", "Upload token for the form at " + formUrl);
        SocketManager.getInstance().send(new BaseRequest<UploadTokenRequest.Response, Object>(socketUrl) {
            @Override
            protected String getRequestName() {
                return "GenerateUploadTokenRequest";
            }

            @Override
            protected String getData() {
                // This anonymous request's own getRequestId is handed to the body builder.
                return new UploadTokenRequest(dialogId, invitationId).toJsonString(getRequestId());
            }

            @Override
            protected BaseResponseParser<UploadTokenRequest.Response, Object> getResponseHandler() {
                return new BaseResponseParser<UploadTokenRequest.Response, Object>() {
                    @Override
                    protected UploadTokenRequest.Response parse(JSONObject frame) throws JSONException {
                        // Example: 200 or 201 goes on to parsing, while 403 is refused. A frame
                        // with no code reads as 500 and is refused too. The callback hears the
                        // refusal from inside parse, before null is returned.
                        if (frame.optInt("code", 500) > 201) {
                            callback.onError(new Exception("Upload token refused: " + frame));
                            return null;
                        }
                        return new UploadTokenRequest.Response(frame);
                    }

                    @Override
                    protected boolean handle(UploadTokenRequest.Response response) {
                        callback.onSuccess(response.getBody());
                        return true;
                    }

                    @Override
                    public String getMessageType() {
                        // Unlike FrameRequest, this parser names the response type it expects.
                        return "ms.GenerateUploadTokenResponse";
                    }

                    @Override
                    protected void onRequestLost() {
                        // Unlike FrameRequest, this does not call super.onRequestLost, and the
                        // error carries a fixed text rather than a code.
                        callback.onError(new Exception("Upload token request lost"));
                    }
                };
            }
        });
    }
}
