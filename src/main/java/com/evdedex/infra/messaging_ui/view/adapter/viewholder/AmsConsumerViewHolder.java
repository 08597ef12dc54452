package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdedex.messaging.model.MessagingChatMessage;

import config.DimensionUtils;

import messaging.InfraManager;
import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.LayoutIds;
import messaging.ui.wrapper.StringIds;

import app.ui.style.ViewStyles;

import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.BaseCopyBehavior;

import base.BaseViewHolder;

import model.MessageInfo;

import util.ViewUtils;

/**
 * A holder class for consumer message views.
 */
public class AmsConsumerViewHolder extends BaseViewHolder {

    /**
     * Shared by every instance and overwritten by each constructor. getStatusText indexes it 0 to
     * 4, so the array resource needs at least five entries, in the order sent, received, read,
     * error, pending/queued.
     */
    protected static String[] statusTexts;

    /**
     * The feature level flag.
     */
    protected static int featureLevel;

    protected ImageView errorIcon;

    protected TextView statusText;

    protected ImageView statusIcon;

    protected BaseCopyBehavior copyBehavior;

    protected MessagingChatMessage.MessageType messageType;

    /**
     * Those indicate how the status of the message will be shown.
     */
    protected AmsConsumerViewHolder.ViewHolderType viewHolderType;

    /**
     * Set only by setTextWithLinks. It is true when the bound text has at least one link; then a
     * plain click goes to the item action and the accessibility text gets a link label.
     */
    private boolean autoLinked;

    /**
     * Set by the long-click listener and cleared on the next touch down or up. This lets the
     * ACTION_UP that ends a long press be consumed instead of reaching the link spans.
     */
    private boolean longPressed;

    /**
     * An enum indicating what type of status view is used.
     */
    private enum ViewHolderType {
        ICON,
        TEXT
    }

    /**
     * Constructs a new ViewHolder.
     *
     * @param itemView the item view for this view holder.
     * @param messageType message Type (The enum which defines what type of message should be considered like consumer message, bot message etc..).
     */
    public AmsConsumerViewHolder(View itemView, MessagingChatMessage.MessageType messageType) {
        super(itemView);

        this.messageType = messageType;
        statusText = itemView.findViewById(R.id.messageStatusText);
        statusIcon = itemView.findViewById(R.id.messageStatusIcon);
        errorIcon = itemView.findViewById(R.id.messageErrorIcon);

        // 0 - text only
        // 1 - Tick single
        // 2 - Tick double
        // 3 - Tick read

        // Check if the status view holds icons or only text
        // and extract the string array from the given resources.
        featureLevel = DimensionUtils.getInteger(R.integer.featureLevelFlag);
        // Level 0 selects text status; any other value, including a negative one, selects icons.
        // Both modes load the status texts because icon mode also sets the status text.
        if (featureLevel == 0) {
            viewHolderType = AmsConsumerViewHolder.ViewHolderType.TEXT;
            statusTexts = statusText.getResources().getStringArray(LayoutIds.messageStatusTexts);
        } else {
            viewHolderType = AmsConsumerViewHolder.ViewHolderType.ICON;
            statusTexts = statusText.getResources().getStringArray(LayoutIds.messageStatusTexts);
        }

        // Listeners are attached only when the base class found a message text view.
        setupListeners();

    }

    private void setupListeners() {
        if (messageText == null){
            return;
        }
        setItemClickListener(this::onMessageClick);
        setItemLongClickListener(this::onLongClick);

        // The touch listener sits on the text itself because link spans there consume the events
        // before the item sees them.
        messageText.setOnTouchListener(this::onTouch);
    }


    /**
     * Only the view matching the holder type is toggled; the other keeps the visibility the layout
     * gave it.
     */
    private void setStatusVisibility(int visibility) {
        switch (viewHolderType) {
            case TEXT:
                statusText.setVisibility(visibility);
                break;
            case ICON:
                statusIcon.setVisibility(visibility);
                break;
        }
    }

    private ImageView getErrorIcon() {
        return errorIcon;
    }

    /**
     * Returns the relevant status icon for the current message.
     *
     * @param messageState the message state
     * @return the relevant drawable res.
     */
    private int getStatusIconRes(MessagingChatMessage.MessageState messageState) {
        // Levels add up: level 1 gives a single tick for sent, received and read; level 2 adds
        // double ticks for received and read; level 3 adds the read tick. Example: READ at level 2
        // gives tickDouble.
        switch (messageState) {
            case SENT:
                // Change the current status only if we have upper feature level.
                // So if 1 - we show 1 tick. if 2 we change it to 2 ticks etc..
                if (featureLevel >= 1) {
                    return R.drawable.tick_single;
                }
                break;
            case PENDING:
            case QUEUED:
                if (featureLevel >= 1) {
                    return R.drawable.pending;
                }
                break;
            case READ:
                if (featureLevel >= 3) {
                    return R.drawable.tick_read;
                }
                else if (featureLevel == 2) {
                    return R.drawable.tick_double;
                }
                else if (featureLevel == 1) {
                    return R.drawable.tick_single;
                }
                break;
            case RECEIVED:
                if (featureLevel >= 2) {
                    return R.drawable.tick_double;
                }
                else if (featureLevel == 1) {
                    return R.drawable.tick_single;
                }
                break;
        }
        // Used for ERROR, for unlisted states and for level 0, so the icon view shows nothing
        // instead of an earlier drawable.
        return android.R.color.transparent;
    }

