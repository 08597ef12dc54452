/*
 * Shows an agent text message with clickable hyperlinks and builds its accessibility description.
 * Binding stores the raw text, parses its links and shows a linkified version. The description and
 * copy text then rely on what the last bind stored.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import config.DimensionUtils
import hyperlinks.Hyperlink
import hyperlinks.HyperlinkParser
import com.fd.accessplusecs.aqua.R
import uiresources.FeatureFlags
import messaging.ui.wrapper.StringIds

internal class TextMessageViewHolder(itemView: View) : AgentTextViewHolder(itemView) {
    private var textToCopy: String = ""
    private var hyperlinkList: List<Hyperlink> = ArrayList()

    /**
     * With the copy flag on, the base class decides the copied text; otherwise it is the raw text
     * from the last non-null bind.
     */
    override fun getTextToCopy(): String {
        return if (DimensionUtils.isEnabled(FeatureFlags.COPY_TEXT)) {
            super.getTextToCopy()
        } else {
            textToCopy
        }
    }

    override fun updateContentDescription() {
        val context: Context = this.context
        val accessibilityText = context.resources.getString(StringIds.accessibilityAgent)
        // The link count picks the plural form, for example two links gives the quantity form for
        // 2. The count is zero until bindText has parsed some text.
        val intent = context.resources.getQuantityString(R.plurals.hyperlinkCount, hyperlinkList.size, hyperlinkList.size)
        val linkReference = context.resources.getString(StringIds.accessibilityReceived)

        mMessageTextView.contentDescription = "${mMessageTextView.text}, $intent, $linkReference $timeText"
        val text = if (TextUtils.isEmpty(mAgentNickName)) "" else mAgentNickName
        // An empty nickname leaves a blank between the prefix and the colon.
        setAccessibilityText("$accessibilityText $text : ${mMessageTextView.text}, $intent $linkReference $timeText")
    }

    override fun bindText(text: String?, showTimestamp: Boolean) {
        super.bindText(text, showTimestamp)
        // Null text keeps the copy text and links from any earlier bind of this reused holder.
        text?.let { theText: String ->
            textToCopy = theText
            hyperlinkList = HyperlinkParser.parse(theText)
            // The links must be parsed first, because linkify colors exactly the ranges in that
            // list.
            mMessageTextView.text = HyperlinkParser.linkify(theText, hyperlinkList, ContextCompat.getColor(mMessageTextView.context, R.color.hyperlink))
            // Without this movement method, the link spans are drawn but do not respond to taps.
            mMessageTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
