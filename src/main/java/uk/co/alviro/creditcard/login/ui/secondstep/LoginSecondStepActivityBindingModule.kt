/*
 * Makes Dagger Android generate an injector for LoginSecondStepActivity that uses
 * LoginSecondStepActivityModule's bindings.
 */
package uk.co.alviro.creditcard.login.ui.secondstep

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LoginSecondStepActivityBindingModule {

    @ContributesAndroidInjector(
        modules = [LoginSecondStepActivityModule::class])
    abstract fun contributeLoginActivityInjector(): LoginSecondStepActivity
}
