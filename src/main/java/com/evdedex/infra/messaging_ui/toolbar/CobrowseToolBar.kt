/*
 * Shows the agent's name in a cobrowse toolbar and announces it to accessibility services. Binding
 * looks up the name view, while updating and unbinding hand off to base-class helpers.
 */
package com.evdedex.infra.messaging_ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import toolbarbase.BaseToolBar
import com.fd.accessplusecs.aqua.R

internal class CobrowseToolBar(context: Context?, attrs: AttributeSet?) : BaseToolBar(context, attrs) {
    private var textViewAgentName: TextView? = null

    override fun bindViews() {
        textViewAgentName = findViewById(R.id.agentName)
        updateViews()
    }

    override fun unbindViews() {
        releaseResources()
    }

    override fun updateViews() {
        refreshViews()
    }

    /**
     * Sets the agent name in the toolbar.
     *
     * @param agentName the name of the agent
     */
    override fun setAgentName(agentName: String) {
        // The view is looked up again so the name can be set even if bindViews has not run yet.
        textViewAgentName = findViewById(R.id.agentName)
        textViewAgentName?.setText(agentName)
        // The focus event makes screen readers announce the newly set name.
        textViewAgentName?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
