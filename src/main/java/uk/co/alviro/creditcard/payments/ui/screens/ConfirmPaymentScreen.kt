/*
 * Renders the payment confirmation step from a PaymentsScreenState and two callbacks supplied by
 * the caller. A toolbar carrying the back action is always drawn. Below it, isPaymentResultLoading
 * chooses between a centred spinner and the confirmation content. That content shows the masked
 * card and the preformatted amount in a table, then a display-only consent row, a note, and a
 * bottom bar that fires onContinueAction. The screen holds no state of its own, so whatever owns
 * the state must change the loading flag to switch between the two views.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.primaryTextColor
import theme.screenBackgroundColor
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.Toolbar

/**
 * Stateless: every value shown comes from state, and the two lambdas are only forwarded to child
 * composables, never called here.
 */
@Composable
fun ConfirmPaymentScreen(
    state: PaymentsScreenState,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(screenBackgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sits outside the when, so the back action stays reachable while the payment result is
        // loading.
        Toolbar(
            title = stringResource(R.string.confirm_payment_toolbar_title),
            action = onBackAction
        )

        // There are only two outcomes. While isPaymentResultLoading is true, the whole area below
        // the toolbar is replaced by the spinner, so the continue bar is absent until the flag is
        // false.
        when {
            state.isPaymentResultLoading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Uses the same indicator and colour resource as LoadingScreen, but here it is
                // drawn under the toolbar rather than on a bare screen.
                CircularProgressIndicator(
                    color = colorResource(R.color.loading_indicator)
                )
            }
            else -> {
                PaymentsHeader(
                    title = stringResource(R.string.confirm_payment_header)
                )

                PaymentsTable {
                    PaymentsRow(
                        stringResource(R.string.confirm_payment_card_label)
                    ) {
                        // align with a vertical Alignment is a RowScope modifier, so PaymentsRow's
                        // content lambda runs inside a row and the value is centred against its
                        // label.
                        Text(
                            text = state.cardNoObfuscated,
                            modifier = Modifier.align(
                                alignment = Alignment.CenterVertically
                            ),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Passes false for PaymentsRow's second parameter, which the card row above
                    // leaves at its default.
                    PaymentsRow(
                        stringResource(R.string.amountLabel),
                        false
                    ) {
                        // paymentAmountStr is shown as given, and the numeric paymentAmount is not
                        // read anywhere on this screen, so any formatting must happen before state
                        // reaches here.
                        Text(
                            text = state.paymentAmountStr,
                            modifier = Modifier.align(
                                alignment = Alignment.CenterVertically
                            )
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.height(32.dp)
                )

                // A full-width grey band with 18dp vertical padding; its two children are
                // top-aligned and pushed to opposite ends by SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.LightGray
                        )
                        .padding(vertical = 18.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Display-only checkbox: disabled and ignores changes
                    Checkbox(
                        checked = false,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        onCheckedChange = {},
                        enabled = false
                    )
                    Text(
                        text = stringResource(R.string.confirm_payment_checkbox_label),
                        color = primaryTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.1.sp
                    )
                }

                // CenterHorizontally is accepted here because the when branches run in the outer
                // Column's scope.
                Text(
                    text = stringResource(R.string.confirm_payment_note),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    letterSpacing = 0.16.sp
                )

                // The only route to onContinueAction, and it exists only in the non-loading
                // branch.
                BottomBar(
                    text = stringResource(R.string.confirm_payment_continue),
                    onAction = onContinueAction
                )
            }
        }
    }
}

/**
 * Only paymentAmountStr reaches the screen, so the numeric paymentAmount is set but never
 * displayed. isPaymentResultLoading is left at its default, and that default decides which branch
 * the preview draws.
 */
@Preview(showSystemUi = true)
@Composable
fun ConfirmPaymentScreenPreview() {
    // The masked card and the formatted amount are the two values the screen shows.
    ConfirmPaymentScreen(
        state = PaymentsScreenState(
            cardNoObfuscated = "••••  ••••  ••••  1234",
            paymentAmount = 1_200.34,
            paymentAmountStr = "£1,200.34",
        ),
        onContinueAction = {},
        onBackAction = {},
    )
}
