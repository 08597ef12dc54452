/*
 * Dagger module that generates a subcomponent to inject HelpActivity, with HelpActivityModule's
 * bindings available inside it.
 */
package uk.co.alviro.creditcard.help.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uk.co.alviro.creditcard.help.ui.HelpActivity

@Module
abstract class HelpActivityBindingModule {

    @ContributesAndroidInjector(modules = [HelpActivityModule::class])
    abstract fun contributeHelpActivityInjector(): HelpActivity
}
