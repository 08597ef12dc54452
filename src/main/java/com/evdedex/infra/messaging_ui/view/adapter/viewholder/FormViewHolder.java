/*
 * Shows an agent's secure form invitation as a message row with a title, a status text and icon,
 * and a submit button. bindText parses the form JSON into formId, invitationId and title;
 * refreshForm then looks the form up by invitationId in the messaging controller's form repository
 * and draws its stored status. Message states arriving through updateState or a restored Bundle
 * are mapped to form statuses, and statusMap, built once in the constructor, turns each status
 * name into display text and an icon. Submitting checks that the brand is online and ready and
 * that the form's dialog is still open before sending.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.util.HashMap;

import logging.SchedulerLogger;

import messaging.InfraManager;
import messaging.MessagingController;
import model.MessageInfo;
import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;

import app.ui.style.ViewStyles;

import common.StatusDisplay;

import org.json.JSONException;
import org.json.JSONObject;

import graphics.ResourceDrawables;

import util.ViewUtils;

/**
 * View holder for AMS agent form message
 */
public class FormViewHolder extends AgentTextViewHolder {

    private static final String TAG = "c";
    private TextView titleView;
    private Button submitButton;
    private RelativeLayout statusContainer;
    private ImageView statusIcon;
    private ImageView actionIcon;
    private ImageView tintIcon;
    private String formId;
    private String invitationId;
    /**
     * Keyed by FormStatus.name(); a status missing from it makes showFormStatus hide the status
     * container.
     */
    private HashMap<String, StatusDisplay> statusMap;
    private String title;
    /**
     * Written only by setMessageState and restoreState and read only by updateAccessibility;
     * updateState does not change it.
     */
    private MessagingChatMessage.MessageState messageState;

    public FormViewHolder(View itemView, String brandId) {
        super(itemView);
        statusIcon = itemView.findViewById(R.id.formStatusIcon);
        tintIcon = itemView.findViewById(R.id.formTintIcon);
        statusContainer = itemView.findViewById(R.id.formStatusContainer);
        actionIcon = itemView.findViewById(R.id.formActionIcon);
        titleView = itemView.findViewById(R.id.formTitle);
        submitButton = itemView.findViewById(R.id.formSubmitButton);
        submitButton.setOnClickListener(v -> onSubmitClick(brandId, v));

        statusMap = new HashMap<>();
        // READY's icon is -1 because showReadyState draws icon_ready itself and never reads the
        // map's icon. ABORTED and ERROR share the failed text, and VIEWED and EXPIRED share
        // icon_viewed.
        statusMap.put(Form.FormStatus.READY.name(), new StatusDisplay<>(submitButton.getResources().getString(StringIds.formReadyText), -1));
        statusMap.put(Form.FormStatus.ABORTED.name(), new StatusDisplay<>(submitButton.getResources().getString(StringIds.formFailedText), R.drawable.icon_failed));
        statusMap.put(Form.FormStatus.ERROR.name(), new StatusDisplay<>(submitButton.getResources().getString(StringIds.formFailedText), R.drawable.icon_failed));
        statusMap.put(Form.FormStatus.VIEWED.name(), new StatusDisplay<>(submitButton.getResources().getString(StringIds.formViewedText), R.drawable.icon_viewed));
        statusMap.put(Form.FormStatus.EXPIRED.name(), new StatusDisplay<>(submitButton.getResources().getString(StringIds.formExpiredText), R.drawable.icon_viewed));
        statusMap.put(Form.FormStatus.SUBMITTED.name(), new StatusDisplay<>(submitButton.getResources().getString(StringIds.formSubmittedText), R.drawable.icon_submitted));
        // invitationId and title are still null here, so the title view shows no text until
        // bindText supplies the form data.
        refreshForm();
    }

    /**
     * Shows ABORTED right away and also records ABORTED as the form's delivery status through the
     * controller.
     */
    private void abortForm(Form form) {
        showFormStatus(Form.FormStatus.ABORTED);
        InfraManager.getInstance().getMessagingController().amsMessages.updateFormDeliveryStatus(form, DeliveryStatus.ABORTED);
    }

    /**
     * Takes a MessageState ordinal; a value outside the enum's range throws
     * ArrayIndexOutOfBoundsException. PENDING maps to READY, so a pending form shows the submit
     * button, while any state not listed, such as SENT, falls to ABORTED.
     */
    private void applyMessageState(int messageState) {
        Form.FormStatus status;
        switch (MessagingChatMessage.MessageState.values()[messageState]) {
            case VIEWED:
                status = Form.FormStatus.VIEWED;
                break;
            case SUBMITTED:
                status = Form.FormStatus.SUBMITTED;
                break;
            case EXPIRED:
                status = Form.FormStatus.EXPIRED;
                break;
            case ERROR:
                status = Form.FormStatus.ERROR;
                break;
            case PENDING:
                status = Form.FormStatus.READY;
                break;
            default:
                status = Form.FormStatus.ABORTED;
        }
        SchedulerLogger.instance.debug(TAG, "convertState state: " + messageState + " formState: " + status.name());
        showFormStatus(status);
    }

