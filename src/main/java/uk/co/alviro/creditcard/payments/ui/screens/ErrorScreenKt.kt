/*
 * Supplies the text labels for the error screen's buttons as RowScope extensions, so each can be
 * called only where a RowScope is the receiver, such as a button's content row. Each of the four
 * labels passes its string resource to one private helper that applies the shared styling. Only
 * the highlighted label also passes a colour resource.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp

import com.fd.accessplusecs.aqua.R

/**
 * The four error-screen button labels: upper case, 14 sp, medium weight.
 */
@Composable
private fun ErrorButtonLabel(label: Int, color: Color = Color.Unspecified) {
    // Upper-casing uses the current Compose locale, so case rules follow the device language. With
    // the Color.Unspecified default, Text takes its colour from the style or the surrounding
    // content colour.
    Text(
        text = stringResource(label).toUpperCase(LocaleList.current),
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
internal fun RowScope.ErrorPrimaryButtonLabel() {
    ErrorButtonLabel(R.string.errorPrimaryButtonLabel)
}

@Composable
internal fun RowScope.ErrorSecondaryButtonLabel() {
    ErrorButtonLabel(R.string.errorSecondaryButtonLabel)
}

/** The highlighted label alone is drawn in its own colour. */
@Composable
internal fun RowScope.ErrorHighlightedButtonLabel() {
    ErrorButtonLabel(
        R.string.errorHighlightedButtonLabel,
        colorResource(R.color.errorHighlightedButtonColor)
    )
}

@Composable
internal fun RowScope.ErrorAlternativeButtonLabel() {
    ErrorButtonLabel(R.string.errorAlternativeButtonLabel)
}
