/*
 * Renders a co-browse call invitation row with an agent avatar, a status line, a call-type icon
 * and join and decline buttons. bind colours the cards, picks icons and status text from the
 * invite's state, and wires both buttons to the invite it was given. A join tap broadcasts a join
 * request, then schedules the switch to the accepted look one second later through
 * joinStateRunnable. A decline tap looks the invite up again in InviteStore and broadcasts either
 * an end or a decline action. bind and every join tap cancel any still-pending switch first, so a
 * row bound to a new invite never gets the previous invite's delayed state.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.evdedex.infra.utils.EStatementBindingBase;
import com.evdedex.infra.utils.ImageLoader;

import callbacks.ViewHolderCallback;

import data.InviteStore;

import holders.OnboardingNavigator;

import model.CobrowseInvite;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;

import transform.AvatarTransformation;

public class CobrowseInviteViewHolder extends OnboardingNavigator {

    protected ImageView avatarView;
    private ImageView joinButton;
    private ImageView declineButton;
    private CardView joinCard;
    private CardView statusCard;
    private TextView statusText;
    private ImageView typeIcon;
    private CardView footerCard;
    /**
     * Delayed switch to the accepted look posted by the last join tap; kept in a field so bind and
     * later taps can cancel it with removeCallbacks before it runs.
     */
    private Runnable joinStateRunnable;

    public CobrowseInviteViewHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.agentAvatar);
        avatarView.setImageResource(R.drawable.avatar_placeholder);
        joinButton = (ImageView) itemView.findViewById(R.id.joinButton);
        declineButton = (ImageView) itemView.findViewById(R.id.declineButton);
        joinCard = (CardView) itemView.findViewById(R.id.joinCard);
        statusCard = (CardView) itemView.findViewById(R.id.statusCard);
        statusText = (TextView) itemView.findViewById(R.id.statusText);
        typeIcon = (ImageView) itemView.findViewById(R.id.typeIcon);
        footerCard = (CardView) itemView.findViewById(R.id.footerCard);
        // setupAccessibility is empty in this class, so this call only has an effect in a subclass
        // that overrides it.
        setupAccessibility();
    }

    private void onJoinClicked(CobrowseInvite invite, View v) {
        // Cancels a switch from an earlier tap, so rapid repeated taps leave only one pending; the
        // new runnable captures this tap's invite.
        joinButton.removeCallbacks(joinStateRunnable);
        joinStateRunnable = () -> showIncomingState(invite);
        // The accepted look appears 1000 ms after the tap; it is scheduled locally and nothing in
        // this method waits for a response to the broadcast.
        joinButton.postDelayed(joinStateRunnable, 1000);
        Bundle data = new Bundle();
        data.putString("url", invite.url);
        data.putString("dialogId", invite.dialogId);
        data.putBoolean("join", true);
        // The join broadcast carries url, dialogId and join=true but no "action" key, unlike the
        // decline broadcast.
        EStatementBindingBase.sendBroadcast("BROADCAST_COBROWSE_WEBVIEW", data);
    }

    /**
     * Static, so it reads nothing from the holder's views. The url, dialogId and ongoing state
     * come from the store's copy for this account and dialog, not from the bound object; when the
     * store has no such invite, the tap sends nothing.
     */
    private static void onDeclineClicked(String accountId, CobrowseInvite invite, View v) {
        Bundle data = new Bundle();
        data.putBoolean("join", false);
        CobrowseInvite copy = InviteStore.instance.findInvite(accountId, invite.dialogId);
        if (copy != null) {
            data.putString("url", copy.url);
            // An ongoing invite is ended with "endCall"; any other found invite is refused with
            // "declineCall".
            if (copy.isOngoing()) {
                data.putString("action", "endCall");
            } else {
                data.putString("action", "declineCall");
            }
            data.putString("dialogId", copy.dialogId);
            EStatementBindingBase.sendBroadcast("BROADCAST_COBROWSE_WEBVIEW", data);
        }
    }

    /**
     * Called one second after a join tap. It shows the joined icon, and swaps the decline icon for
     * the end-call icon only when declineButtonMode is non-zero. The status text is then chosen by
     * call type.
     */
    private void showIncomingState(CobrowseInvite invite) {

        joinButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.joined_icon));
        // When the keepJoinButtonColors flag is true, the drawable keeps its own colours;
        // otherwise the join tint is applied over it.
        if (!itemView.getResources().getBoolean(R.bool.keepJoinButtonColors)) {
            joinButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.joinButtonTint));
        }

        // declineButtonMode 0 keeps the decline icon after joining, and any other value shows the
        // end-call icon; bind's accepted branch follows the same rule.
        if (itemView.getResources().getInteger(R.integer.declineButtonMode) != 0) {
            declineButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.end_call_icon));
            if (!itemView.getResources().getBoolean(R.bool.keepDeclineButtonColors)) {
                declineButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.declineButtonTint));
            }
        }

        String status;
        if (invite.isVideoCall()) {
            status = getContext().getResources().getString(StringIds.videoCallAccepted);
        } else {
            status = getContext().getResources().getString(StringIds.voiceCallAccepted);
        }
        setStatusText(status);
    }

    /**
     * Intentionally empty, so this row sets no content description of its own.
     */
    @Override
    public void updateContentDescription() {
    }

    /**
     * Helper method to convert dp to pixels
     */
    private int dpToPx(float dp) {
        // Converts with the system display metrics rather than the view's context; for example,
        // 200 dp at density 2.0 gives round(400.0) = 400 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Collapsed sets the height to 0, and expanded sets a fixed 200 dp; the width is never
     * touched. The item view must already have layout params, because they are read and modified
     * directly.
     */
    public void setExpand(boolean expanded) {
        // set view expand/shrink
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (!expanded) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = dpToPx(200);
        }
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Sets the avatar image.
     *
     * @param avatarUrl the url of the avatar.
     */
    public void setAgentAvatar(String avatarUrl) {
        loadAvatar(avatarUrl);
    }

    /**
     * A null or empty url shows the placeholder with avatarTint multiplied over it. Otherwise the
     * tint is cleared first so it cannot colour the loaded picture, and the placeholder is set
     * before the center-cropped AvatarTransformation load is requested.
     */
    private void loadAvatar(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarView.setImageResource(R.drawable.avatar_placeholder);
            avatarView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.avatarTint), PorterDuff.Mode.MULTIPLY);
        } else {
            avatarView.setColorFilter(null);
            avatarView.setImageResource(R.drawable.avatar_placeholder);

            ImageLoader.with(avatarView.getContext()).load(avatarUrl).fitCenterCrop().transform(
                    new AvatarTransformation())
                    .into(avatarView);
        }
    }

    @Override
    public void applyBundle(Bundle data, ViewHolderCallback callback) {
        // The superclass is applied first. The avatar changes only when the bundle holds a
        // non-null EXTRA_AGENT_AVATAR; an empty string still reaches loadAvatar and yields the
        // tinted placeholder.
        super.applyBundle(data, callback);
        String agentAvatar = data.getString("EXTRA_AGENT_AVATAR", null);
        if (agentAvatar != null) {
            setAgentAvatar(agentAvatar);
        }
    }

    /**
     * Empty hook, run from the constructor and from reapplyStyle.
     */
    public void setupAccessibility() {
    }

    @Override
    public void reapplyStyle() {
        super.reapplyStyle();
        setupAccessibility();
    }

    /**
     * Empty; the agent name is not shown by this row.
     */
    public void updateAgentName(String agentName) {
    }

    private void setStatusText(String statusText) {
        this.statusText.setText(statusText);
    }

    /**
     * Each bind first cancels a pending join switch and reapplies the card and status colours,
     * then picks icons by state. For an invite that is neither pending nor accepted, the status
     * text and button icons are not set here and keep whatever the views already held.
     */
    public void bind(CobrowseInvite invite, final String accountId) {
        joinButton.removeCallbacks(joinStateRunnable);
        statusCard.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.statusCardBackground));
        joinCard.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.joinCardBackground));
        footerCard.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.footerCardBackground));
        statusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.statusText));

        // A pending invite shows the plain join and decline icons and a pending status matching
        // the call type.
        if (invite.isPending()) {
            declineButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.decline_icon));
            joinButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.join_icon));
            String status;
            if (invite.isVideoCall()) {
                status = getContext().getResources().getString(StringIds.videoCallPending);
            } else {
                status = getContext().getResources().getString(StringIds.voiceCallPending);
            }
            setStatusText(status);
        } else if (invite.isAccepted()) {
            String status;
            if (invite.isVideoCall()) {
                status = getContext().getResources().getString(StringIds.videoCallAccepted);
            } else {
                status = getContext().getResources().getString(StringIds.voiceCallAccepted);
            }
            setStatusText(status);

            joinButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.joined_icon));
            if (itemView.getResources().getInteger(R.integer.declineButtonMode) == 0) {
                declineButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.decline_icon));
            } else {
                declineButton.setImageDrawable(itemView.getResources().getDrawable(R.drawable.end_call_icon));
            }
        }

        // The type icon depends only on video versus voice, never on the invite's state.
        Drawable typeDrawable = (invite.isVideoCall() ? itemView.getResources().getDrawable(R.drawable.video_call_icon) : itemView.getResources().getDrawable(R.drawable.voice_call_icon));
        typeIcon.setImageDrawable(typeDrawable);
        if (!itemView.getResources().getBoolean(R.bool.keepTypeIconColors)) {
            typeIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.typeIconTint));
        }

        // Tints are reapplied on every bind unless the matching keep-colours flag is set.
        if (!itemView.getResources().getBoolean(R.bool.keepJoinButtonColors)) {
            joinButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.joinButtonTint));
        }
        if (!itemView.getResources().getBoolean(R.bool.keepDeclineButtonColors)) {
            declineButton.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.declineButtonTint));
        }

        // Listeners are replaced on each bind, so taps always act on the invite and accountId from
        // the latest bind.
        joinButton.setOnClickListener(v -> onJoinClicked(invite, v));
        declineButton.setOnClickListener(v -> onDeclineClicked(accountId, invite, v));
    }
}
