package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.a_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fd.accessplusecs.aqua.R
import j0.j_2
import n0.q_2

/**
 * Holds composable lambdas created once in a singleton, so each composition of the pay screen
 * reuses the same instances. The false argument marks each lambda as untracked.
 */
object ComposableSingletons {
  object PayUIKt {
    @JvmField
    val cancelButtonLambda = composableLambdaInstance(
        -985537435,
        false,
        @Composable fun RowScope.() {
          // The cancel label uses the negative alert colour and the OK label uses the positive
          // one, so the two dialog buttons stay visually distinct.
          Text(
              text = stringResource(
                  R.string.button_cancel),
              color = colorResource(
                  R.color.alert_negative_button)
          )
        },
    )

    @JvmField
    val continueButtonLambda = composableLambdaInstance(
        -985542401,
        false,
        @Composable fun RowScope.() {
          Text(
              text = stringResource(
                  R.string.pay_dialog_continue_with),
              fontSize = q_2
                  .e(17),
          )
          // Placed after the text in the row and aligned vertically within it. With a null content
          // description, screen readers announce only the text.
          Image(
              modifier = Modifier
                  .padding(
                      start = 7.dp,
                      top = 5.dp)
                  .align(
                      a_2.a.i()
                  ),
              painter = painterResource(
                  R.drawable.ic_natwest_pay),
              contentDescription = null,
          )
        },
    )

    /**
     * This lambda has no RowScope receiver, so it can be placed outside a button row.
     */
    @JvmField
    val directDebitReminderLambda = composableLambdaInstance(
        -985537658,
        false,
        @Composable fun() {
          Text(
              text = stringResource(
                  R.string.direct_debit_reminder),
              fontWeight = j_2.e.a()
          )
        },
    )

    @JvmField
    val okButtonLambda = composableLambdaInstance(
        -985537916,
        false,
        @Composable fun RowScope.() {
          Text(
              text = stringResource(
                  R.string.button_ok),
              color = colorResource(
                  R.color.alert_positive_button)
          )
        },
    )
  }
}
