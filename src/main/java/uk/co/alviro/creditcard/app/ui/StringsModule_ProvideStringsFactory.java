/*
 * Builds the Strings object from a Context by delegating to StringsModule.provideStrings. get
 * fetches the Context from its provider, while the static proxy takes a Context directly. Both
 * reject a null result with a NullPointerException.
 */
package uk.co.alviro.creditcard.app.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringsModule_ProvideStringsFactory implements Factory<Strings> {
  private final StringsModule module;
  private final Provider<Context> contextProvider;

  public StringsModule_ProvideStringsFactory(StringsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Strings get() {
    // The Context is pulled from the provider only when get runs, not when the factory is
    // constructed, so each call resolves it afresh.
    return Preconditions.checkNotNull(
        module.provideStrings(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StringsModule_ProvideStringsFactory create(StringsModule module,
      Provider<Context> contextProvider) {
    return new StringsModule_ProvideStringsFactory(module, contextProvider);
  }

  public static Strings proxyProvideStrings(StringsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideStrings(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
