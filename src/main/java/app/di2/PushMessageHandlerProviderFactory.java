/*
 * Supplies a PushMessageHandler built by AppModule.provideNotificationFactory from an Android
 * Context and an AppState. get() draws each of these from its provider and passes both through
 * provideProxy. create only stores the module and the two providers, so nothing is requested until
 * get() runs.
 */
package app.di2;

import android.content.Context;

import app.account.PushMessageHandler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.model.AppState;

public final class PushMessageHandlerProviderFactory implements Factory<PushMessageHandler> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppState> appStateProvider;

    public PushMessageHandlerProviderFactory(AppModule module, Provider<Context> contextProvider,
                             Provider<AppState> appStateProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appStateProvider = appStateProvider;
    }

    public static PushMessageHandlerProviderFactory create(AppModule module, Provider<Context> contextProvider,
                                           Provider<AppState> appStateProvider) {
        return new PushMessageHandlerProviderFactory(module, contextProvider, appStateProvider);
    }

    public static PushMessageHandler provideProxy(AppModule instance, Context context,
                                                  AppState appState) {
        // A null handler from the module raises a NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationFactory(context, appState));
    }

    @Override
    public PushMessageHandler get() {
        // The Context is requested before the AppState, following Java's left-to-right order. If
        // the first provider throws, the second is not called. Each call repeats both lookups and
        // the module call.
        return provideProxy(module, contextProvider.get(), appStateProvider.get());
    }
}
