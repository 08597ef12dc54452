/*
 * Registers a Dagger Android subcomponent for the support-library NavigationListFragment. Its
 * builder is bound into a map keyed by that fragment class so fragment injection can locate it.
 * The subcomponent lists no modules of its own, so it draws its bindings from its parent
 * component.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.app.ui.components.navigation.submenu.NavigationListFragment;

@dagger.Module(
  subcomponents = DashboardActivityBindingModule_ContributeNavigationListFragmentInjector.NavigationListFragmentSubcomponent.class
)
public abstract class DashboardActivityBindingModule_ContributeNavigationListFragmentInjector {
  private DashboardActivityBindingModule_ContributeNavigationListFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationListFragment.class)
  abstract AndroidInjector.Factory<? extends android.support.v4.app.Fragment> bindAndroidInjectorFactory(NavigationListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NavigationListFragmentSubcomponent extends AndroidInjector<NavigationListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NavigationListFragment> {}
  }
}
