/*
 * Declares a Dagger Android injector interface for WebViewFragment, built through the nested
 * Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.webview.WebViewFragment;

public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

  interface Builder extends AndroidInjector.Factory<WebViewFragment> {

  }
}
