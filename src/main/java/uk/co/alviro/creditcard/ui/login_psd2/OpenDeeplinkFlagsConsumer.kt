/*
 * Intent consumer that adds each stored flag to the given intent in list order; an empty list
 * leaves the intent unchanged.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import android.content.Intent

internal class OpenDeeplinkFlagsConsumer(
    private val flags: List<Int>,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        flags.forEach {
            intent.addFlags(it)
        }
    }
}
