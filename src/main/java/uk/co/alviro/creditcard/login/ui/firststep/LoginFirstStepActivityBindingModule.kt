/*
 * Has Dagger generate an injector for LoginFirstStepActivity with LoginFirstStepActivityModule
 * installed, which AndroidInjection.inject relies on.
 */
package uk.co.alviro.creditcard.login.ui.firststep

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LoginFirstStepActivityBindingModule {

    @ContributesAndroidInjector(modules = [LoginFirstStepActivityModule::class])
    abstract fun contributeLoginActivityInjector(): LoginFirstStepActivity
}