    private void onSubmitClick(String brandId, View v) {
        submitForm(v.getContext(), brandId);
    }

    /**
     * With the brand offline or not ready, only a toast is shown and the view is unchanged.
     * Otherwise the submit button is swapped for the arrow icon before the form is looked up, and
     * it stays hidden whichever branch follows.
     */
    private void submitForm(Context context, String brandId) {
        MessagingController messagingController = InfraManager.getInstance().getMessagingController();
        if (!messagingController.conversationController.isBrandOnline(brandId) ||
                !messagingController.conversationController.isBrandReady(brandId)) {
            Toast.makeText(context, StringIds.connectionUnavailableMessage, Toast.LENGTH_LONG).show();
        } else {
            setActionVisible(false);
            Form form = messagingController.amsMessages.formRepository.getForm(invitationId);
            if (form == null) {
                SchedulerLogger.instance.warning(TAG, "form not found");
                Toast.makeText(context, StringIds.formUnavailableMessage, Toast.LENGTH_LONG).show();
                // A missing form is only shown as aborted locally; abortForm is not called because
                // there is no form whose delivery status could be updated.
                showFormStatus(Form.FormStatus.ABORTED);
            } else if (messagingController.isDialogClosed(form.getDialogId())) {
                Toast.makeText(context, StringIds.formUnavailableMessage, Toast.LENGTH_LONG).show();
                abortForm(form);
            } else {
                messagingController.sendSecureForm(formId, brandId, invitationId);
            }
        }
    }

    /**
     * optString yields an empty formId when the key is absent, but a missing invitationId or title
     * throws, which leaves the fields already read assigned and skips refreshForm; bindText logs
     * that exception.
     */
    private void parseFormData(String messageData) throws JSONException {
        JSONObject messageObj = new JSONObject(messageData);
        formId = messageObj.optString("formId");
        invitationId = messageObj.getString("invitationId");
        title = messageObj.getString("title");
        refreshForm();
    }

    /**
     * Without a stored form the status views keep what they last showed; the title is set either
     * way and its click listener is cleared.
     */
    private void refreshForm() {
        MessagingController controller = InfraManager.getInstance().getMessagingController();
        Form form = controller.amsMessages.formRepository.getForm(invitationId);
        if (form != null) {
            showFormStatus(form.getFormStatus());
        }
        titleView.setText(title);
        disableAccessibilityFocus(titleView);
        titleView.setOnClickListener(null);
    }

