/*
 * Immutable value holding a scale, a focus X and Y, and an optional ImageView scale type.
 */
package app.ui

import android.widget.ImageView

data class ZoomVariables(
        val scale: Float,
        val focusX: Float,
        val focusY: Float,
        val scaleType: ImageView.ScaleType?
)
