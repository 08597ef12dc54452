/*
 * Renders a full-screen payment error page in Jetpack Compose, driven entirely by a
 * PaymentsScreenState and three caller-supplied callbacks. Content flows top to bottom: an icon, a
 * title and a body, then an optional bank-transfer details table, and finally a bottom sheet that
 * stacks whichever action buttons the state's visibility flags enable. Any null resource id in the
 * state falls back to a default drawable or string. The preview function maps each code from
 * ErrorFlowPreviewProvider to a sample state. Two private helpers draw the table's dividers and
 * its label/value rows.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState

/**
 * Holds no state of its own, so it redraws whenever the caller passes a new state; the screen
 * decides nothing itself and only reflects the flags it is given.
 */
@Composable
fun ErrorScreen(
    state: PaymentsScreenState,
    onContinueAction: () -> Unit,
    onTryAgain: () -> Unit,
    onPayOnline: () -> Unit
) {
    // The column fills the screen and stacks from the top; the weighted Spacer further down is
    // what pushes the button sheet to the bottom edge.
    Column(
        modifier = Modifier
            .background(color = AppColors.background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Falls back to R.drawable.error_icon when errorIcon is null; the content description is
        // the same fixed string whichever icon is shown.
        Image(
            painter = painterResource(id = state.errorIcon ?: R.drawable.error_icon),
            contentDescription = stringResource(id = R.string.errorImageDescription),
            modifier = Modifier
                .padding(top = 48.dp)
        )
        Text(
            text = stringResource(id = state.errorTitle ?: R.string.defaultErrorTitle),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 28.dp)
        )
        // brandName is passed as a format argument, so a body string with a placeholder gets the
        // brand inserted; Android's string formatting ignores an extra argument when the chosen
        // string has no placeholder.
        Text(
            text = stringResource(
                id = state.errorBody ?: R.string.defaultErrorBody,
                state.brandName
            ),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp)
        )

        // Only the visibility comes from the state; every label and value in the table is a fixed
        // string resource, so all error states that show the table show the same transfer details.
        if (state.transferDetailsVisible) {
            Text(
                text = stringResource(id = R.string.transferDetailsTitle),
                fontSize = 20.sp,
                letterSpacing = 0.5.sp,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 64.dp, bottom = 10.dp)
                    .fillMaxWidth()
            )
            // The outer dividers span the full width, while the inner ones are inset 16dp so they
            // start in line with the row text, as in a grouped list.
            TableDivider()
            NameValuePair(name = stringResource(id = R.string.transferPayeeLabel), value = stringResource(id = R.string.transferPayeeValue))
            TableDivider(
                Modifier
                    .padding(start = 16.dp)
            )
            NameValuePair(name = stringResource(id = R.string.transferAccountLabel), value = stringResource(id = R.string.transferAccountValue))
            TableDivider(
                Modifier
                    .padding(start = 16.dp)
            )
            NameValuePair(name = stringResource(id = R.string.transferReferenceLabel), value = stringResource(id = R.string.transferReferenceValue))
            TableDivider(
                Modifier
                    .padding(start = 16.dp)
            )
            NameValuePair(name = stringResource(id = R.string.transferDescriptionLabel), value = stringResource(id = R.string.transferDescriptionValue))
            TableDivider()
        }

        // weight(1f) gives the spacer all of the column's leftover height, so the Surface sits
        // flush with the bottom. When the content above already fills the screen, the spacer gets
        // zero height.
        Spacer(modifier = Modifier.weight(1f))

        // Only the top corners are rounded, and the 4dp elevation casts a shadow upward, so the
        // buttons read as a sheet rising from the bottom edge.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp
            ),
            color = Color.White,
            elevation = 4.dp
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Each button has its own flag and they are not exclusive, so several can appear
                // at once, always in this order: try again, pay online, continue, OK.
                if (state.tryAgainButtonVisible) {
                    Button(
                        onClick = onTryAgain,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        colors =
                        ButtonDefaults.buttonColors(
                            contentColor = colorResource(id = R.color.buttonContent),
                            backgroundColor = colorResource(id = R.color.buttonBackground)
                        ),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.tryAgainButtonText),
                            fontSize = 18.sp,
                            color = Color.White
                        )
                    }
                }

                if (state.payOnlineButtonVisible) {
                    Button(
                        onClick = onPayOnline,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        colors = if (state.tryAgainButtonVisible) {
                            ButtonDefaults.buttonColors(
                                contentColor = colorResource(id = R.color.buttonContent),
                                backgroundColor = colorResource(id = R.color.buttonBackground)
                            )
                        } else {
                            ButtonDefaults.buttonColors(
                                contentColor = colorResource(id = R.color.buttonContent),
                                backgroundColor = colorResource(id = R.color.buttonBackground)
                            )
                        },
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.payOnlineButtonText),
                            fontSize = 18.sp,
                            color = Color.White
                        )
                    }
                }

                if (state.skipForNowButtonVisible) {
                    // The continue button passes no colors, so it uses the Material defaults.
                    // padding(16.dp) followed by padding(horizontal = 16.dp) adds up, giving 32dp
                    // on each side and 16dp above and below, where the first two buttons get 16dp
                    // sides and no bottom gap.
                    Button(
                        onClick = onContinueAction,
                        modifier = Modifier
                            .padding(16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.continueButtonText),
                            fontSize = 18.sp,
                            color = Color.White
                        )
                    }
                }

                // Calls the same onContinueAction as the continue button, so the two differ only
                // in label, colors and whichever flag shows them.
                if (state.okButtonVisible) {
                    Button(
                        onClick = onContinueAction,
                        modifier = Modifier
                            .padding(16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        colors =
                        ButtonDefaults.buttonColors(
                            contentColor = colorResource(id = R.color.buttonContent),
                            backgroundColor = colorResource(id = R.color.buttonBackground)
                        ),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.okButtonText),
                            fontSize = 18.sp,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Compose tooling runs this once for each value from ErrorFlowPreviewProvider on each of the two
 * annotated devices, giving twelve previews. Every value the provider yields has its own branch,
 * so the else default is only reached if the sequence gains another number.
 */
@Composable
@Preview(device = Devices.NEXUS_5)
@Preview(device = Devices.PIXEL_2)
fun ErrorScreenPreview(
    @PreviewParameter(ErrorFlowPreviewProvider::class) errorCode: Int
) {
    // The callbacks are empty lambdas, so tapping a button in the preview does nothing.
    ErrorScreen(
        state = when(errorCode) {
            2 -> { PaymentsScreenState(errorState = PaymentsScreenState.ErrorState.INVALID_CARD,
                errorIcon = R.drawable.error_icon,
                errorTitle = R.string.invalidCardTitle,
                errorBody = R.string.invalidCardBody,
                tryAgainButtonVisible = true) }

            // Code 3 is the only sample that shows the transfer details table, and it hides the
            // try again button.
            3 -> { PaymentsScreenState(errorState = PaymentsScreenState.ErrorState.GENERIC_DECLINE,
                errorIcon = R.drawable.decline_icon,
                errorTitle = R.string.defaultErrorTitle,
                errorBody = R.string.defaultErrorBody,
                tryAgainButtonVisible = false,
                transferDetailsVisible = true) }

            // Code 4 reuses the default title but swaps in the limit body, so only the body text
            // differs from the generic decline title.
            4 -> { PaymentsScreenState(errorState = PaymentsScreenState.ErrorState.DAILY_OR_MONTHLY_LIMIT,
                errorIcon = R.drawable.decline_icon,
                errorTitle = R.string.defaultErrorTitle,
                errorBody = R.string.limitReachedBody,
                tryAgainButtonVisible = false) }

            6 -> { PaymentsScreenState(errorState = PaymentsScreenState.ErrorState.INVALID_ADDRESS,
                errorIcon = R.drawable.decline_icon,
                errorTitle = R.string.invalidAddressTitle,
                errorBody = R.string.invalidAddressBody,
                tryAgainButtonVisible = true) }

            7 -> { PaymentsScreenState(errorState = PaymentsScreenState.ErrorState.CARD_ISSUER_DECLINE,
                errorIcon = R.drawable.decline_icon,
                errorTitle = R.string.cardIssuerDeclineTitle,
                errorBody = R.string.cardIssuerDeclineBody,
                tryAgainButtonVisible = true) }

            1 -> { PaymentsScreenState(errorState = PaymentsScreenState.ErrorState.TRY_AGAIN,
                errorIcon = R.drawable.error_icon,
                errorTitle = R.string.tryAgainTitle,
                errorBody = R.string.tryAgainBody,
                tryAgainButtonVisible = true) }

            else -> { PaymentsScreenState() }
        },
        onContinueAction = {  },
        onTryAgain = {  },
        onPayOnline = {  },
    )
}

/**
 * Keeps the divider color and 1dp thickness in one place; callers pass a modifier only to inset
 * the line.
 */
@Composable
private fun TableDivider(
    modifier: Modifier = Modifier
) {
    Divider(
        modifier = modifier,
        color = colorResource(id = R.color.divider),
        thickness = 1.dp
    )
}

@Composable
private fun NameValuePair(name: String, value: String) {
    Text(
        text = value, fontSize = 17.sp,
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
            )
            .fillMaxWidth(),
        lineHeight = 22.sp,
    )
    // Only the name gets the 8dp bottom padding, which together with the value's 8dp top padding
    // sets the gap between one row and the divider below it.
    Text(
        text = name, fontSize = 15.sp, color = colorResource(id = R.color.secondaryText),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 4.dp,
                bottom = 8.dp
            )
            .fillMaxWidth(),
        lineHeight = 18.sp
    )
}

/** The error codes that ErrorScreenPreview draws, one preview each. */
class ErrorFlowPreviewProvider : PreviewParameterProvider<Int> {
    /**
     * The order here sets the order of the previews. No preview exists for code 5, because it has
     * no entry.
     */
    override val values = sequenceOf(1, 2, 3, 4, 6, 7)
}
