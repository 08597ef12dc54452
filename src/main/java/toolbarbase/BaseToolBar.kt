package toolbarbase

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the conversation screen's toolbars: views are bound once the toolbar is attached and
 * unbound when it is detached; subclasses show the agent's name.
 */
abstract class BaseToolBar(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {

    abstract fun bindViews()

    abstract fun unbindViews()

    abstract fun updateViews()

    abstract fun setAgentName(agentName: String)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViews()
    }

    override fun onDetachedFromWindow() {
        unbindViews()
        super.onDetachedFromWindow()
    }

    /** Drops the toolbar's child views' pending work. */
    protected fun releaseResources() {
        for (i in 0 until childCount) getChildAt(i).clearAnimation()
    }

    /** Lays out and redraws the toolbar with its current values. */
    protected fun refreshViews() {
        requestLayout()
        invalidate()
    }
}
