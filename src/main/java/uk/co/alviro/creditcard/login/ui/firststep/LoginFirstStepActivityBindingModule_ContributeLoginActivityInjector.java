/*
 * Registers injection for LoginFirstStepActivity. It declares a subcomponent that installs
 * LoginFirstStepActivityModule and binds that subcomponent's builder into the AndroidInjector
 * factory map, keyed by the activity class.
 */
package uk.co.alviro.creditcard.login.ui.firststep;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector.LoginFirstStepActivitySubcomponent
      .class
)
public abstract class LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector {
  private LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFirstStepActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginFirstStepActivitySubcomponent.Builder builder);

  @Subcomponent(modules = LoginFirstStepActivityModule.class)
  public interface LoginFirstStepActivitySubcomponent
      extends AndroidInjector<LoginFirstStepActivity> {
    /**
     * The builder is seeded with the activity instance; the subcomponent it builds can then supply
     * LoginFirstStepActivity to its modules.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFirstStepActivity> {}
  }
}