    /**
     * Extracts the status text from the provided string arrays.
     * @param messageState the message state
     * @return the relevant string resource.
     */
    private String getStatusText(MessagingChatMessage.MessageState messageState) {
            // Indices follow the order of the statusTexts array; states not listed get an empty
            // string.
            switch (messageState) {
                case SENT:
                    return statusTexts[0];
                case RECEIVED:
                    return statusTexts[1];
                case READ:
                    return statusTexts[2];
                case ERROR:
                    return statusTexts[3];
                case PENDING:
                case QUEUED:
                    return statusTexts[4];
            }

        return "";
    }

    private void onMessageClick(View v) {

        // A selectable copy behavior takes priority over link handling.
        if (copyBehavior != null && copyBehavior.isSelectable()) {
            handleClickResult(copyBehavior.createClickListener((int) this.rowId, this, null));
        } else if (autoLinked && copyBehavior != null) {
            // handle the click on the link
            String web = getTitle();
            // The holder title is passed to the item action as the link target, together with the
            // message id.
            this.copyBehavior.getItemAction().onItemClick( web, autoLinked, getMessageId());
        }
    }


    private boolean onLongClick(View v) {

        longPressed = true;
        // The long click is consumed only when the copy behavior handled it.
        return isLongClickHandled();
    }

    /**
     * When the user clicks on the {@link TextView} with the clickable span set by linkify
     * the linkify clickable span wont propagate back to parent. That causes us with lots of pains.
     * Thus our checks.
     *
     * @param v     the view in which the touch has occurred.
     * @param event holds the event information, can tell us if action has been performed
     * @return a boolean indicating if the action is complete.
     */
    private boolean onTouch(View v, MotionEvent event) {
        // Example: down, then the long press fires, then up; that up is swallowed and the flag
        // reset. The up of a normal tap goes on to the view.
        if (event.getAction() == android.view.MotionEvent.ACTION_UP && longPressed) {
            longPressed = false;
            // Here we don't want the {@link TextView} to handle the event as it is already handled by our long click listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with the flag cleared, so a flag left from an earlier
            // gesture can't swallow this tap.
            longPressed = false;
        }
        // Since the action is not fully handled here we return the event and let the event go through.
        return v.onTouchEvent(event);
    }

    /**
     * Shows the status view holding texts / icons again.
     */
    private void hideStatus() {
        setStatusVisibility(View.VISIBLE);
    }

    /**
     * A click event for the error icon.
     * @param messageInfo message info.
     * @param messageType the message type
     * @param view the click event view.
     */
    private void onErrorClick(MessageInfo messageInfo, MessagingChatMessage.MessageType messageType, View view) {
        // -1 means there is no message to show.
        int errorText = getErrorText(messageInfo, messageType);

        if (errorText != -1) {
            Toast.makeText(errorIcon.getContext(), errorText, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Calls the messaging controller for the error resource when the error icon is clicked.
     * @param messageInfo the message info
     * @param messageType the message type.
     * @return the error resource.
     */
    protected int getErrorText(MessageInfo messageInfo, MessagingChatMessage.MessageType messageType) {
        // Clicking the error icon triggers a resend through the controller. Its result is used as
        // the string resource for the toast.
        return InfraManager.getInstance().getMessagingController().resendMessageDefault(messageInfo.getEventId(), messageInfo.getDialogId(), messageType);
    }

    /**
     * The copy behavior is to know what to do on click/longclick.
     *
     * @param copyBehavior The copy behavior
     */
    public void setCopyBehavior(BaseCopyBehavior copyBehavior){
        this.copyBehavior = copyBehavior;

    }

    public void setTextWithLinks(String text, boolean aBoolean) {
        // Mask 0 turns off the view's own autolinking, so links come only from setLinkText.
        messageText.setAutoLinkMask(0);
        messageText.setLinksClickable(aBoolean);
        if (aBoolean) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());

            setLinkText(text);
            // The text is made important for accessibility only when it holds links, so they can
            // be reached one by one.
            if (hasLinks(messageText)) {
                autoLinked = true;
                messageText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                autoLinked = false;
                messageText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            autoLinked = false;
            messageText.setContentDescription(null);
            messageText.setText(text);
        }

        // If the flag is on, the text size depends on the text length category.
        if (DimensionUtils.getBoolean(R.bool.largeTextFlag)) {

            float size = messageText.getContext().getResources().getDimension(R.dimen.textSizeSmall);

            // Category 1 gets the large size and 2 the medium size. Anything else keeps the small
            // size.
            int textLength = ViewUtils.getTextLengthCategory(text);
            switch (textLength) {
                case 2:
                    size = messageText.getContext().getResources().getDimension(R.dimen.textSizeMedium);
                    break;
                case 1:
                    size = messageText.getContext().getResources().getDimension(R.dimen.textSizeLarge);
                    break;
            }

            // getDimension returns pixels, hence COMPLEX_UNIT_PX; the int cast drops the fraction,
            // e.g. 42.5 becomes 42.
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) size);
        }
    }

