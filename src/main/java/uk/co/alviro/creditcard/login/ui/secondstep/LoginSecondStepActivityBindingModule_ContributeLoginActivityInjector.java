/*
 * Adds an entry to Dagger's Android injector map, keyed by LoginSecondStepActivity.class, whose
 * value is the builder of a subcomponent that injects that activity using the bindings in
 * LoginSecondStepActivityModule.
 */
package uk.co.alviro.creditcard.login.ui.secondstep;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector.LoginSecondStepActivitySubcomponent.class)
public abstract class LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector {
  private LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector() {}

  /**
   * This method has no body; Dagger reads it only to map the activity class to the subcomponent
   * builder, which acts as that activity's injector factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginSecondStepActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginSecondStepActivitySubcomponent.Builder builder);

  @Subcomponent(modules = LoginSecondStepActivityModule.class)
  public interface LoginSecondStepActivitySubcomponent extends AndroidInjector<LoginSecondStepActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginSecondStepActivity> {}
  }
}
