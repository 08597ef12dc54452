/*
 * Declares a Dagger module that registers a subcomponent able to inject SplashActivity. It also
 * binds that subcomponent's builder into the map of Activity injector factories, keyed by
 * SplashActivity.class. The subcomponent installs SplashActivityModule and ConfigApiModule, so
 * their bindings are available while the splash activity is injected.
 */
package uk.co.alviro.creditcard.splash.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.splash.api.ConfigApiModule;
import uk.co.alviro.creditcard.splash.ui.SplashActivity;

/**
 * Module which triggers the generation of a subcomponent used to inject {@link SplashActivity}.
 */
@dagger.Module(
        subcomponents = SplashActivityBindingModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.class
)
public abstract class SplashActivityBindingModule_ContributeSplashActivityInjector {
  /**
   * The private constructor prevents instantiation. The class only carries annotations and
   * abstract bindings.
   */
  private SplashActivityBindingModule_ContributeSplashActivityInjector() {}

  /**
   * Subcomponent used to inject {@link SplashActivity}.
   */
  @Subcomponent(
      modules = {
          SplashActivityModule.class,
          ConfigApiModule.class
      }
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    // The builder extends AndroidInjector.Builder, which is seeded with the SplashActivity
    // instance and then builds this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);
}
