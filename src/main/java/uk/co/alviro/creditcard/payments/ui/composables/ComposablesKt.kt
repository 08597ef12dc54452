/*
 * Shared Jetpack Compose building blocks for the payment screens: a toolbar with a back icon, a
 * header with an optional error line, a white table of labelled rows, selectable amount cards with
 * an optional "learn more" link, a bottom action bar, and tick or cross validation marks. A screen
 * stacks them top to bottom (Toolbar, PaymentsHeader, PaymentsTable holding PaymentsRow items,
 * then BottomBar last inside a Column). None of these composables remember state: selection,
 * visibility and error values come from the caller, and taps go back through the lambdas passed
 * in.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors

import com.fd.accessplusecs.aqua.R

/**
 * Declared on ColumnScope so it can use weight; the leading spacer with weight 1 and fill = true
 * takes the Column's leftover height, which pushes the rounded white surface to the bottom of the
 * parent Column.
 */
@Composable
fun ColumnScope.BottomBar(
    text: String,
    enabled: Boolean = true,
    onAction: () -> Unit,
) {
    Spacer(
        modifier = Modifier.weight(1f, true)
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStartPercent = 20, topEndPercent = 20),
        color = Color.White,
        elevation = 4.dp,
    ) {
        // When disabled, the background keeps the button colour at 20% alpha. The label is
        // uppercased using the current locale list, so locale-specific casing rules apply.
        TextButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.button),
                contentColor = colorResource(R.color.buttonText),
                disabledBackgroundColor = colorResource(R.color.button).copy(alpha = 0.2f),
                disabledContentColor = colorResource(R.color.buttonDisabledText),
            ),
            contentPadding = PaddingValues(vertical = 12.dp),
            enabled = enabled,
            onClick = onAction,
            content = {
                Text(
                    text = text.toUpperCase(LocaleList.current),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            },
        )
    }
}

@Preview
@Composable
fun BottomBarPreview() {
    // BottomBar is a ColumnScope extension, so the preview has to wrap it in a Column.
    Column {
        BottomBar(
            text = "Continue",
            enabled = true,
            onAction = {},
        )
    }
}


/**
 * Decorative 18dp tick; the size is appended after the caller's modifier, and the null content
 * description means accessibility services skip it.
 */
@Composable
fun GreenTick(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(R.drawable.green_tick),
        modifier = modifier
            .size(18.dp),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}

@Preview
@Composable
fun HeaderPreview() {
    PaymentsHeader(
        title = "Title",
    )
}

/**
 * Passes an error string so the preview shows the second line under the title.
 */
@Preview
@Composable
fun HeaderPreview1() {
    PaymentsHeader(
        title = "Title",
        error = "Error details",
    )
}

/**
 * Draws a centred title on white, with an optional error line under it, then a 1dp divider.
 */
@Composable
fun PaymentsHeader(
    title: String,
    error: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .padding(top = 24.dp),
            text = title,
            fontSize = 20.sp,
        )

        // The error line animates in and out whenever error switches between null and non-null.
        AnimatedVisibility(
            visible = error != null,
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = error.orEmpty(),
                color = AppColors.errorText,
                fontSize = 16.sp,
            )
        }
    }

    // This divider is emitted outside the Column, as a sibling in the caller's layout, so the
    // caller's container decides where it goes.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(
                color = AppColors.divider,
            ),
    )
}

/**
 * Lays out one table line: the label takes weight 1 and fills the free width, so the caller's
 * trailing content gets only its own width at the right end. There is no start padding here
 * because PaymentsTable already insets its content by 16dp. The row and its optional separator are
 * emitted into the caller's scope, so they are meant to sit inside PaymentsTable's Column.
 */
@Composable
fun PaymentsRow(
    name: String,
    showSeparator: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
    ) {
        Text(
            modifier = Modifier
                .weight(1.0F),
            text = name,
            fontSize = 18.sp,
            lineHeight = 24.sp,
        )
        content()
    }
    if (showSeparator) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    color = AppColors.divider
                ),
        )
    }
}

