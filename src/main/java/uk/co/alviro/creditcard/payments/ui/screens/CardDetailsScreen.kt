/*
 * Draws the card-details form entirely from one PaymentsScreenState and keeps no state of its own.
 * Each field edit and button tap is passed straight to a caller-supplied callback, so the form
 * only changes when the caller supplies a new state. Each of the three input rows pairs a field
 * with a ValidationOutput that both read the same visible and invalid flags. The header error and
 * the Continue button are likewise driven only by flags in that state.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardCVVField
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardExpiryField
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardNumberField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.Toolbar
import uk.co.alviro.creditcard.payments.ui.composables.ValidationOutput
import app.theme.AppColors

/*
    Card details screen - card number, expiry date, CVV
*/

@Composable
internal fun CardDetailsScreen(
    state:                      PaymentsScreenState,
    onCardNumberChanged:        (String) -> Unit,
    onExpiryDateChanged:        (String) -> Unit,
    onCVVChanged:               (String) -> Unit,
    onContinueAction:           () -> Unit,
    onBackAction:               () -> Unit
)
{
    // Children stack top to bottom (toolbar, header, the three-row table, then the bottom bar)
    // over a full-screen background.
    Column(Modifier
        .background(AppColors.background)
        .fillMaxSize()) {

        /*
            Screen content
        */
        Toolbar(
            title = stringResource(id = R.string.cardDetailsTitle),
            action = onBackAction
        )
        // when(true) takes the first true branch, so at most one message is shown and the
        // multiple-errors flag is checked first. If it is false while cvvInvalid and expiryInvalid
        // are both true, the CVV message wins, even though the expiry row comes before the CVV
        // row. The result is null when no flag is set.
        PaymentsHeader(
            title =         stringResource(id = R.string.cardDetailsMessage),
            error =         when(true) {
                state.hasCardDetailsMultipleErrors -> {stringResource(id = R.string.cardDetailsMultipleErrors)}
                state.cardNoInvalid ->                {stringResource(id = R.string.cardNumberInvalid)}
                state.cvvInvalid ->                   {stringResource(id = R.string.cvvInvalid)}
                state.expiryInvalid ->                {stringResource(id = R.string.expiryInvalid)}
                else ->                               {null}
            }
        )
        PaymentsTable {

            /*
                Card number
            */
            PaymentsRow(
                name = stringResource(id = R.string.cardNumberLabel)
            ) {
                // An invalid number is drawn in AppColors.error; otherwise Color.Unspecified is
                // passed, which in Compose means no explicit colour is set.
                CreditCardNumberField(
                    value = state.cardNo,
                    onValueChanged = onCardNumberChanged,
                    Modifier.align(Alignment.CenterVertically),
                    textColor = if(state.cardNoInvalid) {AppColors.error} else {Color.Unspecified}
                )
                // Tick and cross can never both show, because both need cardNoCheckVisible and
                // cardNoInvalid picks one. For example, visible=true and invalid=false gives the
                // tick only, and visible=false hides both whatever the validity.
                ValidationOutput(
                    checkVisible = state.cardNoCheckVisible && !state.cardNoInvalid,
                    crossVisible = state.cardNoCheckVisible && state.cardNoInvalid,
                    Modifier.align(Alignment.CenterVertically).padding(start = 8.dp)
                )
            }

            /*
                Expiry date
            */
            PaymentsRow(
                name = stringResource(id = R.string.expiryDateLabel)
            ) {
                // The expiry text goes back to the caller unchanged through onExpiryDateChanged
                // and is coloured by expiryInvalid, the same way as the card number.
                CreditCardExpiryField(
                    creditCardExpiry = state.expiryDate,
                    onCreditCardExpiryChanged = onExpiryDateChanged,
                    Modifier.align(Alignment.CenterVertically),
                    textColor = if(state.expiryInvalid) {AppColors.error} else {Color.Unspecified}
                )
                // Uses the same tick-or-cross rule as the card number row, keyed on
                // expiryCheckVisible and expiryInvalid.
                ValidationOutput(
                    checkVisible = state.expiryCheckVisible && !state.expiryInvalid,
                    crossVisible = state.expiryCheckVisible && state.expiryInvalid,
                    Modifier.align(Alignment.CenterVertically).padding(start = 8.dp)
                )
            }

            /*
                CVV
            */
            PaymentsRow(
                name = stringResource(id = R.string.cvvLabel),
                false
            ) {
                // The CVV field follows the same pattern, with its colour keyed on cvvInvalid.
                CreditCardCVVField(
                    creditCardCVV = state.cvv,
                    onCreditCardCVVChanged = onCVVChanged,
                    Modifier.align(Alignment.CenterVertically),
                    textColor = if(state.cvvInvalid) {AppColors.error} else {Color.Unspecified}
                )
                // Shows the tick or cross for the CVV, again gated on cvvCheckVisible so nothing
                // shows until that flag is set.
                ValidationOutput(
                    checkVisible = state.cvvCheckVisible && !state.cvvInvalid,
                    crossVisible = state.cvvCheckVisible && state.cvvInvalid,
                    Modifier.align(Alignment.CenterVertically).padding(start = 8.dp)
                )
            }
        }
        // Whether Continue is enabled is read from the state as given, not worked out from the
        // field flags here.
        BottomBar(
            text =          stringResource(id = R.string.continueLabel),
            enabled =       state.cardDetailsContinueButtonEnabled,
            onAction =      onContinueAction
        )
    }
}

/**
 * Previews the screen with all three check flags true and every other state field left at its
 * default, so every ValidationOutput is set visible.
 */
@Preview
@Composable
fun DefaultPreview() {
    // The callbacks do nothing, so editing fields in the preview never changes the state shown.
    CardDetailsScreen(
        state =                     PaymentsScreenState(
            cardNoCheckVisible = true,
            expiryCheckVisible = true,
            cvvCheckVisible = true
        ),
        onCardNumberChanged =       {},
        onExpiryDateChanged =       {},
        onCVVChanged =              {},
        onContinueAction =          {},
        onBackAction =              {}
    )
}
