/*
 * Supplies a PrefsDataMarshaller by delegating to a PrefsModule method. It offers two routes: a
 * Factory instance that holds the module, or a static call that takes the module as an argument.
 * Both routes reject a null result with a NullPointerException that carries the same message.
 */
package uk.co.alviro.creditcard.app.persistence.prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvidePrefsDataMarshaller$app_aquaProdReleaseFDFactory implements Factory<PrefsDataMarshaller> {
  private final PrefsModule module;

  public PrefsModule_ProvidePrefsDataMarshaller$app_aquaProdReleaseFDFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public PrefsDataMarshaller get() {
    return Preconditions.checkNotNull(
        module.providePrefsDataMarshaller$app_aquaProdReleaseFD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvidePrefsDataMarshaller$app_aquaProdReleaseFDFactory create(
      PrefsModule module) {
    return new PrefsModule_ProvidePrefsDataMarshaller$app_aquaProdReleaseFDFactory(module);
  }

  /**
   * Static counterpart of get for callers that already hold the module; it applies the same null
   * check to the result.
   */
  public static PrefsDataMarshaller proxyProvidePrefsDataMarshaller$app_aquaProdReleaseFD(
      PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrefsDataMarshaller$app_aquaProdReleaseFD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
