/*
 * Supplies application-wide objects built from the Application passed in at construction.
 */
package uk.co.alviro.creditcard.app.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.alviro.creditcard.app.ui.AppLifecycleObserver

@Module
class ApplicationModule(
    private val application: Application
) {
    /**
     * Exposed only under the ForApplication qualifier, so injection sites must carry that
     * qualifier to receive it.
     */
    @Provides
    @ForApplication
    @JvmName("provideApplicationContext\$app_aquaProdReleaseFD")
    internal fun provideApplicationContext(): Context =
        application

    /**
     * Singleton scope means the whole graph shares one observer.
     */
    @Provides
    @Singleton
    @JvmName("provideAppLifecycleObserver\$app_aquaProdReleaseFD")
    internal fun provideAppLifecycleObserver(): AppLifecycleObserver =
        AppLifecycleObserver()
}
