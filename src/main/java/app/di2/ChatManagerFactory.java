/*
 * Builds a ChatManager by passing use cases, permissions, notification access, remote config, a
 * chat engine, an Android Context, build info and error reporting to AppModule.provideChatManager.
 * The constructor and create only store references. get() resolves every provider and calls the
 * static provideChatManager, which forwards the values in the same order and rejects a null result
 * with a NullPointerException. No value is cached, so each get() call resolves all providers and
 * calls the module again.
 */
package app.di2;

import android.content.Context;
import app.garderio.BrandRemoteConfig;
import chat.GetChatAuthCodeUseCase;
import push.GetPushIdUseCase;
import app.entitlements.PermissionsProvider;
import reporting.ErrorReporting;
import app.ui.adapters.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

/**
 * Supplies ChatManager from AppModule. It is built from ten dependencies, each held as its own
 * provider.
 */
public final class ChatManagerFactory implements Factory<ChatManager> {
  private final AppModule module;

  private final Provider<GetChatAuthCodeUseCase> authCodeUseCase;

  private final Provider<FetchAccountUseCase> fetchAccountUseCase;

  private final Provider<GetPushIdUseCase> pushIdUseCase;

  private final Provider<PermissionsProvider> permissions;

  private final Provider<NotificationManagerProvider> notificationManager;

  private final Provider<BrandRemoteConfig> brandRemoteConfig;

  private final Provider<ChatEngine> chatEngine;

  /**
   * Android Context passed straight through to the module; which Context it is depends on the
   * binding that supplies this provider.
   */
  private final Provider<Context> context;

  private final Provider<BuildConfigInfoProvider> buildConfigInfoProvider;

  /**
   * Last argument to the module; it is resolved only after all nine other providers have returned.
   */
  private final Provider<ErrorReporting> errorReporting;

  public ChatManagerFactory(AppModule module, Provider<GetChatAuthCodeUseCase> authCodeUseCase,
      Provider<FetchAccountUseCase> fetchAccountUseCase, Provider<GetPushIdUseCase> pushIdUseCase,
      Provider<PermissionsProvider> permissions,
      Provider<NotificationManagerProvider> notificationManager,
      Provider<BrandRemoteConfig> brandRemoteConfig, Provider<ChatEngine> chatEngine,
      Provider<Context> context, Provider<BuildConfigInfoProvider> buildConfigInfoProvider,
      Provider<ErrorReporting> errorReporting) {
    this.module = module;
    this.authCodeUseCase = authCodeUseCase;
    this.fetchAccountUseCase = fetchAccountUseCase;
    this.pushIdUseCase = pushIdUseCase;
    this.permissions = permissions;
    this.notificationManager = notificationManager;
    this.brandRemoteConfig = brandRemoteConfig;
    this.chatEngine = chatEngine;
    this.context = context;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.errorReporting = errorReporting;
  }

  @Override
  public ChatManager get() {
    // Providers are resolved left to right in the order written. If one throws, for example
    // chatEngine, the later ones such as context and errorReporting stay unresolved and the module
    // is never called.
    return provideChatManager(module, authCodeUseCase.get(), fetchAccountUseCase.get(), pushIdUseCase.get(), permissions.get(), notificationManager.get(), brandRemoteConfig.get(), chatEngine.get(), context.get(), buildConfigInfoProvider.get(), errorReporting.get());
  }

  /**
   * Static alternative to the constructor with the same parameters. It adds no validation, so a
   * null provider only fails when get() calls get() on it.
   */
  public static ChatManagerFactory create(AppModule module,
      Provider<GetChatAuthCodeUseCase> authCodeUseCase,
      Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<GetPushIdUseCase> pushIdUseCase, Provider<PermissionsProvider> permissions,
      Provider<NotificationManagerProvider> notificationManager,
      Provider<BrandRemoteConfig> brandRemoteConfig, Provider<ChatEngine> chatEngine,
      Provider<Context> context, Provider<BuildConfigInfoProvider> buildConfigInfoProvider,
      Provider<ErrorReporting> errorReporting) {
    return new ChatManagerFactory(module, authCodeUseCase, fetchAccountUseCase, pushIdUseCase, permissions, notificationManager, brandRemoteConfig, chatEngine, context, buildConfigInfoProvider, errorReporting);
  }

  public static ChatManager provideChatManager(AppModule instance,
      GetChatAuthCodeUseCase authCodeUseCase, FetchAccountUseCase fetchAccountUseCase,
      GetPushIdUseCase pushIdUseCase, PermissionsProvider permissions,
      NotificationManagerProvider notificationManager, BrandRemoteConfig brandRemoteConfig,
      ChatEngine chatEngine, Context context, BuildConfigInfoProvider buildConfigInfoProvider,
      ErrorReporting errorReporting) {
    // checkNotNullFromProvides passes a non-null ChatManager through unchanged and throws
    // NullPointerException otherwise, so the module's provideChatManager must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatManager(authCodeUseCase, fetchAccountUseCase, pushIdUseCase, permissions, notificationManager, brandRemoteConfig, chatEngine, context, buildConfigInfoProvider, errorReporting));
  }
}
