/*
 * Binds the injected LoginSecondStepActivity as a plain Activity, for dependencies that ask for
 * Activity.
 */
package uk.co.alviro.creditcard.login.ui.secondstep

import android.app.Activity

import dagger.Module
import dagger.Provides

@Module
class LoginSecondStepActivityModule {

    @Provides
    fun provideActivity(activity: LoginSecondStepActivity): Activity = activity
}
