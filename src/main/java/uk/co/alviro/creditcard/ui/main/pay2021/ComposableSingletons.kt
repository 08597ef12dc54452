/*
 * Supplies the inner content for the pay screen's dialog buttons and its direct debit reminder.
 * The three button functions take RowScope as receiver, so they can only be called inside a row
 * scope such as a button's content lambda, where their children are laid out side by side.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fd.accessplusecs.aqua.R

/**
 * Button and dialog contents of the pay screen.
 */

@Composable
fun RowScope.CancelButtonContent() {
    // Negative and positive alert colours set Cancel apart from OK.
    Text(
        text = stringResource(R.string.button_cancel),
        color = colorResource(R.color.alert_negative_button)
    )
}

@Composable
fun RowScope.ContinueButtonContent() {
    Text(
        text = stringResource(R.string.pay_dialog_continue_with),
        fontSize = 17.sp,
    )
    // align(Alignment.CenterVertically) comes from RowScope and centres the icon against the 17sp
    // label, and the top padding then moves it 5dp below that centre. A null contentDescription
    // keeps the icon out of accessibility services, so only the label text is announced.
    Image(
        modifier = Modifier
            .padding(start = 7.dp, top = 5.dp)
            .align(Alignment.CenterVertically),
        painter = painterResource(R.drawable.ic_natwest_pay),
        contentDescription = null,
    )
}

/**
 * This one has no RowScope receiver, so it can be placed outside a button row.
 */
@Composable
fun DirectDebitReminderContent() {
    Text(
        text = stringResource(R.string.direct_debit_reminder),
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun RowScope.OkButtonContent() {
    Text(
        text = stringResource(R.string.button_ok),
        color = colorResource(R.color.alert_positive_button)
    )
}
