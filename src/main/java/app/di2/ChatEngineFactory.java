/*
 * Builds a ChatEngine through AppModule from five inputs: a Context, a GardeRio, a
 * GetPushIdUseCase, an ErrorReporting and a BuildConfigInfoProvider. Each input sits behind its
 * own provider; get() resolves all five and passes them to the static provideChatEngine, which
 * makes the module call and rejects a null result. create and the constructor only store the
 * providers, so nothing is built until get() runs.
 */
package app.di2;

import android.content.Context;
import app.entitlements.GardeRio;
import app.ui.adapters.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ErrorReporting;
import javax.inject.Provider;
import push.GetPushIdUseCase;
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine;

public final class ChatEngineFactory implements Factory<ChatEngine> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<GardeRio> gardeRio;

  private final Provider<GetPushIdUseCase> getPushIdUseCase;

  private final Provider<ErrorReporting> errorReporting;

  private final Provider<BuildConfigInfoProvider> buildConfigInfoProvider;

  public ChatEngineFactory(AppModule module, Provider<Context> context,
      Provider<GardeRio> gardeRio, Provider<GetPushIdUseCase> getPushIdUseCase,
      Provider<ErrorReporting> errorReporting,
      Provider<BuildConfigInfoProvider> buildConfigInfoProvider) {
    this.module = module;
    this.context = context;
    this.gardeRio = gardeRio;
    this.getPushIdUseCase = getPushIdUseCase;
    this.errorReporting = errorReporting;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
  }

  @Override
  public ChatEngine get() {
    // Providers are resolved left to right in this order on every call, so if any of them throws,
    // the build stops before the module is reached.
    return provideChatEngine(module, context.get(), gardeRio.get(), getPushIdUseCase.get(), errorReporting.get(), buildConfigInfoProvider.get());
  }

  public static ChatEngineFactory create(AppModule module, Provider<Context> context,
      Provider<GardeRio> gardeRio, Provider<GetPushIdUseCase> getPushIdUseCase,
      Provider<ErrorReporting> errorReporting,
      Provider<BuildConfigInfoProvider> buildConfigInfoProvider) {
    return new ChatEngineFactory(module, context, gardeRio, getPushIdUseCase, errorReporting, buildConfigInfoProvider);
  }

  public static ChatEngine provideChatEngine(AppModule instance, Context context,
      GardeRio gardeRio, GetPushIdUseCase getPushIdUseCase, ErrorReporting errorReporting,
      BuildConfigInfoProvider buildConfigInfoProvider) {
    // A null ChatEngine from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatEngine(context, gardeRio, getPushIdUseCase, errorReporting, buildConfigInfoProvider));
  }
}
