/*
 * Supplies FirebaseAnalytics from AppModule.provideFirebaseAnalytics, needing only the module.
 */
package app.di2;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final AppModule module;

    public FirebaseAnalyticsFactory(AppModule module) {
        this.module = module;
    }

    public static FirebaseAnalyticsFactory create(AppModule module){
        return new FirebaseAnalyticsFactory(module);
    }

    public static FirebaseAnalytics provide(AppModule module){
        // Unlike the other factories here, this returns the module result without
        // checkNotNullFromProvides, so a null would pass straight through to the caller.
        return module.provideFirebaseAnalytics();
    }

    @Override
    public FirebaseAnalytics get() {
        return provide(module);
    }
}
