/*
 * Renders the payment amount selection screen from a PaymentsScreenState and reports every user
 * action through callbacks instead of changing any state itself. If the state says the learn-more
 * dialog is showing, the dialog replaces the whole screen. Otherwise the screen stacks a toolbar,
 * a header with the due date, up to four optional amount cards, an "other amount" card and a
 * continue bar. Each card is highlighted by comparing state.optionSelected with its own option.
 * The caller must therefore pass in an updated state after onOptionSelected, or neither the
 * highlight nor the continue button will change.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.screenBackground

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.SelectAmountOptionSelected
import uk.co.alviro.creditcard.payments.ui.composables.BoostedPaymentLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.SelectAmountCard
import uk.co.alviro.creditcard.payments.ui.composables.Toolbar

/**
 * Passes the given state to SelectAmountScreen with empty callbacks, so taps in the preview have
 * no effect.
 */
@Preview
@Composable
fun PreviewView(
    model: PaymentsScreenState
) {
    SelectAmountScreen(
        state = model,
        onOptionSelected = {},
        onContinueAction = {},
        onBackAction = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {}
    )
}

/**
 * Stateless: the function only reads state and raises callbacks, so each visible change depends on
 * the caller recomposing it with a new PaymentsScreenState.
 */
@Composable
fun SelectAmountScreen(
    state: PaymentsScreenState,
    onOptionSelected: (SelectAmountOptionSelected) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onLearnMore: () -> Unit,
    onLearnMoreDialogDismiss: () -> Unit
) {
    when {
        // The dialog takes the place of the screen rather than sitting over it. The toolbar, cards
        // and continue bar stay hidden until the caller clears learnMoreDialogShowing, which is
        // presumably done when onLearnMoreDialogDismiss fires.
        state.learnMoreDialogShowing -> {
            BoostedPaymentLearnMoreDialog(onLearnMoreDialogDismiss)
        }
        else -> {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .background(screenBackground)
            ) {
                // The toolbar action is wired straight to onBackAction, so navigating back is left
                // entirely to the caller.
                Toolbar(
                    title = stringResource(R.string.selectAmountTitle),
                    action = onBackAction
                )

                // Header with the title and the due date
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 4.dp),
                        text = stringResource(R.string.selectAmountHeader),
                        fontSize = 20.sp
                    )
                    // state.dueDate is passed as a format argument, so the string resource must
                    // contain a matching placeholder for the date to appear.
                    Text(
                        text = stringResource(R.string.selectAmountDueDate, state.dueDate),
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 16.dp)
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .background(screenBackground)
                        .padding(bottom = 8.dp)
                ) {
                    // Each amount card is drawn only when its own flag is set, always in the same
                    // order: current balance, statement balance, boosted payment, payment
                    // requested. Any combination, including none, can appear. The hint text comes
                    // from a resource id that the state chooses.
                    if (state.currentBalanceShown) {
                        val selectBtnMain = stringResource(R.string.currentBalanceLabel)
                        val selectBtnReason = stringResource(state.currentBalanceBody)
                        // selected is true only when optionSelected equals this card's option, so
                        // at most one card looks selected at a time.
                        SelectAmountCard(
                            amount = state.currentBalanceStr,
                            description = selectBtnMain,
                            hint = selectBtnReason,
                            selected =
                                state.optionSelected == SelectAmountOptionSelected.CURRENT_BALANCE,
                            showMoreInfo = false,
                            onShowMoreInfo = onLearnMore,
                            onSelected = {
                                onOptionSelected(SelectAmountOptionSelected.CURRENT_BALANCE)
                            }
                        )
                    }
                    // Follows the same pattern as the current balance card, with a separate
                    // visibility flag and a separate hint resource id taken from the state.
                    if (state.statementBalanceShown) {
                        val selectBtn1Main = stringResource(R.string.statementBalanceLabel)
                        val selectBtn1Reason = stringResource(state.statementBalanceBody)
                        SelectAmountCard(
                            amount = state.statementBalanceStr,
                            description = selectBtn1Main,
                            hint = selectBtn1Reason,
                            selected =
                                state.optionSelected == SelectAmountOptionSelected.STATEMENT_BALANCE,
                            showMoreInfo = false,
                            onShowMoreInfo = onLearnMore,
                            onSelected = {
                                onOptionSelected(SelectAmountOptionSelected.STATEMENT_BALANCE)
                            }
                        )
                    }
                    if (state.boostedPaymentShown) {
                        val selectBtn2Main = stringResource(R.string.boostedPaymentLabel)
                        // Unlike the other cards, the hint here is built from a fixed resource
                        // formatted with state.delta, not from a resource id held in the state.
                        val selectBtn2Reason = stringResource(R.string.boostedPaymentDescription, state.delta)
                        // This card and the payment requested card set showMoreInfo to true, while
                        // the two balance cards set it to false. All four pass onLearnMore as
                        // onShowMoreInfo.
                        SelectAmountCard(
                            amount = state.boostedPaymentStr,
                            description = selectBtn2Main,
                            hint = selectBtn2Reason,
                            selected =
                                state.optionSelected == SelectAmountOptionSelected.BOOSTED_PAYMENT,
                            showMoreInfo = true,
                            onShowMoreInfo = onLearnMore,
                            onSelected = {
                                onOptionSelected(SelectAmountOptionSelected.BOOSTED_PAYMENT)
                            }
                        )
                    }
                    // The payment requested card reads its label, body id, amount string and
                    // visibility flag from the state, like the balance cards.
                    if (state.paymentRequestedShown) {
                        val selectBtn3Main = stringResource(R.string.paymentRequestedLabel)
                        val selectBtn3Reason = stringResource(state.paymentRequestedBody)
                        SelectAmountCard(
                            amount = state.paymentRequestedStr,
                            description = selectBtn3Main,
                            hint = selectBtn3Reason,
                            selected =
                                state.optionSelected == SelectAmountOptionSelected.PAYMENT_REQUESTED,
                            showMoreInfo = true,
                            onShowMoreInfo = onLearnMore,
                            onSelected = {
                                onOptionSelected(SelectAmountOptionSelected.PAYMENT_REQUESTED)
                            }
                        )
                    }

                    Spacer(modifier = Modifier.size(8.dp))
                    // This card has no selected look. A tap reports OTHER and then calls
                    // onContinueAction straight away, in that order, so the caller has already
                    // recorded OTHER when it moves on. Swapping the two calls would make the
                    // caller continue with the earlier selection.
                    Card(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                            .clickable {
                                onOptionSelected(SelectAmountOptionSelected.OTHER)
                                onContinueAction()
                            },
                        shape = RoundedCornerShape(20),
                        backgroundColor = Color.White
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(8.dp)
                        ) {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                text = stringResource(R.string.otherAmountHint),
                                fontSize = 20.sp
                            )
                        }
                    }

                    // The same text appears again as a plain line below the card, outside the
                    // clickable area, so tapping it does nothing.
                    Text(
                        text = stringResource(R.string.otherAmountHint),
                        modifier = Modifier
                            .padding(top = 8.dp)
                    )
                }
                // The continue bar is enabled for any selection other than NOTHING. For example,
                // after the state reflects STATEMENT_BALANCE it becomes enabled, and a tap calls
                // onContinueAction without reporting the option again.
                BottomBar(
                    text = stringResource(R.string.continueLabel),
                    enabled =
                        state.optionSelected != SelectAmountOptionSelected.NOTHING,
                    onAction = onContinueAction
                )
            }
        }
    }
}
