/*
 * Makes RadioButtons that a ConstraintLayout helper references behave as one exclusive group.
 * Before each layout, updatePreLayout collects the referenced RadioButtons and attaches a shared
 * check listener. Checking one button unchecks the rest, records its id and tells the selection
 * listener. An id checked before the buttons are collected is kept as pending and applied at the
 * next updatePreLayout.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintHelper
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

class ConstraintRadioGroup(
    ctx: Context,
    attrs: AttributeSet
) : ConstraintHelper(ctx, attrs) {

    val radioButtons: ArrayList<RadioButton> = ArrayList()
    private var checkedId : Int = View.NO_ID
    // Id asked for before the buttons were collected; applied once they are
    private var pendingCheckedId : Int = View.NO_ID

    val checkedRadioButtonId : Int
        get() {
            // Before the buttons are collected, this reports the pending id, so a selection made
            // early is already visible.
            return if (radioButtons.isEmpty()) pendingCheckedId else checkedId
        }
    private var ignoreChecks : Boolean = false
    private var selectionListener: OnSelectionChangedListener? = null

    override fun init(attrs: AttributeSet?) {
        super.init(attrs)
        mUseViewMeasure = false
    }


    override fun updatePostLayout(container: ConstraintLayout?) {
        val params = layoutParams
        // The helper's own layout params are set to zero size before the base post-layout step
        // runs.
        params.width = 0
        params.height = 0
        super.updatePostLayout(container)
    }

    private val buttonCheckListener = CompoundButton.OnCheckedChangeListener {buttonView, isChecked ->
        if(ignoreChecks) return@OnCheckedChangeListener
        if(isChecked){
            // ignoreChecks makes the uncheck callbacks below return at once, so they do not change
            // the recorded id.
            ignoreChecks = true
            radioButtons.forEach {
                if(it.id != buttonView.id) it.isChecked = false
            }
            ignoreChecks = false
        }
        setCurrentSelectedViewId(buttonView.id)
    }

    private fun setCurrentSelectedViewId(newCheckedId : Int) {
        // The listener fires only when the id really changes; setting the same id again is silent.
        if(newCheckedId != checkedId) {
            checkedId = newCheckedId
            selectionListener?.onCheckedChanged(this, checkedId)
        }
    }

    fun setOnCheckedChangeListener(listener : OnSelectionChangedListener?) {
        selectionListener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // This copies the helper's visibility onto each collected button.
        when (visibility) {
            View.VISIBLE -> {
                radioButtons.forEach {
                    it.setVisible()
                }
            }
            View.GONE -> {
                radioButtons.forEach {
                    it.setGone()
                }
            }
            View.INVISIBLE -> {
                radioButtons.forEach {
                    it.setInvisible()
                }
            }
        }
    }

    override fun updatePreLayout(container: ConstraintLayout) {
        super.updatePreLayout(container)

        // The list is rebuilt on every pass from the referenced ids. Referenced views that are not
        // RadioButtons are skipped.
        radioButtons.clear()
        for (i in 0 until mCount) {
            val view = container.getViewById(this.mIds[i])
            if(view is RadioButton){
                radioButtons.add(view)
                view.setOnCheckedChangeListener(buttonCheckListener)
            }
        }
        // This takes the first button already checked, or View.NO_ID, so the listener may receive
        // NO_ID.
        setCurrentSelectedViewId(radioButtons.firstOrNull { it.isChecked }?.id ?: View.NO_ID)
        if(pendingCheckedId != View.NO_ID) {
            checkRadioButtonById(pendingCheckedId)
        }
    }

    fun checkRadioButtonById(id: Int) {
        // With no buttons yet, the id is kept for updatePreLayout to apply; otherwise it is cleared. An unknown
        // id checks nothing.
        pendingCheckedId = if (radioButtons.isEmpty()) id else View.NO_ID
        // Setting isChecked goes through buttonCheckListener, which unchecks the other buttons and
        // notifies the listener. A button that is already checked fires no change.
        radioButtons.forEach {
            if(it.id == id){
                it.isChecked = true
                return
            }
        }
    }

    /**
     * Same as checkRadioButtonById.
     */
    fun check(id: Int) = checkRadioButtonById(id)

    fun interface OnSelectionChangedListener {
        fun onCheckedChanged(group: ConstraintRadioGroup, checkedId: Int)
    }

}
