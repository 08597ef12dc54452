/*
 * Renders the pay screen as a Compose column in which each section appears only when its PayState
 * flags are set. Taps are not handled here: PayScreen reports them upward as Action values through
 * its single onAction callback. Sections are built from PayScreenHeader, PayScreenSection,
 * PayScreenItem and PayScreenDivider. The info dialog and the direct debit alert are drawn on top
 * when the state's dialog flags are set, so closing them depends on the caller updating PayState
 * after the matching action. The @Preview functions render fixed states.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fd.accessplusecs.aqua.R
import theme.textStyle

/**
 * The screen is stateless: what it shows comes only from state, and its only output is onAction.
 * The dialogs are composed after the Column, outside it, so they are not laid out as column
 * children.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PayScreen(state: PayState, onAction: (action: Action) -> Unit) {
    // The background comes before the padding, so the colour also fills the 16.dp side margins and
    // the area under fillMaxSize.
    Column(
        modifier = Modifier.background(Color(0xFFF5F5F5)).padding(horizontal = 16.dp).fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.pay_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 34.sp
        )

        // The set-up and manage direct debit rows have separate flags and no header. If both are
        // true, both rows show, each in its own section.
        if (state.setupDDVisible) {
            PayScreenSection {
                PayScreenItem(
                    icon = R.drawable.ic_today,
                    text = stringResource(R.string.dd_menu_title)
                ) {
                    onAction(Action.SETUP_DD)
                }
            }
        }

        if (state.manageDDVisible) {
            PayScreenSection {
                ManageDDItem {
                    onAction(Action.MANAGE_DD)
                }
            }
        }

        // The header and section appear if either method is enabled. Example: payOnlineVisible
        // true and payByCardVisible false gives the header and one item, with no divider.
        if (state.payOnlineVisible || state.payByCardVisible) {
            PayScreenHeader(
                text = stringResource(R.string.payment_method)
            )

            PayScreenSection {
                if (state.payOnlineVisible) {
                    // Only this item shows the info icon. A tap on the icon sends INFO, because
                    // the icon's own clickable takes the tap. A tap anywhere else on the row sends
                    // PAY_ONLINE.
                    PayScreenItem(
                        icon = R.drawable.ic_swap_horiz,
                        text = stringResource(R.string.pay_online),
                        infoIconVisible = true,
                        onInfoClick = {
                            onAction(Action.INFO)
                        }
                    ) { onAction(Action.PAY_ONLINE) }
                }

                // The divider is drawn only between two present items, so a lone item never gets a
                // stray line.
                if (state.payOnlineVisible && state.payByCardVisible) {
                    PayScreenDivider()
                }

                if (state.payByCardVisible) {
                    PayScreenItem(
                        icon = R.drawable.ic_payment,
                        text = stringResource(R.string.pay_by_card)
                    ) { onAction(Action.PAY_BY_CARD) }
                }
            }
        }

        // This follows the same pattern as payment methods: show the header if either offer is
        // visible, and draw the divider only when both are.
        if (state.moneyTransferVisible || state.balanceTransferVisible) {
            PayScreenHeader(
                text = stringResource(R.string.transfer_offers)
            )

            PayScreenSection {
                if (state.moneyTransferVisible) {
                    PayScreenItem(
                        icon = R.drawable.ic_cached,
                        text = stringResource(R.string.money_transfer)
                    ) { onAction(Action.MONEY_TRANSFER) }
                }

                if (state.moneyTransferVisible && state.balanceTransferVisible) {
                    PayScreenDivider()
                }

                if (state.balanceTransferVisible) {
                    PayScreenItem(
                        icon = R.drawable.ic_balance_transfer,
                        text = stringResource(R.string.balance_transfer)
                    ) { onAction(Action.BALANCE_TRANSFER) }
                }
            }
        }
    }

    // Dismissing from outside sends INFO_DIALOG_DISMISSED; the continue button sends INFO_DIALOG_CONTINUE.
    if (state.infoDialogShowing) {
        // Turning off the platform default width lets InfoDialogContent's fillMaxWidth(0.9f)
        // decide how wide the dialog is.
        Dialog(
            onDismissRequest = { onAction(Action.INFO_DIALOG_DISMISSED) },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            InfoDialogContent {
                onAction(Action.INFO_DIALOG_CONTINUE)
            }
        }
    }

    // One AlertDialog serves both cases. If both flags are true, the more-than-3-days text wins
    // because it is tested first.
    if (state.moreThan3DaysDialogShowing || state.lessThan3DaysDialogShowing) {
        val bodyText = if (state.moreThan3DaysDialogShowing) {
            // The due date is placed into the string resource's format argument. The elvis
            // operator means a null date still gives a non-null argument.
            stringResource(
                R.string.direct_debit_more_than_3_days,
                state.formattedDueDate ?: ""
            )
        } else {
            stringResource(R.string.direct_debit_less_than_3_days)
        }

        // OK sends DIRECT_DEBIT_DIALOG_OK, which goes on to the waiting navigation; Cancel and an
        // outside tap send DIRECT_DEBIT_DIALOG_DISMISSED.
        AlertDialog(
            onDismissRequest = {
                onAction(Action.DIRECT_DEBIT_DIALOG_DISMISSED)
            },
            confirmButton = {
                TextButton(onClick = {
                    return@TextButton onAction(Action.DIRECT_DEBIT_DIALOG_OK)
                }) {
                    Text(stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton({ onAction(Action.DIRECT_DEBIT_DIALOG_DISMISSED) }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = {
                Text(stringResource(R.string.direct_debit_arranged))
            },
            text = {
                Text(bodyText)
            },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
    }
}

@Composable
fun PayScreenDivider() {
    // The 56.dp inset equals the item's 16.dp padding plus the 24.dp icon plus the text's 16.dp
    // start padding, so the line starts under the item text. Padding is applied before background,
    // so the inset part is not painted.
    Spacer(modifier = Modifier.padding(start = 56.dp).background(Color(0xFFF5F5F5))
        .height(1.dp).fillMaxWidth())
}

@Composable
fun PayScreenHeader(text: String) {
    // The small 4.dp start inset offsets the header slightly from the section's edge.
    Text(text, modifier = Modifier.padding(start = 4.dp), fontWeight = FontWeight.Medium,
        color = colorResource(R.color.warm_grey), fontSize = 14.sp, lineHeight = 20.sp)
}

@Composable
fun PayScreenItem(icon: Int, text: String, infoIconVisible: Boolean = false,
                  onInfoClick: (() -> Unit)? = null, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row, including its 10.dp top and bottom,
    // is the tap target.
    Row(modifier = Modifier.clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp)) {
        Image(
            painter = painterResource(icon), contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically),
            fontSize = 18.sp)

        // The weighted spacer takes all leftover width, which pushes the info icon and chevron to
        // the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        if (infoIconVisible) {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp)
                    .clickable { onInfoClick?.invoke() }
            )
        }

        Image(painterResource(R.drawable.ic_chevron_right), null,
            modifier = Modifier.align(Alignment.CenterVertically))
    }
}

@Composable
fun PayScreenSection(content: @Composable ColumnScope.() -> Unit) {
    // The 40.dp bottom padding separates this section from the next header or section. The shape
    // comes from textStyle.small.
    Surface(
        modifier = Modifier.padding(top = 8.dp, bottom = 40.dp),
        shape = textStyle.small
    ) {
        Column {
            // Content runs in ColumnScope, so items and dividers passed by the caller stack
            // vertically.
            content()
        }
    }
}

@Composable
@Preview
fun Preview() {
    // Only the two direct debit flags are set here; every other field uses PayState's defaults.
    PayScreen(state = PayState(setupDDVisible = true, manageDDVisible = false)) {}
}

@Composable
@Preview
fun PreviewDialog() {
    // This renders the dialog body without the Dialog wrapper, so it shows inline in the preview.
    InfoDialogContent() {
        // we don't care. it's a preview.
    }
}

@Composable
private fun InfoDialogContent(onContinue: () -> Unit) {
    // The white rounded background is drawn behind the content. The width is 90% of what the
    // Dialog gives it.
    Column(
        modifier = Modifier.background(color = Color.White, shape = textStyle.large)
            .fillMaxWidth(0.9f)
    ) {
        // The title row is centred in the column. The image is vertically centred against the
        // title text.
        Row(modifier = Modifier.padding(top = 36.dp).align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.pay_dialog_wcpo_payit_title),
                color = Color.Black, fontSize = 24.sp)

            Image(painterResource(R.drawable.ic_payit_white), null,
                modifier = Modifier.padding(start = 7.dp, top = 5.dp).align(Alignment.CenterVertically))
        }

        Text(
            stringResource(R.string.pay_dialog_wcpo_payit_body),
            modifier = Modifier.padding(start = 28.dp, top = 36.dp, end = 28.dp),
            fontSize = 15.sp,
            color = colorResource(R.color.payit_body_colour),
            lineHeight = 22.sp
        )

        // The three feature items are fixed and always show in this order, each with a title and a
        // body string.
        InfoDialogItem(
            stringResource(R.string.pay_dialog_wcpo_payit_fast_title),
            stringResource(R.string.pay_dialog_wcpo_payit_fast_body)
        )

        InfoDialogItem(
            stringResource(R.string.pay_dialog_wcpo_payit_simple_title),
            stringResource(R.string.pay_dialog_wcpo_payit_simple_body)
        )

        InfoDialogItem(
            stringResource(R.string.pay_dialog_wcpo_payit_safe_title),
            stringResource(R.string.pay_dialog_wcpo_payit_safe_body)
        )

        // onContinue is passed straight through. In PayScreen it sends INFO_DIALOG_CONTINUE and
        // does not close the dialog itself.
        Button(
            onClick = onContinue,
            modifier = Modifier.padding(start = 16.dp, top = 51.dp, end = 16.dp, bottom = 31.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.natwest_pay_it_brand_colour),
                contentColor = Color.White
            )
        ) {
            Text(
                stringResource(R.string.pay_dialog_wcpo_payit_button),
                fontSize = 16.sp
            )
        }
    }
}

@Composable
private fun InfoDialogItem(title: String, body: String) {
    // Each item is indented 31.dp on both sides, with 36.dp above to space it from the one before.
    Column(modifier = Modifier.padding(start = 31.dp, top = 36.dp, end = 31.dp)) {
        Row {
            Image(painterResource(R.drawable.ic_check), null)

            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
                fontSize = 16.sp,
                color = Color.Black,
                fontWeight = FontWeight.Medium
            )
        }

        // The body is indented 32.dp so it sits under the title rather than under the check icon.
        Text(
            text = body,
            fontSize = 14.sp,
            color = Color.Black,
            modifier = Modifier.padding(start = 32.dp, top = 8.dp)
        )
    }
}

@Composable
@Preview
fun PreviewManageDD() {
    PayScreen(state = PayState(setupDDVisible = false, manageDDVisible = true)) {}
}

@Composable
private fun ManageDDItem(onClick: () -> Unit) {
    // The whole row is one tap target. The manage text is coloured like a link but has no click
    // handler of its own.
    Row(
        modifier = Modifier.clickable { onClick() }
    ) {
        // weight(1f) gives this text all remaining width, which keeps the manage label at the end
        // of the row.
        Text(stringResource(R.string.direct_debit_arranged), color = Color.Black,
            fontSize = 18.sp, fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f).padding(16.dp))

        Text(stringResource(R.string.manage),
            modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically),
            color = colorResource(R.color.hyperlink), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
@Preview
fun PreviewNoBalanceXfer() {
    // This shows money transfer without balance transfer, so the transfer section has one item and
    // no divider.
    PayScreen(state = PayState(setupDDVisible = true, manageDDVisible = false,
        balanceTransferVisible = false)) {}
}

@Composable
@Preview
fun PreviewNoMoneyXfer() {
    // This shows balance transfer without money transfer, the mirror case of the preview above.
    PayScreen(state = PayState(setupDDVisible = true, manageDDVisible = false,
        moneyTransferVisible = false)) {}
}

@Composable
@Preview
fun PreviewNoXferOptions() {
    // With both transfer flags false, the transfer header and section are not drawn at all.
    PayScreen(state = PayState(setupDDVisible = true, manageDDVisible = false,
        moneyTransferVisible = false, balanceTransferVisible = false)) {}
}
