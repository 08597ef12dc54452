/*
 * On create, the application publishes itself as a static instance, builds the Dagger component
 * and injects its public fields. It then registers one observer for both activity callbacks and
 * process lifecycle events and starts messaging. Its androidInjector sends support fragments to
 * the fragment injector and everything else to the activity injector.
 */
package uk.co.alviro.creditcard.app;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import uk.co.alviro.creditcard.app.di.ApplicationModule;
import uk.co.alviro.creditcard.app.di.DaggerApplicationComponent;
import uk.co.alviro.creditcard.app.ui.AppLifecycleObserver;
import uk.co.alviro.creditcard.messaging.MessagingInteractor;
import uk.co.alviro.creditcard.splash.GetSessionInteractor;

/**
 * Application of the 2.0.14 screens: builds the Dagger graph, injects activities and support
 * fragments from it, and registers the lifecycle observer that locks the app after a time in
 * the background.
 */
public class NewDayApplication extends Application implements HasAndroidInjector {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static NewDayApplication instance;

    public DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    public DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    public AppLifecycleObserver appLifecycleObserver;
    public GetSessionInteractor getSessionInteractor;
    public MessagingInteractor messagingInteractor;

    public static NewDayApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Injection must come first, because the observer and the messaging interactor it fills
        // are used on the next lines.
        DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(this);
        registerActivityLifecycleCallbacks(appLifecycleObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
        messagingInteractor.startup();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return target -> {
            if (target instanceof Fragment) {
                dispatchingFragmentInjector.inject((Fragment) target);
            } else {
                // Any target that is not a support fragment is cast to Activity, so any other kind
                // throws ClassCastException.
                dispatchingActivityInjector.inject((Activity) target);
            }
        };
    }
}
