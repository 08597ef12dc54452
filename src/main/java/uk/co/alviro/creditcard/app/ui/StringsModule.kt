/*
 * Dagger module that provides an AndroidStrings built on the application context's resources, a
 * new one per injection.
 */
package uk.co.alviro.creditcard.app.ui

import android.content.Context
import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.app.di.ForApplication

@Module
class StringsModule {
    @Provides
    fun provideStrings(@ForApplication context: Context): Strings = AndroidStrings(context.resources)
}
