package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fd.accessplusecs.aqua.R

/**
 * Row layout of the select-amount screen: text taking the free width, followed by an icon.
 */
@Composable
internal fun SelectAmountRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight is applied to a bare Modifier, so the fill, padding and intrinsic sizing stay on
        // the row and are not applied a second time to the text.
        Text(
            text = stringResource(R.string.selectAmountRowText),
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(R.drawable.select_amount_icon),
            contentDescription = stringResource(R.string.selectAmountIconDescription),
            alignment = Alignment.CenterEnd
        )
    }
}
