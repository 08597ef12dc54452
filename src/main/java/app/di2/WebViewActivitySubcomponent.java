/*
 * Declares a Dagger Android injector interface for WebViewActivity, built through the nested
 * Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.webview.WebViewActivity;

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

  interface Builder extends AndroidInjector.Factory<WebViewActivity> {

  }
}
