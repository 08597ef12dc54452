/*
 * Builds the conversation screen through a static factory that stores its inputs in fields.
 * onCreateView builds an adapter over the messages list and wires the send button. While the
 * screen is resumed, a local broadcast triggers reload. reload queries stored messages off the
 * main thread, then swaps the list and notifies the adapter on the main thread.
 */
package com.evdedex.infra.messaging_ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.MessageTextViewHolder;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.fd.accessplusecs.aqua.R;

import java.util.ArrayList;
import java.util.List;

import auth.AuthParams;
import messaging.MessagingController;
import messaging.MessagingFactory;

/**
 * The conversation screen of a brand: the brand, its authentication and the view params it opens
 * with. It connects the brand when shown, lists the stored messages (reloaded whenever the store
 * broadcasts a change; a structured-content message shows as its button, see ScheduleSlotListOffer) and sends
 * the text typed in its input.
 */
public class ChatConversationFragment extends Fragment {
    /**
     * These fields are set only by newInstance and are not put into the fragment's arguments
     * bundle.
     */
    String brandId;
    AuthParams authParams;
    ConversationViewParams viewParams;
    boolean fromActivity;

    /**
     * The adapter reads this list; reload changes it only inside mainHandler posts.
     */
    private final List<MessagingChatMessage> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter<MessageTextViewHolder> adapter;
    /**
     * It is registered in onResume and removed in onPause, so changes are followed only while the
     * screen is resumed.
     */
    private final BroadcastReceiver messagesChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    /** A new conversation screen; fromActivity is true when the SDK's own activity hosts it. */
    public static ChatConversationFragment newInstance(String brandId, AuthParams authParams, ConversationViewParams viewParams, boolean fromActivity) {
        ChatConversationFragment fragment = new ChatConversationFragment();
        fragment.brandId = brandId;
        fragment.authParams = authParams;
        fragment.viewParams = viewParams;
        fragment.fromActivity = fromActivity;
        return fragment;
    }

    private static MessagingController controller() {
        return MessagingFactory.getInstance().getController();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_sdk_conversation, container, false);
        RecyclerView list = view.findViewById(R.id.chat_sdk_messages);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<MessageTextViewHolder>() {
            @NonNull
            @Override
            public MessageTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 1 gets a row built in code by ScheduleSlotListOffer; type 0 inflates
                // the plain text row.
                if (viewType == 1) return new MessageTextViewHolder(ScheduleSlotListOffer.row(parent.getContext()));
                return new MessageTextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_sdk_message_row, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                // equals is called on the constant, so a null content type yields type 0 rather
                // than an exception.
                return ScheduleSlotListOffer.CONTENT_TYPE.equals(messages.get(position).getContentType()) ? 1 : 0;
            }

            @Override
            public void onBindViewHolder(@NonNull MessageTextViewHolder holder, int position) {
                if (getItemViewType(position) == 1) {
                    // The type 1 row is cast to TextView, so ScheduleSlotListOffer.row must return
                    // one; the early return skips the text bundle path.
                    ScheduleSlotListOffer.bind(ChatConversationFragment.this, (android.widget.TextView) holder.itemView, messages.get(position).getContent());
                    return;
                }
                // Plain rows get their text through a Bundle under EXTRA_MESSAGE_TEXT, handed to
                // the holder's applyBundle.
                Bundle data = new Bundle();
                data.putString("EXTRA_MESSAGE_TEXT", messages.get(position).getContent());
                holder.applyBundle(data, null);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        EditText input = view.findViewById(R.id.chat_sdk_input);
        // The brand id fills both of the first two parameters. The typed text is sent as it is,
        // even if empty, and the input is then cleared.
        view.findViewById(R.id.chat_sdk_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            controller().sendTextMessage(brandId, brandId, text, null);
            input.setText("");
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered before connect and reload, so a change broadcast during them
        // still triggers a reload.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(messagesChanged, new IntentFilter("BROADCAST_MESSAGES_CHANGED"));
        controller().connect(brandId, authParams, viewParams);
        // This loads the store directly, because broadcasts sent while the screen was paused were
        // not received.
        reload();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messagesChanged);
        super.onPause();
    }

    /** Reads the stored messages on the database thread and shows them. */
    private void reload() {
        // The query result is posted to mainHandler, so the list and adapter change only on the
        // main thread.
        controller().amsMessages.getMessages().setPostQueryOnBackground(stored -> mainHandler.post(() -> {
            // The count before the swap decides scrolling. With 5 shown and 6 stored, the list
            // scrolls to position 5, the newest message, while an equal or smaller count leaves
            // the position alone.
            int shown = messages.size();
            messages.clear();
            if (stored != null) messages.addAll(stored);
            if (adapter != null) adapter.notifyDataSetChanged();
            // getView() is null once the view is gone, so a late result skips the scroll.
            if (messages.size() > shown && getView() != null) ((RecyclerView) getView().findViewById(R.id.chat_sdk_messages)).scrollToPosition(messages.size() - 1);
        })).execute();
    }
}
