/*
 * Registers WebViewActivity with dagger.android injection. The module declares a subcomponent for
 * the activity and binds that subcomponent's builder into the multibound map of activity injector
 * factories, keyed by WebViewActivity.class. When an activity of that class is injected, the map
 * lookup yields this builder, which creates the subcomponent that performs the injection.
 */
package uk.co.alviro.creditcard.webview.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.webview.WebViewActivity;

@Module(
  subcomponents = WebViewActivityBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.class
)
public abstract class WebViewActivityBindingModule_ContributeWebViewActivityInjector {
  /**
   * The private constructor stops the abstract module from being instantiated or subclassed by
   * other classes.
   */
  private WebViewActivityBindingModule_ContributeWebViewActivityInjector() {}

  /**
   * The builder is exposed as an AndroidInjector.Factory so that it fits the value type of the
   * activity map.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
  }
}
