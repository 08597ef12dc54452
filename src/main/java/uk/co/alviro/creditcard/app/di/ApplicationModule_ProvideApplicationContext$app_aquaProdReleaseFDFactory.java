/*
 * Supplies the Context returned by
 * ApplicationModule.provideApplicationContext$app_aquaProdReleaseFD, with no other inputs. Each
 * get() asks the module again, and a null Context makes it throw rather than return. The static
 * proxy repeats the call and check for a module instance given by the caller.
 */
package uk.co.alviro.creditcard.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
    implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module triggers a NullPointerException with the given message, so
    // consumers such as ConfigRepository never receive null through this path.
    return Preconditions.checkNotNull(
        module.provideApplicationContext$app_aquaProdReleaseFD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory(module);
  }

  /**
   * Same module call and null check as get(), but against an explicitly passed module instead of
   * the stored one.
   */
  public static Context proxyProvideApplicationContext$app_aquaProdReleaseFD(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext$app_aquaProdReleaseFD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