    /**
     * The delegate marks the node as not accessibility-focused each time its node info is built.
     */
    private void disableAccessibilityFocus(View view){
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setAccessibilityFocused(false);
            }
        });
    }

    /**
     * Null is ignored. READY goes to the view with the submit button; every other status in the
     * map goes to showStatus.
     */
    private void showFormStatus(Form.FormStatus formStatus) {
        if (formStatus == null) {
            return;
        }
        String status = formStatus.name();
        if (!statusMap.containsKey(status)) {
            SchedulerLogger.instance.warning(TAG, "No such state!");
            statusContainer.setVisibility(View.GONE);
        } else if (formStatus.equals(Form.FormStatus.READY)) {
            showReadyState();
        } else {
            showStatus(status);
        }
    }

    /**
     * Shows the map's text and icon and hides the whole status container, so neither the submit
     * button nor the arrow is visible. Expects status to be a key in statusMap, which
     * showFormStatus checks first.
     */
    private void showStatus(String status) {
        messageText.setText((String) statusMap.get(status).text);
        tintIcon.setImageDrawable(ResourceDrawables.getDrawable(statusIcon.getResources(),
                R.drawable.icon_form_status, statusIcon.getContext().getTheme()));
        tintIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.formIconTint));
        statusIcon.setImageDrawable(ResourceDrawables.getDrawable(statusIcon.getResources(),
                (Integer) statusMap.get(status).iconRes, statusIcon.getContext().getTheme()));
        statusIcon.setVisibility(View.VISIBLE);
        statusContainer.setVisibility(View.GONE);
    }

    /**
     * The READY text and the tinted ready icon are shown, the status icon is hidden, and
     * setActionVisible(true) reveals the submit button.
     */
    private void showReadyState() {
        messageText.setText((String) statusMap.get(Form.FormStatus.READY.name()).text);
        disableAccessibilityFocus(messageText);
        tintIcon.setImageDrawable(statusIcon.getResources().getDrawable(R.drawable.icon_ready));
        tintIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.formIconTint));
        statusIcon.setVisibility(View.GONE);
        setActionVisible(true);
    }

    /**
     * The submit button and arrow icon are toggled opposite each other with INVISIBLE, so both
     * keep their place in the layout; the container itself is always made visible.
     */
    private void setActionVisible(boolean visible) {
        statusContainer.setVisibility(View.VISIBLE);
        submitButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        actionIcon.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        if (!visible) {
            ViewUtils.setImageResource(actionIcon, R.drawable.icon_action_arrow);
        }
    }

    /**
     * Stores the state only for the accessibility text and redraws nothing.
     */
    public void setMessageState(MessagingChatMessage.MessageState messageState) {
        this.messageState = messageState;
    }

    /**
     * READ and RECEIVED show the ready state with the submit button; any other state is mapped
     * through applyMessageState.
     */
    public void updateState(MessagingChatMessage.MessageState messageState) {
        if (messageState == MessagingChatMessage.MessageState.READ || messageState == MessagingChatMessage.MessageState.RECEIVED) {
            showReadyState();
        } else {
            applyMessageState(messageState.ordinal());
        }
    }

    /**
     * The state is read as a Serializable and cast to Integer, so it must have been stored as a
     * boxed int. A null Bundle or a missing key leaves the view as it was bound.
     */
    @Override
    public void restoreState(Bundle mappedMessage, MessageInfo messageInfo) {
        super.restoreState(mappedMessage, messageInfo);
        if (mappedMessage != null && mappedMessage.getSerializable("EXTRA_MESSAGE_STATE") != null) {
            int state = (Integer) mappedMessage.getSerializable("EXTRA_MESSAGE_STATE");
            // A stored READ or RECEIVED leaves the form as refreshForm showed it and skips the
            // state and accessibility update.
            if (state == MessagingChatMessage.MessageState.READ.ordinal()
                    || state == MessagingChatMessage.MessageState.RECEIVED.ordinal()) {
                return;
            }
            applyMessageState(state);
            this.messageState = MessagingChatMessage.MessageState.values()[state];
            updateAccessibility();
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Joins the parts with ". ", for example label, sender, title, status text, active text and
     * time. An empty sender leaves an empty part, and READ or RECEIVED adds both the read and the
     * received text before the active text.
     */
    @Override
    public void updateAccessibility() {

        StringBuilder sb = new StringBuilder();
        String formText = itemView.getContext().getString(StringIds.agentMessageLabel);
        String activeText = itemView.getContext().getString(StringIds.formActiveText);
        sb.append(formText);
        sb.append(". ");
        sb.append(!TextUtils.isEmpty(senderName) ? senderName : "");
        sb.append(". ");
        sb.append(title);
        sb.append(". ");
        sb.append(messageText.getText());
        sb.append(". ");
        if (messageState == MessagingChatMessage.MessageState.READ || messageState == MessagingChatMessage.MessageState.RECEIVED) {
            String readText = itemView.getContext().getString(StringIds.formReadText);
            String receivedText = itemView.getContext().getString(StringIds.formReceivedText);
            sb.append(readText);
            sb.append(". ");
            sb.append(receivedText);
            sb.append(". ");
        }
        sb.append(activeText);
        sb.append(". ");
        sb.append(timestamp);
        setContentDescriptionText(sb.toString());
    }

    /**
     * The flag is not used; the text is the form JSON, and a parse error is only logged, so the
     * row keeps its current title and status.
     */
    @Override
    public void bindText(String text, boolean aBoolean) {
        try {
            parseFormData(text);
        } catch (JSONException e) {
            SchedulerLogger.instance.logWarning(TAG, "cannot parse form data", e);
        }
    }

    /**
     * Colors the form bubble, tint icon, title, link text, timestamp and submit button from the
     * form color resources.
     */
    @Override
    public void updateStyles() {
        ViewStyles.setGradientStrokeRes(messageText, R.color.formBackground, R.dimen.formStrokeWidth);
        ViewStyles.setGradientColorRes(messageText, R.color.formTextBackground);
        ViewStyles.setGradientColorRes(tintIcon, R.color.formIconTint);
        ViewStyles.setTextColorRes(titleView, R.color.formStatusText);
        ViewStyles.setLinkTextColorRes(messageText, R.color.formLinkText);
        ViewStyles.setTextColorRes(timestampView, R.color.formTimestampText);
        ViewStyles.setTextColorRes(submitButton, R.color.formButtonText);
        ViewStyles.setGradientColorRes(submitButton, R.color.formButtonBackground);
    }
}
