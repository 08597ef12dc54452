/*
 * Binds the injected LoginFirstStepActivity as a plain Activity, so LoginFirstStepNavigator can
 * depend on Activity.
 */
package uk.co.alviro.creditcard.login.ui.firststep

import android.app.Activity

import dagger.Module
import dagger.Provides

@Module
class LoginFirstStepActivityModule {

    @Provides
    fun provideActivity(activity: LoginFirstStepActivity): Activity {
        return activity
    }
}
