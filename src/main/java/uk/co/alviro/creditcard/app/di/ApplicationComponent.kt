/*
 * Declares the root Dagger graph: a singleton-scoped component that installs the listed modules
 * and can inject a NewDayApplication. Bindings from every module share this one graph, including
 * the per-screen binding modules, so providing the same binding type twice fails when the graph is
 * generated.
 */
package uk.co.alviro.creditcard.app.di

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.api.ApiModule
import uk.co.alviro.creditcard.app.api.RetrofitModule
import uk.co.alviro.creditcard.app.brand.BrandModule
import uk.co.alviro.creditcard.app.config.ConfigModule
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsModule
import uk.co.alviro.creditcard.app.ui.StringsModule
import uk.co.alviro.creditcard.dashboard.keystore.SessionKeyStoreModule
import uk.co.alviro.creditcard.dashboard.prefs.PrefsFingerprintSettingRepositoryModule
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivityBindingModule
import uk.co.alviro.creditcard.help.di.HelpActivityBindingModule
import uk.co.alviro.creditcard.login.api.LoginApiModule
import uk.co.alviro.creditcard.login.fingerprint.FingerprintAuthenticationModule
import uk.co.alviro.creditcard.login.keystore.FirstStepSessionKeyStoreModule
import uk.co.alviro.creditcard.login.memory.MemorySessionRepositoryModule
import uk.co.alviro.creditcard.login.prefs.PrefsSessionRepositoryModule
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivityBindingModule
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivityBindingModule
import uk.co.alviro.creditcard.splash.di.SplashActivityBindingModule
import uk.co.alviro.creditcard.webview.di.WebViewActivityBindingModule

@Singleton
@Component(
    modules = arrayOf(
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        PrefsModule::class,
        StringsModule::class,
        BrandModule::class,
        ConfigModule::class,
        ApiModule::class,
        RetrofitModule::class,
        LoginFirstStepActivityBindingModule::class,
        LoginApiModule::class,
        PrefsSessionRepositoryModule::class,
        LoginSecondStepActivityBindingModule::class,
        FingerprintAuthenticationModule::class,

        MemorySessionRepositoryModule::class,
        WebViewActivityBindingModule::class,
        SplashActivityBindingModule::class,
        DashboardActivityBindingModule::class,
        PrefsFingerprintSettingRepositoryModule::class,
        SessionKeyStoreModule::class,
        FirstStepSessionKeyStoreModule::class,
        HelpActivityBindingModule::class
    )
)
/**
 * Extending AndroidInjector gives the component an inject method for the application.
 * ApplicationModule takes a constructor argument, so its instance must be handed to the generated
 * builder before the graph is built.
 */
interface ApplicationComponent : AndroidInjector<NewDayApplication>
