/*
 * Renders the confirmation view shown after a payment: a success icon and title, a body line
 * naming the card, a three-row table of payment date, new balance and amount paid, an optional
 * automatic-payments notice, and a bottom button. Every value shown is read directly from one
 * PaymentsScreenState, and the only way out is onContinueAction, which is handed to BottomBar. The
 * card text comes from the private extension at the end, which falls back to a mask built from the
 * full number when the masked form is empty.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable

/**
 * Holds no state of its own, so it redraws only when the caller passes a new state, and the button
 * leaves any navigation to the caller.
 */
@Composable
fun SuccessScreen(
    state: PaymentsScreenState,
    onContinueAction: () -> Unit,
) {
    // Children stack top to bottom in the order written, so the order below is the order on
    // screen.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_success),
            contentDescription = null,
            modifier = Modifier.padding(top = 48.dp),
        )
        Text(
            text = stringResource(R.string.landing_success_title),
            modifier = Modifier.padding(top = 28.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        // The prefix becomes the unstyled start of the text, and only what is appended after
        // pushStyle is SemiBold.
        val bodyPrefixString = stringResource(R.string.landing_success_body_prefix)
        // The pushed style is left open, so it runs to the end of the text.
        val bodySpannableText = with(AnnotatedString.Builder(bodyPrefixString)) {
            pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
            append(state.getMaskedCardNumberWithDefault())
            toAnnotatedString()
        }

        Text(
            text = bodySpannableText,
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 18.sp
        )

        // Background comes after height in the chain, so it paints only the 1dp line and not the
        // 48dp gap above it.
        Spacer(
            modifier = Modifier.padding(top = 48.dp).height(1.dp).fillMaxWidth()
                .background(color = AppColors.dividerColor)
        )

        // The values are shown exactly as the state holds them, so any formatting of dates and
        // amounts must already be done there.
        PaymentsTable {
            PaymentsRow(
                name = stringResource(R.string.landing_table_payment_date),
                content = {
                    Text(
                        text = state.paymentDate,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 16.sp,
                    )
                },
            )
            PaymentsRow(
                name = stringResource(R.string.landing_table_new_balance),
                content = {
                    Text(
                        text = state.currentBalanceStr,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 16.sp,
                    )
                },
            )
            // The full-width divider right after the table draws the closing line, so this last
            // row needs no separator of its own.
            PaymentsRow(
                name = stringResource(R.string.landing_table_last_payment),
                content = {
                    Text(
                        text = state.paymentAmountStr,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 16.sp,
                    )
                },
                showSeparator = false,
            )
        }

        Spacer(
            modifier = Modifier.height(1.dp).fillMaxWidth().background(
                color = AppColors.dividerColor
            )
        )

        // When isCardSaved is false, nothing is drawn between the divider and the bottom bar.
        if (state.isCardSaved) {
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_autopay),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(R.color.autopay_color)),
                    modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
                )
                // weight(1f) gives the text the width left beside the 20dp icon, so a long message
                // wraps instead of pushing past the row.
                Text(
                    text = stringResource(R.string.landing_enabled_automatic_payments),
                    modifier = Modifier.padding(
                        start = 16.dp
                    ).weight(1f),
                    fontSize = 18.sp,
                )
            }
        }

        BottomBar(
            text = stringResource(R.string.landing_done),
            onAction = onContinueAction,
        )
    }
}

@Composable
fun Preview() {
    SuccessScreen(
        state = PaymentsScreenState(
            paymentAmount = 1234.56,
            paymentAmountStr = "\u00a31,234.56",
            paymentDate = "14 Aug 1983",
            cardNo = "1234567812345678",
            cardNoObfuscated = "Visa 1234",
        ),
        onContinueAction = {},
    )
}

/** The masked card number the payment was made with, or a plain mask of its last four digits. */
private fun PaymentsScreenState.getMaskedCardNumberWithDefault(): String =
    cardNoObfuscated.ifEmpty { "\u2022\u2022\u2022\u2022 " + cardNo.takeLast(4) }
