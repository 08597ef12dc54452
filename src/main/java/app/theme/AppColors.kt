package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the Compose payment screens, by the part of a screen that each one paints. */
object AppColors {
    val background = Color(0xFFF2F2F7)
    val bodyTextColor = Color(0xFF4A4A4A)
    val divider = Color(0xFFDADADA)
    val dividerColor = divider
    val error = Color(0xFFD0021B)
    val errorText = error
    val exampleBackgroundColor = Color(0xFFEFEFF4)
    val buttonTextColor = Color.White
    val hintText = Color(0xFF6D6D72)
}
