/*
 * Draws a screen for entering a payment amount. It reads everything from a PaymentsScreenState and
 * reports each user action through a callback, so the screen only changes when the caller passes
 * in a new state. When learnMoreDialogShowing is set, the learn-more dialog replaces the whole
 * screen. Otherwise a column is drawn with a toolbar, a header, the amount field, hint texts and a
 * continue bar. A warning dialog may sit on top of that column, and its link can lead on to the
 * learn-more dialog.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import theme.color1
import theme.color5
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.BoostedPaymentLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.MinimumAmountField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.Toolbar
import uk.co.alviro.creditcard.payments.ui.composables.withLearnMoreLink

/**
 * The callbacks are positional in the preview below, so reordering these parameters silently
 * rewires which action each lambda handles.
 */
@Composable
fun OtherAmountScreen(
    state: PaymentsScreenState,
    onAmountChanged: (String) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onWarningDialogDismissed: () -> Unit,
    onWarningDialogOK: () -> Unit,
    onLearnMore: () -> Unit,
    onLearnMoreDialogDismiss: () -> Unit,
) {
    // This branch is exclusive: while the learn-more dialog is open, neither the column nor the
    // warning dialog is composed. Clearing the flag brings both back, drawn from whatever state
    // values remain.
    if (state.learnMoreDialogShowing) {
        BoostedPaymentLearnMoreDialog(
            onDismiss = onLearnMoreDialogDismiss
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = color1)
        ) {
            Toolbar(
                title = stringResource(id = R.string.otherAmountTitle),
                action = onBackAction
            )
            // A null error means the header shows none. When the flag is set, currentBalance is
            // passed as a format argument to the error string.
            PaymentsHeader(title = stringResource(id = R.string.otherAmountHeader),
                error = if (state.showCurrentBalanceErrorMessage) stringResource(id = R.string.currentBalanceError,
                    state.currentBalance) else null
            )
            PaymentsTable {
                PaymentsRow(
                    name = stringResource(id = R.string.amountLabel),
                    showSeparator = false,
                ) {
                    // The same two flags that drive the warning dialog and the header error also
                    // switch on this field's subtitles, so one flag gives two cues at once.
                    MinimumAmountField(
                        value = state.otherAmountStr,
                        minAmount = state.defaultMinAmountStr,
                        onValueChanged = onAmountChanged,
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        showMinReqSubtitle = state.showMinimumAmountWarningDialog,
                        showLessCBSubtitle = state.showCurrentBalanceErrorMessage,
                    )
                }
            }
            // This spacer is painted in the column's own background colour, so it adds 1 dp of
            // space rather than a visible divider.
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = color1)
            )
            // The hint depends only on the raw text. For example, "" shows it, while "0" hides it
            // even though the amount is zero.
            if (state.otherAmountStr.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.emptyAmountHint),
                    modifier = Modifier.padding(top = 16.dp,
                        start = 16.dp, end = 16.dp),
                    color = color5,
                    fontSize = 12.sp,
                    letterSpacing = 0.01.em,
                )
            }
            Text(
                text = stringResource(id = R.string.otherAmountInfo),
                modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                color = color5,
                fontSize = 12.sp,
                letterSpacing = 0.01.em,
                lineHeight = 20.sp,
            )
            // Whether Continue is enabled is worked out by the state, not checked again here.
            BottomBar(
                text = stringResource(id = R.string.continueButton),
                enabled = state.otherAmountContinueButtonEnabled,
                onAction = onContinueAction,
            )
        }

        // The dialog is composed after the column, so it appears above it. Tapping outside and
        // pressing Cancel both call onWarningDialogDismissed. The body text comes from a resource
        // id held in the state.
        if (state.showMinimumAmountWarningDialog) {
            // Link clicks are matched by looking up annotations tagged with the tag that
            // withLearnMoreLink attaches.
            AlertDialog(
                onDismissRequest = onWarningDialogDismissed,
                dismissButton = {
                    Button(onClick = onWarningDialogDismissed) { Text("Cancel") }
                },
                confirmButton = {
                    Button(onClick = onWarningDialogOK) { Text("OK") }
                },
                title = { Text("Warning") },
                text = {
                    val annotatedText =
                        AnnotatedString(stringResource(id = state.warningDialogBody)).withLearnMoreLink()
                    val tag = "learn_more"
                    ClickableText(
                        text = annotatedText,
                        style = TextStyle(color = Color.Black)
                    ) { offset ->
                        // Only a click on the learn-more link opens the explanation
                        if (
                            annotatedText.getStringAnnotations(tag, offset, offset)
                                .firstOrNull() != null
                        )
                            // A click outside every annotated range finds no annotation, so
                            // nothing happens and the warning stays open. If the caller then sets
                            // learnMoreDialogShowing, the branch at the top draws only the
                            // learn-more dialog.
                            onLearnMore()
                    }
                },
                backgroundColor = Color.LightGray,
                contentColor = Color.Black,
            )
        }
    }
}

@Preview
@Composable
fun OtherAmountScreenPreview() {
    // With currentBalance 11.2, defaultMinAmount 1.2 and the balance error flag on, the preview
    // shows the header error and the field's balance subtitle. The seven empty lambdas fill the
    // callbacks in declaration order.
    OtherAmountScreen(
        PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
            showCurrentBalanceErrorMessage = true,
        ), {}, {}, {}, {}, {}, {}, {}
    )
}
