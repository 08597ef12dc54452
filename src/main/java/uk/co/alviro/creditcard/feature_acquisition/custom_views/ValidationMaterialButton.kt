/*
 * A material button that dims itself to half opacity whenever it is disabled and returns to full
 * opacity when enabled.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class ValidationMaterialButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
