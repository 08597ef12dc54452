/*
 * Supplies FeatureToggles built from an Android Context through
 * AppModule.provideContextFeatureToggles. get() resolves the Context and delegates to
 * provideInstance, and each call asks the module again.
 */
package app.di2;

import android.content.Context;
import app.entitlements.FeatureToggles;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<FeatureToggles> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextBoundFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureToggles get() {
    return provideInstance(module, contextProvider.get());
  }

  public static ContextBoundFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextBoundFactory(module, contextProvider);
  }

  public static FeatureToggles provideInstance(AppModule module, Context context) {
    // The module's result must be non-null; checkNotNullFromProvides throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideContextFeatureToggles(context));
  }
}
