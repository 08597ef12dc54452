/*
 * Shows a single progress indicator centred in a full-size box, tinted with the loading_indicator
 * colour, with no toolbar and no parameters.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fd.accessplusecs.aqua.R

/**
 * Takes no state, so the caller decides when to show this screen and when to replace it.
 */
@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = colorResource(R.color.loading_indicator)
        )
    }
}
