/*
 * Shows a consumer message that contains a URL, with a preview card of title, description, site
 * name and image. setTextWithLinks first checks UrlPreviewCache. Otherwise it tries to read a JSON
 * payload under "message_with_url", and on any failure falls back to UrlPreviewParseFallback,
 * whose result arrives in UrlPreviewCallback and is cached when usable. The fields imageUrl,
 * urlToParse and originalMessage are shared between these paths, the image loader and the click
 * action, which opens urlToParse or the visible text. recycle cancels the pending callback and
 * restores the wide layout, so a reused holder ignores stale results. When the show_url_preview
 * flag is false, the card is hidden and only the text bubble remains.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.CopyBehavior;
import com.evdedex.infra.utils.UrlPreview;
import com.evdedex.infra.utils.UrlPreviewParseFallback;
import com.evdedex.infra.utils.UrlParseCallback;
import com.evdedex.infra.utils.UrlPreviewCache;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.squareup.picasso.Callback;

import app.ui.style.ViewStyles;

import org.json.JSONException;
import org.json.JSONObject;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;
import messaging.ui.wrapper.DimenIds;

import logging.SchedulerLogger;

import config.DimensionUtils;

import urls.UrlResolver;

import androidx.core.content.res.ResourcesCompat;

public class AmsConsumerUrlViewHolder extends AmsConsumerViewHolder {

    private ImageView previewImage;
    private TextView descriptionText;
    private TextView titleText;
    private TextView siteNameText;
    private ProgressBar progressBar;
    private LinearLayout previewContainer;
    /**
     * Overwritten in the constructor from R.bool.show_url_preview. When false, showPreview sets
     * only the title and the card is collapsed by applyCompactLayout.
     */
    private boolean isWideLayout = true;
    /**
     * Set by each parse path, then replaced in loadPreviewImage by the UrlResolver result before
     * loading.
     */
    private String imageUrl;
    private String originalMessage;
    /**
     * Used both as UrlResolver's first argument and as the link performItemAction opens; null
     * after recycle, which makes clicks fall back to the message text.
     */
    private String urlToParse;
    /**
     * fallbackParse swaps in a fresh instance, and recycle cancels whichever instance is current
     * at that moment.
     */
    private UrlParseCallback urlCallback = new UrlPreviewCallback();

    public AmsConsumerUrlViewHolder(View itemView, MessagingChatMessage.MessageType messageType, CopyBehavior copyBehavior) {
        super(itemView, messageType);
        previewImage = (ImageView) itemView.findViewById(R.id.url_preview_image);
        progressBar = (ProgressBar) itemView.findViewById(R.id.url_preview_progress);
        descriptionText = (TextView) itemView.findViewById(R.id.url_preview_description);
        titleText = (TextView) itemView.findViewById(R.id.url_preview_title);
        siteNameText = (TextView) itemView.findViewById(R.id.url_preview_site_name);
        previewContainer = (LinearLayout) itemView.findViewById(R.id.url_preview_container);

        // The spinner shows from construction until a preview, error or image path hides it.
        progressBar.setVisibility(View.VISIBLE);

        this.copyBehavior = copyBehavior;

        previewContainer.setOnClickListener(this::onContainerClick);
        previewContainer.setOnLongClickListener(this::onContainerLongClick);
        // Taps on the status view act the same as taps on the preview card.
        setStatusClickListener(this::onStatusClick);

        isWideLayout = DimensionUtils.getBoolean(R.bool.show_url_preview);
    }

    private void hidePreviewImage() {
        previewImage.setVisibility(View.GONE);
        previewImage.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void onContainerClick(View view) {
        performItemAction();
    }

    private boolean onContainerLongClick(View view) {
        return isLongClickHandled();
    }

    private void onStatusClick(View v) {
        performItemAction();
    }

    private void loadPreviewImage() {

        // The URL actually loaded is UrlResolver's result for the page URL and image URL. If that
        // result is empty, nothing is loaded and the image view keeps its state.
        imageUrl = UrlResolver.resolve(urlToParse, imageUrl);

        if (!imageUrl.isEmpty()) {
            ImageLoader.with(previewImage.getContext())
                    .load(imageUrl)
                    .error(R.drawable.image_placeholder)
                    .resize(250, 250)
                    .centerInside()
                    .into(previewImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            previewImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            // On failure the view is hidden, so the error placeholder set above is
                            // never visible here.
                            previewImage.setVisibility(View.GONE);
                        }
                    });
        }
    }

    private void applyCompactLayout() {
        if (!isWideLayout) {
            previewContainer.setVisibility(View.GONE);
            // Collapses the bubble to wrap its width, with its minimum height as the fixed height,
            // and uses the plain consumer bubble in place of the URL bubble.
            messageText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    messageText.getMinHeight()));
            messageText.setBackground(ResourcesCompat.getDrawable(previewContainer.getResources(),
                    R.drawable.consumer_bubble_background, null));
        }
    }

    private void showErrorPreview(String originalMessage) {
        // Calls super directly, because this class's override would run the cache lookup and
        // parsing again.
        super.setTextWithLinks(originalMessage, true);
        progressBar.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
        // Uses the current measured height, which is 0 if the view has not been laid out yet.
        messageText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                messageText.getHeight()));
        messageText.setBackground(ResourcesCompat.getDrawable(previewContainer.getResources(),
                R.drawable.consumer_bubble_background, null));
    }

    private void showPreview(UrlPreview urlPreview) {
        titleText.setText(Html.fromHtml(urlPreview.getTitle()));

        if (isWideLayout) {
            descriptionText.setText(Html.fromHtml(urlPreview.getDescription()));
            siteNameText.setText(Html.fromHtml(urlPreview.getSiteName()));

            previewContainer.setVisibility(View.VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Kept so that image resolution and clicks use the preview's original URL.
            urlToParse = urlPreview.getOriginalUrl();

            imageUrl = urlPreview.getImageUrl();
            if (!imageUrl.isEmpty()) {
                loadPreviewImageAsync();
            } else {
                hidePreviewImage();
            }
        }
    }

    private void fallbackParse(String originalMessage) {
        UrlPreviewParseFallback urlPreviewParseFallback = new UrlPreviewParseFallback();
        // A fresh callback per fallback parse; the fallback message is what showErrorPreview
        // displays if parsing fails.
        urlCallback = new UrlPreviewCallback();
        ((UrlPreviewCallback) urlCallback).setFallbackMessage(originalMessage);

        urlPreviewParseFallback.parse(urlCallback, originalMessage);
    }

    /**
     * Every key below is required; a missing key or non-JSON text throws JSONException, which
     * setTextWithLinks catches and answers with fallbackParse.
     */
    private void parseJsonPreview(String originalMessage) throws JSONException {
        JSONObject jsonObject = new JSONObject(originalMessage);
        JSONObject preview = jsonObject.getJSONObject("message_with_url");

        String title = preview.getString("title");
        String description = preview.getString("description");
        imageUrl = preview.getString("image_url");
        this.originalMessage = preview.getString("original_message");
        urlToParse = preview.getString("original_url_to_parse");

        String siteName = preview.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (!imageUrl.isEmpty()) {
            loadPreviewImageAsync();
        } else {
            hidePreviewImage();
        }

        descriptionText.setText(Html.fromHtml(description));
        titleText.setText(Html.fromHtml(title));
        siteNameText.setText(Html.fromHtml(siteName));

        // The bubble shows the embedded original_message, not the raw JSON.
        super.setTextWithLinks(this.originalMessage, true);
    }

    private void loadPreviewImageAsync() {
        // The Handler binds to the calling thread's Looper, so hiding is queued there, while
        // loading is queued on the image view. Both run after the current bind finishes.
        Handler handler = new Handler();

        if (imageUrl.isEmpty()) {
            handler.post(this::hidePreviewImage);
        } else {
            this.previewImage.post(this::loadPreviewImage);
        }
    }

    @Override
    public void setTextWithLinks(String originalMessage, boolean linksClickable) {
        // Links are made clickable whatever linksClickable is passed.
        super.setTextWithLinks(originalMessage, true);

        if (!isWideLayout) {
            applyCompactLayout();
        }

        // The cache is looked up by the raw message text, while UrlPreviewCallback stores entries
        // under the preview's original URL. A hit therefore needs the message to equal that URL.
        UrlPreview urlPreview = UrlPreviewCache.getInstance().get(originalMessage);
        if (urlPreview != null) {
            showPreview(urlPreview);
            return;
        }

        if (!TextUtils.isEmpty(originalMessage)) {
            try {
                // Throwable is caught so that any failure in the JSON path, not only
                // JSONException, leads to the fallback parser.
                parseJsonPreview(originalMessage);
            } catch (Throwable t) {
                fallbackParse(originalMessage);
            }
            // The text is shown right away, even while the fallback parse is still pending.
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // A cancelled callback returns at once from onUrlParsed, so a late result cannot write
        // into the next bound message.
        if (urlCallback != null) {
            ((UrlPreviewCallback) urlCallback).setCancelled(true);
        }

        previewImage.setImageDrawable(null);
        previewImage.setVisibility(View.GONE);
        // Restores the spinner, the full-width layout and the URL bubble background, undoing
        // changes from applyCompactLayout or showErrorPreview.
        progressBar.setVisibility(View.VISIBLE);
        messageText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        messageText.setBackground(ResourcesCompat.getDrawable(previewContainer.getResources(),
                R.drawable.consumer_url_bubble_background, null));
        previewContainer.setVisibility(View.VISIBLE);
        titleText.setText("");
        descriptionText.setText("");
        siteNameText.setText("");
        urlToParse = null;
    }

    public void performItemAction() {
        if (copyBehavior == null) {
            return;
        }
        if (copyBehavior.isSelectable()) {
            // In selectable mode a click only installs the copy behavior's item click listener; it
            // does not open anything.
            setOnItemClickListener(copyBehavior.createClickListener((int) position, this, null));
        } else {
            // Example: when no URL has been parsed, urlToParse is empty and the visible message
            // text is opened as the link.
            String link = TextUtils.isEmpty(urlToParse) ? messageText.getText().toString() : urlToParse;
            copyBehavior.getItemAction().openUrl(link, false, getLogInfo());
        }
    }

    @Override
    public void updateAccessibility() {
        String a11yEntryText, a11yTimeOfMessageText;
        Context context = getContext();

        // Without a context, both accessibility strings stay as they were.
        if (context != null) {
            String senderNameText = context.getResources().getString(StringIds.a11y_consumer_sender);
            String roleText = context.getResources().getString(StringIds.a11y_role_text);
            String link = context.getResources().getString(StringIds.a11y_link);

            // Example: "Customer: hi example.com, link, sent at 10:42, Read", with the status
            // view's text appended last.
            a11yEntryText = senderNameText + ": " + getMessageDescription() + ", " + link + ", "
                    + roleText + " " + timestamp + ", " + statusText.getText().toString();
            setAccessibilityText(a11yEntryText);

            a11yTimeOfMessageText = getMessageDescription() + ", " + link + ", " + roleText + " " + timestamp;
            messageText.setContentDescription(a11yTimeOfMessageText);
        }
    }

    @Override
    public void applyStyles() {
        ViewStyles.applyTextColor(descriptionText, R.color.url_preview_description_color);
        ViewStyles.applyMessageTextColor(messageText, R.color.consumer_url_message_color);
        ViewStyles.applyTextColor(titleText, R.color.url_preview_title_color);
        ViewStyles.applyStroke(previewContainer, R.color.url_preview_stroke_color, DimenIds.url_preview_stroke_width);
        ViewStyles.applyBackgroundColor(previewContainer, R.color.url_preview_background_color);
    }

    private class UrlPreviewCallback implements UrlParseCallback {

        boolean cancelled = false;
        private String fallbackMessage;

        /**
         * Each of the four fields adds +1 when non-empty and -1 when empty. Two filled and two
         * empty give 0, which passes; one filled gives -2, which fails. So at least two fields
         * must be present.
         */
        private boolean isParseable(UrlPreview urlPreview) {
            int parseStrength = 0;
            parseStrength += urlPreview.getSiteName().isEmpty() ? -1 : 1;
            parseStrength += urlPreview.getDescription().isEmpty() ? -1 : 1;
            parseStrength += urlPreview.getTitle().isEmpty() ? -1 : 1;
            parseStrength += urlPreview.getImageUrl().isEmpty() ? -1 : 1;
            if (parseStrength < 0) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void onUrlParsed(UrlPreview parsedUrlPreview, boolean parseFailed) {
            if (cancelled) {
                return;
            }
            // parseFailed is checked first, so the preview is not read when the parse failed.
            if (!parseFailed && !parsedUrlPreview.getOriginalMessage().equals("")) {
                if (isParseable(parsedUrlPreview)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    imageUrl = parsedUrlPreview.getImageUrl();
                    titleText.setText(Html.fromHtml(parsedUrlPreview.getTitle()));
                    descriptionText.setText(Html.fromHtml(parsedUrlPreview.getDescription()));
                    siteNameText.setText(Html.fromHtml(parsedUrlPreview.getSiteName()));

                    // Both fields become the original URL, which also serves as the cache key
                    // below.
                    originalMessage = urlToParse = parsedUrlPreview.getOriginalUrl();

                    if (imageUrl.isEmpty()) {
                        hidePreviewImage();
                    } else {
                        loadPreviewImageAsync();
                    }

                    // Later binds whose message equals this key show the cached preview without
                    // parsing.
                    UrlPreviewCache.getInstance().put(originalMessage, parsedUrlPreview);
                } else {
                    SchedulerLogger.instance.error("AmsConsumerURLViewHolder", ErrorCode.ERR_00000111,
                            "not null but insufficient to parse");
                    // An insufficient preview falls back to showing the message as plain linked
                    // text, with the card hidden.
                    showErrorPreview(fallbackMessage);
                }
            } else {
                SchedulerLogger.instance.error("AmsConsumerURLViewHolder", ErrorCode.ERR_00000110,
                        "Could not parse malformed JSON nor from history");
                showErrorPreview(fallbackMessage);
            }
        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void onParseStarted() {
        }

        @Override
        public void onParseFinished() {
        }

        public void setFallbackMessage(String fallbackMessage) {
            this.fallbackMessage = fallbackMessage;
        }
    }
}
