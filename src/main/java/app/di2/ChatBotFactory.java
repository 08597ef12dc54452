/*
 * Supplies a FingerprintHelper taken from AppModule.provideDefaultCheckPolicy, which needs no
 * inputs, so the factory holds only the module.
 */
package app.di2;

import app.account.FingerprintHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBotFactory implements Factory<FingerprintHelper> {
  private final AppModule module;

  public ChatBotFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FingerprintHelper get() {
    return provideChatBot(module);
  }

  public static ChatBotFactory create(AppModule module) {
    return new ChatBotFactory(module);
  }

  public static FingerprintHelper provideChatBot(AppModule instance) {
    // Every call asks the module again; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultCheckPolicy());
  }
}
