/*
 * Renders an agent's structured-content message into a chat row. The message content is parsed as
 * JSON and handed to a StructuredContentRenderer, which is built on every bind with the caller's
 * action and link handlers and with this holder as its PageScrollCallback. Renderer log output is
 * routed by level into SchedulerLogger. A parse or render failure is logged and shown as an
 * inflated error text view instead. The holder also loads renderer images, reporting failures to
 * analytics under the account's brand, and empties its container on recycle so each bind starts
 * from a blank container.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdedex.infra.analytics.AnalyticsTracker;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.infra.utils.SessionInfo;
import com.evdedex.lp_structured_content.logger.SCLogLevel;
import com.evdedex.messaging.model.MessageRow;
import com.squareup.picasso.Callback;

import app.ui.style.ViewStyles;

import handlers.ActionHandler;
import handlers.LinkHandler;

import rendering.StructuredContentRenderer;

import imageload.PageScrollCallback;

import logging.SchedulerLogger;

import org.json.JSONObject;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.DimenIds;
import messaging.ui.wrapper.StringIds;

import messaging.FirstInterstitialBinding;

public class AmsAgentStructuredContentViewHolder extends AgentTextViewHolder implements PageScrollCallback {

    /**
     * Target view group for both the renderer output and the error placeholder; its content
     * description is what updateAccessibility reads out.
     */
    private ConstraintLayout structuredContainer;
    /**
     * Collapsed together with the avatar and the root view when the renderer decides the message
     * should be hidden.
     */
    private ConstraintLayout contentContainer;
    /**
     * Replaced on every renderStructuredContent call, so it only ever refers to the most recent
     * bind.
     */
    private StructuredContentRenderer structuredContentRenderer;

    /**
     * Read only in the image-error callback, to look up the brand id sent with the analytics
     * event.
     */
    private String accountId;

    public AmsAgentStructuredContentViewHolder(View itemView, String accountId) {
        super(itemView);
        this.structuredContainer = itemView.findViewById(R.id.structured_content_container);
        this.contentContainer = itemView.findViewById(R.id.agent_message_content);
        this.accountId = accountId;
    }

    /**
     * Render of Structured Content
     * @param chatMessage  - message
     * @param actionHandler - actionHandler
     * @param linkHandler - linkHandler
     */
    public void renderStructuredContent(MessageRow chatMessage,
                                        ActionHandler actionHandler,
                                        LinkHandler linkHandler) {
        // Indents the avatar container by the avatar's width plus both horizontal margins, e.g.
        // width 40, right margin 8 and left margin 4 give 52 pixels of left padding. This runs
        // outside the try, so a cast failure here is not turned into the error placeholder.
        avatarContainer.setPadding(computeAvatarOffset(), 0, 0, 0);

        try {
            // The renderer must exist before setLogListener, because that call attaches the log
            // listener to this new instance. It then covers logs from both shouldHide and render.
            structuredContentRenderer = new StructuredContentRenderer(rootView.getContext(), actionHandler, linkHandler, this);
            setLogListener();
            // Malformed JSON throws here and goes to the catch, so nothing from a bad payload is
            // rendered.
            JSONObject scJson = new JSONObject(chatMessage.getMessage().getContent());

            // When hidden, the container is not touched and the whole row collapses to GONE.
            if (structuredContentRenderer.shouldHide(scJson)) {
                setContentVisible(false);
            } else {
                // The container is set before render so the renderer has a parent to draw into.
                structuredContentRenderer.setContainer(structuredContainer);
                structuredContentRenderer.render(scJson);
            }
        } catch (Exception ex) {
            SchedulerLogger.instance.logError("AmsAgentStructuredContentViewHolder",
                    ErrorCode.ERR_0000015D, "Failed to load Structure Content: ", ex);
            addErrorPlaceholder();
        }
    }

    private void addErrorPlaceholder() {
        // Inflated with attachToRoot false so it takes the container's layout params but is only
        // attached by the explicit addView below.
        View errorTextView = LayoutInflater.from(this.structuredContainer.getContext()).inflate(R.layout.sdk_structured_content_error_text, structuredContainer, false);
        ((TextView) errorTextView).setText(StringIds.structured_content_error);
        // Setting the container's description lets updateAccessibility announce the error text.
        structuredContainer.setContentDescription(errorTextView.getContext().getString(StringIds.structured_content_error));
        // Appended after any existing children; recycle is what clears them.
        structuredContainer.addView(errorTextView);
        errorTextView.setBackground(rootView.getResources().getDrawable(R.drawable.structured_content_error_background));
    }

    private int computeAvatarOffset() {
        // Both casts assume the avatar sits in a ConstraintLayout; other layout params would throw
        // ClassCastException.
        return avatarView.getLayoutParams().width + ((ConstraintLayout.LayoutParams) avatarView.getLayoutParams()).rightMargin + ((ConstraintLayout.LayoutParams)avatarView.getLayoutParams()).leftMargin;
    }

    private static void logMessage(SCLogLevel level, String message) {
        // The four named levels map to matching logger calls; any other level falls to default and
        // is logged as debug. Only ERROR carries an error code.
        switch (level) {
            case VERBOSE:
                SchedulerLogger.instance.verbose("AmsAgentStructuredContentViewHolder", message);
                break;
            case INFO:
                SchedulerLogger.instance.info("AmsAgentStructuredContentViewHolder", message);
                break;
            case WARNING:
                SchedulerLogger.instance.warning("AmsAgentStructuredContentViewHolder", message);
                break;
            case ERROR:
                SchedulerLogger.instance.error("AmsAgentStructuredContentViewHolder", ErrorCode.ERR_0000015C, message);
                break;
            default:
                SchedulerLogger.instance.debug("AmsAgentStructuredContentViewHolder", message);
                break;
        }
    }

    /**
     * Sets the visibility of the message content and the avatar
     * @param visible - True to make the content visible, False otherwise
     */
    public void setContentVisible(boolean visible) {
        contentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        setAvatarVisible(visible);
        // Hiding the root as well as the content removes the row's space from the list.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the visibility of the avatar container
     * @param visible - True to make the avatar visible, False otherwise
     */
    private void setAvatarVisible(boolean visible) {
        avatarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets listener to redirect Structured Content logs
     * to the main messaging logger
     */
    private void setLogListener() {
        structuredContentRenderer.setLogListener((level, message) -> {
            logMessage(level, message);
        });
    }

    @Override
    public void loadImage(ImageView imageView, String url) {

        // On failure the placeholder drawable is shown and the error is tracked; success does
        // nothing further.
        ImageLoader.with(imageView.getContext())
                .load(url)
                .error(R.drawable.image_placeholder)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception ex) {
                        // The brand id is resolved through the account controller for this
                        // holder's account id. A null exception is reported with an empty message.
                        AnalyticsTracker.Events.IMAGE_LOAD.track(FirstInterstitialBinding.getInstance().getController().accountsController.getAccount(accountId).getBrandId(),
                                SessionInfo.getInstance().getId(), url,
                                ex != null ? ex.getMessage() : "");
                    }
                });
    }

    @Override
    public void recycle() {
        super.recycle();
        // Drops rendered views and any error placeholder, so a reused holder does not stack old
        // content beneath the next render.
        structuredContainer.removeAllViews();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void onPageHidden() {
        // INVISIBLE rather than GONE, so the avatar keeps its space and the layout does not shift.
        avatarView.setVisibility(View.INVISIBLE);
        avatarContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateAccessibility() {
        String senderNameText = rootView.getContext().getString(StringIds.a11y_agent_sender);
        String roleText = rootView.getContext().getString(StringIds.a11y_role_text);
        // Example: "Agent", sender "Ann", description "Menu", role text "sent at" and timestamp
        // "10:42" give "Agent Ann: Menu, sent at 10:42". An empty sender name leaves two spaces
        // before the colon.
        String entryText = senderNameText + " " + (!TextUtils.isEmpty(senderName) ? senderName : "") +
                ": " + structuredContainer.getContentDescription() + ", "+ roleText +" " + timestamp;
        setAccessibilityText(entryText);
    }

    @Override
    public void setAccessibilityDelegates() {
        ViewStyles.applyStroke(messageText, R.color.agent_bubble_stroke_color, DimenIds.agent_bubble_stroke_width);
        ViewStyles.applyBackgroundColor(messageText, R.color.agent_bubble_background_color);
    }

    @Override
    public void bindText(String text, boolean linksClickable){
        messageText.setLinksClickable(linksClickable);
        // With clickable links, LinkMovementMethod lets taps on link spans act. The text is marked
        // important for accessibility only when it actually contains clickable links.
        if (linksClickable) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
            setMessageText(text);
            if (hasClickableLinks(messageText)) {
                messageText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                messageText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            // In this branch the movement method and accessibility flag are left as an earlier
            // bind set them.
            setMessageText(text);
        }
    }
}
