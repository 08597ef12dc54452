/*
 * Supplies the other-amount screen's three labels, each styling its own Text inline. The two
 * button labels are RowScope extensions, while OtherAmountLabel has no receiver and can be placed
 * in any layout.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import java.util.Locale

import app.theme.AppColors

import com.fd.accessplusecs.aqua.R

/** Label of the highlighted button of the other-amount screen, in its own colour. */
@Composable
internal fun RowScope.OtherAmountHighlightedButtonLabel() {
    // The string is shown as stored and is not upper-cased, unlike the other-amount button label.
    Text(
        text = stringResource(R.string.otherAmountHighlightedButtonLabel),
        color = colorResource(R.color.otherAmountHighlightedButtonColor)
    )
}

/** Label of the other-amount button. */
@Composable
internal fun RowScope.OtherAmountButtonLabel() {
    // Locale.ENGLISH keeps the upper-casing the same whatever the device language, and the colour
    // comes from AppColors rather than a resource.
    Text(
        text = stringResource(R.string.otherAmountButtonLabel).uppercase(Locale.ENGLISH),
        color = AppColors.buttonTextColor
    )
}

/** The other-amount label. */
@Composable
internal fun OtherAmountLabel() {
    Text(
        text = stringResource(R.string.otherAmountLabel),
        fontWeight = FontWeight.Bold
    )
}
