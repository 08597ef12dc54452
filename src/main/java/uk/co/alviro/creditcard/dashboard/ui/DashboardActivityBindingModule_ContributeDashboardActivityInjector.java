/*
 * Registers a Dagger Android subcomponent for DashboardActivity. Its builder is bound into a map
 * keyed by the activity class, so an injector lookup for DashboardActivity finds this factory. The
 * subcomponent installs DashboardActivityModule and AccountApiModule, whose bindings become
 * available while injecting that activity.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.dashboard.api.AccountApiModule;

@dagger.Module(
  subcomponents = DashboardActivityBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent.class
)
public abstract class DashboardActivityBindingModule_ContributeDashboardActivityInjector {
  /**
   * The private constructor keeps this module holder from being instantiated.
   */
  private DashboardActivityBindingModule_ContributeDashboardActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DashboardActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      DashboardActivityModule.class,
      AccountApiModule.class
    }
  )
  public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardActivity> {}
  }
}
