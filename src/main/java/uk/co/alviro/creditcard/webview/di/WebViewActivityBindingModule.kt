/*
 * Registers WebViewActivity and WebViewFragment with dagger-android, which generates an injector
 * subcomponent for each so their fields can be injected.
 */
package uk.co.alviro.creditcard.webview.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uk.co.alviro.creditcard.webview.WebViewActivity
import uk.co.alviro.creditcard.webview.WebViewFragment

@Module
abstract class WebViewActivityBindingModule {

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivityInjector(): WebViewActivity

    /**
     * The fragment's injector is a sibling of the activity's, not nested inside it.
     */
    @ContributesAndroidInjector
    abstract fun contributeWebViewFragmentInjector(): WebViewFragment

}
