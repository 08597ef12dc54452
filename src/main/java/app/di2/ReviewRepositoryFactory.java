/*
 * Supplies the Dispatchers value returned by AppModule.provideDefaultLocaleProvider, a method that
 * takes no inputs.
 */
package app.di2;

import app.resources2.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewRepositoryFactory implements Factory<Dispatchers> {
  private final AppModule module;

  public ReviewRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return provideReviewRepository(module);
  }

  public static ReviewRepositoryFactory create(AppModule module) {
    return new ReviewRepositoryFactory(module);
  }

  public static Dispatchers provideReviewRepository(AppModule instance) {
    // A null from the module becomes a NullPointerException here, so injected Dispatchers are
    // never null. The module is called again on each get().
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultLocaleProvider());
  }
}
