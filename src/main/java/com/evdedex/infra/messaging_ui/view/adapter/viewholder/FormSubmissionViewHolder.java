/*
 * Shows a "form submitted" line for a consumer message whose text is JSON naming a form
 * invitation. setTextWithLinks parses invitationId, prefers the title of a stored form with that
 * id, falls back to the JSON's formTitle, and formats the title into the submitted string.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import logging.SchedulerLogger;

import messaging.MessagingManager;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.ui.wrapper.StringIds;

public class FormSubmissionViewHolder extends AmsConsumerViewHolder {

    private String formTitle;

    public FormSubmissionViewHolder(View itemView, MessagingChatMessage.MessageType messageType) {
        super(itemView, messageType);
        textView.setText(String.format(itemView.getResources().getString(StringIds.formSubmittedFormat), formTitle));
    }

    @Override
    public void applyStyles() {
    }

    @Override
    public void setTextWithLinks(String text, boolean hasUrl) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            String invitationId = jsonObject.getString("invitationId");

            Form form = MessagingManager.getInstance().getController().dataStore.forms.getForm(invitationId);
            if (form != null) {
                formTitle = form.getTitle();

            } else {
                formTitle = jsonObject.getString("formTitle");
            }
        } catch (JSONException e) {
            // On a parse failure formTitle keeps its previous value, and the message text is
            // masked before it is logged.
            SchedulerLogger.instance.logError("AmsConsumerFormSubmissionViewHolder", ErrorCode.ERR_0000010D, "Error parsing message JSON. Original text: " + SchedulerLogger.instance.maskSensitive(text), e);
        }

        // Formatting runs even after a parse error, using whatever formTitle holds at this point.
        textView.setText(String.format(view.getResources().getString(StringIds.formSubmittedFormat), formTitle));
    }

}