    /**
     * Sets the status indicator to show a message state in the user.
     * @param messageState the message state
     * @param messageType the message type
     * @param messageInfo the message info holds the raw data
     */
    public void setMessageState(MessagingChatMessage.MessageState messageState, MessagingChatMessage.MessageType messageType, MessageInfo messageInfo) {

        // If the message is in queue or pending then hide the status for 2 seconds.
        if (messageState == MessagingChatMessage.MessageState.QUEUED || messageState == MessagingChatMessage.MessageState.PENDING) {
            // Hide the status
            setStatusVisibility(View.GONE);
            // Set a delay Runnable that will show the status of the message again.
            statusText.postDelayed(this::hideStatus, 2000);
        } else {
            // Any other state shows the status at once, which also shows it again on a reused
            // holder that a queued state had hidden.
            setStatusVisibility(View.VISIBLE);
        }

        // If icons are passed as the view holder type.
        switch (viewHolderType) {
            case TEXT:
                statusText.setText(getStatusText(messageState));
                break;
            case ICON:
                // Get the icon res and show it.
                statusIcon.setImageResource(getStatusIconRes(messageState));
                // Icon mode still sets the text, because the accessibility description reads it.
                statusText.setText(getStatusText(messageState));
                break;
        }

        // Set the error handling.
        if (messageState == MessagingChatMessage.MessageState.ERROR) {
            errorIcon.setVisibility(View.VISIBLE);
            // The listener is bound again on each call so it captures the current messageInfo and
            // type.
            getErrorIcon().setOnClickListener(v -> onErrorClick(messageInfo, messageType, v));

        } else {
            errorIcon.setVisibility(View.GONE);
        }

        // Runs last so the description picks up the status text just set.
        updateAccessibility();
    }

    @Override
    public void restoreState(Bundle mappedMessage, MessageInfo messageInfo) {
        super.restoreState(mappedMessage, messageInfo);

        // INFO: purposely set to invalid value so we can notice invalid state.
        int state = mappedMessage.getInt("EXTRA_MESSAGE_STATE", -1);
        // -1 is the default when no state was stored; then the current status view is left
        // untouched. The stored int is a MessageState ordinal.
        if (state > -1) {
            // Looking up the type by its own ordinal yields messageType itself.
            setMessageState(MessagingChatMessage.MessageState.values()[state], MessagingChatMessage.MessageType.values()[messageType.ordinal()], messageInfo);
        }

        updateAccessibility();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Styles are reapplied on every refresh.
        applyStyles();
    }

    @Override
    public void updateAccessibility() {

        Context context = getViewContext();

        // Nothing is set while the view has no context.
        if (context != null) {

            String message = context.getResources().getString(StringIds.consumerMessageLabel);

            String link  = "";
            if (autoLinked) {
                link = context.getResources().getString(StringIds.linkLabel);
                // With links, the text view gets its own description of title, link label and
                // timestamp, so it is announced apart from the row.
                messageText.setContentDescription(getTitle() + ", " + link + ",  " + timestamp);

            }
            // The row description ends with the status text, so it must be built after the status
            // is set.
            setContentDescriptionText( message + ": " + messageText.getText().toString() + ", " + link + ", " + timestamp + " " +  statusText.getText().toString());
        }
    }

    /**
     * Applies the relevant styles for the view.
     */
    public void applyStyles() {
        ViewStyles.setGradientStrokeRes(messageText, R.color.messageBackground,
                R.dimen.bubbleStrokeWidth);
        ViewStyles.setGradientColorRes(messageText, R.color.messageGradient);
        ViewStyles.setTextColorRes(messageText, R.color.messageText);
        ViewStyles.setLinkTextColorRes(messageText, R.color.messageLink);
        ViewStyles.setTextColorRes(timestampView, R.color.timestampText);
        ViewStyles.setTextColorRes(statusText , R.color.statusText);
    }


    /**
     * Return a boolean indicating whether long click has been handled.
     *
     * @return a boolean indicating whether a long click has been handled.
     */
    public boolean isLongClickHandled() {
        // Without a copy behavior the long click is left unconsumed.
        if (copyBehavior == null) {
            return false;
        } else {
            return handleLongClickResult(copyBehavior.createLongClickListener((int) this.rowId, this, null));
        }
    }

}
