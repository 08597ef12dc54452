/*
 * Shows a right-aligned numeric amount field that puts "£" before typed text and, when empty,
 * shows a gray "Minimum Due" label built from minAmount. MinimumAmountField builds a
 * VisualTransformation that passes each filter call through minimumAmountTransformation to
 * formatMinimumAmount, which returns the displayed text with its offset mapping. Each such call
 * also rewrites the file-level minDueLabel that getMinDueLabel reads back, so that value reflects
 * the most recently formatted minAmount.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.fd.accessplusecs.aqua.R

/**
 * Keeps this initial text until formatMinimumAmount first runs.
 */
private var minDueLabel = "Minimum Due \u00a3X.X"

fun getMinDueLabel(): String {
    return minDueLabel
}

@Composable
fun MinimumAmountField(
    value: String,
    minAmount: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    showMinReqSubtitle: Boolean = false,
    showLessCBSubtitle: Boolean = false
) {

    // Created again on each recomposition, so it always formats with the current minAmount.
    val visualTransformation = object : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            return minimumAmountTransformation(text, minAmount)
        }
    }

    BasicTextField(
        value = value,
        onValueChange = {
            onValueChanged(it)
        },
        modifier = modifier,
        textStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 22.sp,
            color = when {
                // Either subtitle flag switches the typed text to the error color.
                showLessCBSubtitle || showMinReqSubtitle -> colorResource(R.color.error)
                else -> Color.Black
            },
            textAlign = TextAlign.End
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        visualTransformation = visualTransformation,
        singleLine = true
    )
}

fun minimumAmountTransformation(text: AnnotatedString, minAmount: String): TransformedText {
    return formatMinimumAmount(text, minAmount)
}

private fun formatMinimumAmount(
    text: AnnotatedString,
    minAmount: String
): TransformedText {


    // Filtering has this side effect: the last minAmount seen replaces the shared label.
    minDueLabel = "Minimum Due $minAmount"


    val content = text.text
    val subText = content
    val transformedText = buildAnnotatedString {
        if(content.isEmpty()) {
            val labelStyle = SpanStyle(
                color = Color.Gray
            )
            pushStyle(labelStyle)
            // Nothing has been appended yet, so this.length is 0 and takeLast keeps the whole
            // label, e.g. all of "Minimum Due 12.50" for minAmount "12.50".
            append(minDueLabel.takeLast(minDueLabel.length - this.length))
        } else {
            // One prefix character, so "12" displays as "£12" and the mappings shift offsets by
            // one.
            append("£$subText")
        }
    }

    val offsetMapping = object : OffsetMapping {
        // Positions 0 and 1 both map to 0 because position 1 sits just after the "£"; 3 maps to 2.
        // Every position in the placeholder label maps to the empty text's only offset, 0.
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                content.isEmpty() || offset <= 1 -> 0
                else -> offset - 1
            }
        }

        override fun originalToTransformed(offset: Int): Int {
            return when {
                content.isEmpty() -> transformedText.length // Cursor after the placeholder label
                else -> offset + 1 // Add one for prefix
            }
        }
    }

    return TransformedText(transformedText, offsetMapping)
}
