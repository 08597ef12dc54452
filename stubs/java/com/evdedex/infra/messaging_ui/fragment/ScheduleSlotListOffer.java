// Stand-in (stubs/): the chat SDK's handling of a structured-content message's "scheduleSlotList" action,
// which is not in the tree. The conversation screen (ChatConversationFragment) shows such a message's button element with
// this glue: its actions are read with the host's action.ActionParser, and a tap opens the appointment
// scheduler through EvreVoFactory over the conversation; a confirmed slot is sent into the conversation
// as the customer's message, its slot id in the message's metadata, and the scheduler is removed when it
// closes. README names it.
package com.evdedex.infra.messaging_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;

import com.fd.accessplusecs.aqua.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import action.ActionParser;
import action.ElementParser;
import appointment.scheduler.AppointmentSlot;
import element.basic.ButtonElement;
import evrevo.EvreVoFactory;
import evrevo.EvreVoFragment;
import evrevo.EvreVoOperations;
import json.model.JsonModel;
import json.model.JsonObjectWrapper;
import messaging.MessagingFactory;

final class ScheduleSlotListOffer {
    /** The content type of a structured-content message. */
    static final String CONTENT_TYPE = "structured-content";

    private ScheduleSlotListOffer() {
    }

    /** The row of a structured-content message: a button (the row's message text). */
    static Button row(Context context) {
        Button button = new Button(context);
        button.setId(R.id.messageText);
        return button;
    }

    /** Shows the message's button element; a tap runs its scheduleSlotList actions. Other content shows as its text. */
    static void bind(ChatConversationFragment conversation, TextView row, String content) {
        try {
            JSONObject json = new JSONObject(content);
            JSONObject click = json.getJSONObject("click");
            List<JsonModel> actions = ActionParser.parse(click.getJSONArray("actions"), click.optJSONArray("metadata"));
            row.setText(((ButtonElement) ElementParser.Companion.parseElement(json)).getTitle());
            row.setOnClickListener(v -> {
                for (JsonModel action : actions) {
                    if (action instanceof JsonObjectWrapper
                            && "scheduleSlotList".equals(((JsonObjectWrapper) action).getJsonObject().optString("type"))) {
                        open(conversation, ((JsonObjectWrapper) action).getJsonObject());
                    }
                }
            });
        } catch (JSONException | RuntimeException e) {
            row.setText(content);
            row.setOnClickListener(null);
        }
    }

    /** Opens the scheduler over the conversation with the host's operations. */
    private static void open(ChatConversationFragment conversation, JSONObject scheduleSlotList) {
        FragmentManager fragments = conversation.requireActivity().getSupportFragmentManager();
        EvreVoFragment scheduler = new EvreVoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("LPAppointmentInitInfo", EvreVoFactory.Companion.create(conversation.requireContext(), scheduleSlotList, new EvreVoOperations() {
            @Override
            public void onAppointmentConfirmed(AppointmentSlot appointment) {
                String text = "Please book my call for " + new SimpleDateFormat("EEEE d MMMM, HH:mm", Locale.getDefault())
                        .format(appointment.getStart());
                MessagingFactory.getInstance().getController().sendTextMessage(conversation.brandId, conversation.brandId, text,
                        new DeliveryStatusUpdateInfo(new JSONArray().put(new JSONObject(Collections.singletonMap("slotId", appointment.getId())))));
            }

            @Override
            public void onSchedulerClosed() {
                fragments.beginTransaction().remove(scheduler).commit();
            }
        }));
        scheduler.setArguments(arguments);
        fragments.beginTransaction().add(android.R.id.content, scheduler).commit();
    }
}