/**
 * The background comes before the 16dp start padding in the chain, so the white fills the full
 * width while the rows and their separators start inset.
 */
@Composable
fun PaymentsTable(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
            )
            .fillMaxWidth()
            .padding(
                start = 16.dp,
            ),
    ) {
        content()
    }
}

/**
 * Decorative 18dp cross, built the same way as GreenTick.
 */
@Composable
fun RedCross(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(R.drawable.red_cross),
        modifier = modifier
            .size(18.dp),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}

/**
 * Tapping anywhere on the card, or on its radio button, calls onSelected; the card never changes
 * selected itself, so the caller must pass the new value back in.
 */
@Composable
fun SelectAmountCard(
    amount: String,
    description: String,
    hint: String,
    selected: Boolean = false,
    showMoreInfo: Boolean = false,
    onShowMoreInfo: () -> Unit,
    onSelected: () -> Unit,
) {
    // The hint starts as plain text; the link part and its annotation are added only when
    // showMoreInfo is true.
    var mainDescBodyText = AnnotatedString(hint, SpanStyle())
    if (showMoreInfo) {
        mainDescBodyText = mainDescBodyText.withLearnMoreLink()
    }

    Card(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
            .clickable { onSelected() },
        shape = RoundedCornerShape(20),
        backgroundColor = Color.White,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selected,
                    onClick = { onSelected() },
                    modifier = Modifier
                        .clip(
                            CircleShape,
                        ),
                )
                Column(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                        )
                ) {
                    Text(
                        text = amount,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.Black,
                    )
                    Text(
                        text = description,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        color = Color.Black,
                    )

                    // The hint, with its link, is shown only on the selected card.
                    AnimatedVisibility(
                        visible = selected,
                    ) {
                        ClickableText(
                            text = mainDescBodyText,
                            style = TextStyle.Default.copy(
                                color = AppColors.hintText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Light,
                            ),
                            onClick = { offset ->
                                // Only taps on the "learn more" span open the extra information
                                val link = mainDescBodyText
                                    .getStringAnnotations(
                                        tag = "learn_more",
                                        start = offset,
                                        end = offset,
                                    )
                                    .firstOrNull()
                                if (link != null) {
                                    onShowMoreInfo()
                                }
                            },
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun AnnotatedString.withLearnMoreLink(): AnnotatedString {
    return buildAnnotatedString {
        append(this@withLearnMoreLink)
        pushStringAnnotation("learn_more", "learn_more")
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.link),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        ) {
            append(" " + stringResource(R.string.learnMore))
        }
        // Closes the annotation pushed above, so it ends with the appended link text.
        pop()
    }
}

/**
 * Built as a Box so that its children overlap: the back button sits at the start, and the title is
 * centred across the full width whatever the button's size. The title's 16dp vertical padding sets
 * the toolbar's height, and the 1dp divider is drawn at the bottom edge over that height.
 */
@Composable
fun Toolbar(
    title: String,
    action: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
    ) {
        // The back icon is tinted with the button colour and has no content description.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart),
            onClick = action,
            content = {
                Icon(
                    painter = painterResource(R.drawable.back),
                    contentDescription = null,
                    tint = colorResource(R.color.button),
                )
            },
        )
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 16.dp),
            text = title,
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = AppColors.divider,
                )
                .align(Alignment.BottomCenter),
        )
    }
}

@Preview
@Composable
fun ToolbarPreview() {
    Toolbar(
        title = "Title",
        action = {},
    )
}

/**
 * The two flags are independent: both true shows the tick followed by the cross, both false emits
 * nothing. Both images get the same modifier and are emitted straight into the caller's scope, for
 * example a PaymentsRow's trailing content.
 */
@Composable
fun ValidationOutput(
    checkVisible: Boolean,
    crossVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (checkVisible) {
        GreenTick(
            modifier = modifier,
        )
    }
    if (crossVisible) {
        RedCross(
            modifier = modifier,
        )
    }
}
