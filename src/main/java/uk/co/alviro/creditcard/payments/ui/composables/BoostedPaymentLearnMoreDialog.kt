/*
 * Builds a full-screen, vertically scrollable Compose screen that explains boosted payments. From
 * top to bottom it shows a close button, a title, an intro paragraph, a shaded example table of
 * label/value rows split by dividers, and a footer paragraph. The only state is the remembered
 * scroll position. Dismissal is left to the caller through the onDismiss callback. A preview
 * function renders the screen with a no-op dismiss.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.fd.accessplusecs.aqua.R

/**
 * Shows nothing that hides the screen by itself, so the caller must stop composing it when
 * onDismiss fires.
 */
@Composable
fun BoostedPaymentLearnMoreDialog(
    onDismiss: () -> Unit
) {
    // Remembered so the scroll offset survives recompositions; verticalScroll comes after
    // fillMaxSize and background in the chain, so the white fill covers the whole screen while the
    // content scrolls.
    val state = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(state)
    ) {

        // Pressing the close icon calls onDismiss directly, with no confirmation or extra state
        // change.
        IconButton(
            onClick = onDismiss,
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
        )

        Text(
            text = stringResource(id = R.string.dialogTitle),
            fontSize = 24.sp,
            modifier = Modifier.padding(16.dp)
        )

        Text(
            text = stringResource(R.string.dialogIntro),
            color = AppColors.bodyTextColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.02.sp,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // Start new column
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(AppColors.exampleBackgroundColor)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The enclosing column's first top padding sits outside its background, leaving a 16
            // dp white gap above the shaded box; the second 16 dp padding sits inside the
            // background and insets these rows from the shaded edges.
            Text(
                text = stringResource(R.string.tableHeading),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )


            // Each table row puts a label on the left and a value on the right, held apart by the
            // weighted spacer.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(
                    text = stringResource(R.string.tableFirstRowStart),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                // Weight 1f gives the spacer all width left over after both texts are measured,
                // pushing the end text to the right edge; if the texts together fill the row, the
                // spacer gets no width.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.tableFirstRowEnd),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }


            // The 2 dp black rule marks the bold first row as the table header.
            Divider(
                color = Color.Black,
                thickness = 2.dp,
                modifier = Modifier.padding(top = 10.dp)
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                // Body rows set the start label in regular weight and only the value in bold.
                Text(
                    text = stringResource(R.string.tableSecondRowStart),
                    fontSize = 13.sp
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.tableSecondRowEnd),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(
                    text = stringResource(R.string.tableThirdRowStart),
                    fontSize = 13.sp
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.tableThirdRowEnd),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // This 0.5 dp rule is thinner than the header rule and splits the upper body rows from
            // the lower ones.
            Divider(
                color = Color.Black,
                thickness = 0.5.dp,
                modifier = Modifier.padding(top = 10.dp)
            )

            // Repeats the first row's two string resources, here in regular weight instead of
            // bold.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(
                    text = stringResource(R.string.tableFirstRowStart),
                    fontSize = 13.sp
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.tableFirstRowEnd),
                    fontSize = 13.sp
                )
            }

            // Both cells are bold, matching the header row's styling.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)) {
                Text(
                    text = stringResource(R.string.tableLastRowStart),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.tableLastRowEnd),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // End new column

        Text(
            text = stringResource(R.string.dialogFooter),
            color = AppColors.bodyTextColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.02.sp,
            modifier = Modifier
                .padding(16.dp)
        )
    }
}

/**
 * Renders the screen in the tooling preview with an empty dismiss callback, so tapping the close
 * icon does nothing there.
 */
@Preview
@Composable
fun Preview() {
    BoostedPaymentLearnMoreDialog(
        onDismiss = { }
    )
}
