/*
 * Registers WebViewFragment with dagger.android injection for support-library fragments. The
 * module declares a fragment subcomponent and binds its builder into the fragment injector map,
 * keyed by WebViewFragment.class. Looking up that class yields the builder, which creates the
 * subcomponent that fills the fragment's fields.
 */
package uk.co.alviro.creditcard.webview.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.webview.WebViewFragment;

@Module(
  subcomponents = WebViewActivityBindingModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.class
)
public abstract class WebViewActivityBindingModule_ContributeWebViewFragmentInjector {
  /**
   * The private constructor stops the abstract module from being instantiated or subclassed by
   * other classes.
   */
  private WebViewActivityBindingModule_ContributeWebViewFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so every binding it uses to inject
   * WebViewFragment comes from its parent component.
   */
  @Subcomponent
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewFragment> {}
  }
}
