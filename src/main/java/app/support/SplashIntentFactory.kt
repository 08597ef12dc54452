/*
 * Builds an explicit Intent that opens SplashActivity from the given Context.
 */
package app.support

import android.content.Context
import android.content.Intent
import uk.co.alviro.creditcard.core.utils.IntentFactory
import uk.co.alviro.creditcard.ui.splash.SplashActivity

class SplashIntentFactory : IntentFactory {
    override fun createIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
}
