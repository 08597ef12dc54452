/*
 * Shows a single-line numeric card-number field: edits are cut to 16 characters before reaching
 * the caller, and CardNumberVisualTransformation displays them in groups of four with a gray
 * placeholder.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

@Composable
fun CreditCardNumberField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified
) {
    // Cutting to 16 keeps the stored value within the 16 characters the transformation displays
    // and maps offsets for.
    BasicTextField(
        value = value,
        onValueChange = {
            onValueChanged(it.take(16))
        },
        modifier = modifier,
        textStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 22.sp,
            color = textColor
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        visualTransformation = CardNumberVisualTransformation,
        singleLine = true
    )
}
