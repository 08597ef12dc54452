/*
 * Dagger module binding FingerprintSettingRepository to the SharedPreferences implementation,
 * built from the ForApplication Context; being unscoped, it creates a new instance per injection.
 */
package uk.co.alviro.creditcard.dashboard.prefs

import android.content.Context

import dagger.Module
import dagger.Provides

import uk.co.alviro.creditcard.app.di.ForApplication
import uk.co.alviro.creditcard.dashboard.FingerprintSettingRepository

@Module
class PrefsFingerprintSettingRepositoryModule {
    @Provides fun providePrefsSessionRepositoryModule(@ForApplication context: Context) : FingerprintSettingRepository {
        return PrefsFingerprintSettingRepository(context)
    }
}
