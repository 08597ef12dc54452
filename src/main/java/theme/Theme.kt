package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The screen theme's colours under the names the Compose screens use. */
val screenBackground = AppColors.background
val screenBackgroundColor = AppColors.background
val color1 = AppColors.background
val color5 = AppColors.bodyTextColor
val primaryTextColor = Color(0xFF1C1C1E)

/** Corner shapes of dialogs and cards. */
val textStyle = Shapes(small = RoundedCornerShape(8.dp), large = RoundedCornerShape(16.dp))
