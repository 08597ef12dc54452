package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Create a reusable visual transformation outside the composable
internal object CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return cardNumberTransformation(text)
    }
}

fun cardNumberTransformation(text: AnnotatedString): TransformedText {
    return formatCardNumber(text)
}

private fun formatCardNumber(text: AnnotatedString): TransformedText {

    // Format the text in groups of 4 with spaces
    val trimmed = if (text.text.length >= 16) text.text.substring(0..15) else text.text
    val formatted = buildString {
        trimmed.forEachIndexed { index, char ->
            append(char)
            // Two spaces follow every fourth digit except the last, so 16 digits give 16 + 3 × 2 =
            // 22 characters, the template length.
            if (index % 4 == 3 && index != 15) {
                append("  ")
            }
        }
    }

    val borderTextStyle = SpanStyle(
        color = Color.Gray
    )


    val template = "1234  5678  1234  5678"
    val transformedText = buildAnnotatedString {
        append(formatted)
        // The rest of the template stays visible as a placeholder
        pushStyle(borderTextStyle)
        // 22 is the template length, so the argument drops to 0 once all 16 digits are entered;
        // "12345" formats to 7 characters, giving 15.
        append(template.takeLast(22 - formatted.length))
    }

    // Maps cursor positions between the raw digits and the grouped text
    val offsetMapping = object : OffsetMapping {
        // Grouped positions map back the other way: 6 → 4, 12 → 8, 22 → 16; a position in the
        // placeholder maps to the end of the digits typed so far.
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 4 -> offset
                offset <= 11 -> (offset - 2).coerceIn(4, 8)
                offset <= 17 -> (offset - 4).coerceIn(8, 12)
                offset <= 22 -> (offset - 6).coerceAtLeast(12)
                else -> 16
            }.coerceAtMost(trimmed.length)
        }

        // Adds two per completed group of four: 4 → 6, 8 → 12, 16 → 22.
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 3 -> offset
                offset <= 7 -> offset + 2
                offset <= 11 -> offset + 4
                offset <= 16 -> offset + 6
                else -> 22  // End of formatted text
            }
        }
    }
    return TransformedText(transformedText, offsetMapping)
}
