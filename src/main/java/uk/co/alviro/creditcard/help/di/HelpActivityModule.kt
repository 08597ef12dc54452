/*
 * Exposes the injected HelpActivity as a plain Activity binding inside HelpActivity's Dagger
 * subcomponent.
 */
package uk.co.alviro.creditcard.help.di

import android.app.Activity
import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.help.ui.HelpActivity

@Module
class HelpActivityModule {

    @Provides
    fun provideActivity(activity: HelpActivity): Activity {
        return activity
    }
}
