/*
 * Fills the injectable fields of a NewDayApplication from five providers. injectMembers pulls one
 * value from each provider and assigns it through a static setter. The setters are public and
 * static, so one field can also be set by itself without going through a provider. The fields are
 * written directly, so they must stay non-private in NewDayApplication. Nothing here checks for
 * null, and a provider that returns null leaves that field null.
 */
package uk.co.alviro.creditcard.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.ui.AppLifecycleObserver;
import uk.co.alviro.creditcard.messaging.MessagingInteractor;
import uk.co.alviro.creditcard.splash.GetSessionInteractor;

public final class NewDayApplication_MembersInjector
    implements MembersInjector<NewDayApplication> {
  /**
   * The Activity and Fragment dispatching injectors are kept as separate providers because they
   * are typed on different component classes.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<GetSessionInteractor> getSessionInteractorProvider;

  private final Provider<MessagingInteractor> messagingInteractorProvider;

  public NewDayApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<GetSessionInteractor> getSessionInteractorProvider,
      Provider<MessagingInteractor> messagingInteractorProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.getSessionInteractorProvider = getSessionInteractorProvider;
    this.messagingInteractorProvider = messagingInteractorProvider;
  }

  /**
   * This only forwards to the constructor. It lets callers get the MembersInjector interface
   * without naming the concrete class.
   */
  public static MembersInjector<NewDayApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<GetSessionInteractor> getSessionInteractorProvider,
      Provider<MessagingInteractor> messagingInteractorProvider) {
    return new NewDayApplication_MembersInjector(
        dispatchingActivityInjectorProvider,
        dispatchingFragmentInjectorProvider,
        appLifecycleObserverProvider,
        getSessionInteractorProvider,
        messagingInteractorProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice can assign new instances if a provider
   * is not scoped. The assignments run in a fixed order: activity injector, fragment injector,
   * lifecycle observer, session interactor, then messaging interactor. If a provider's get throws,
   * the fields after it are left unset.
   */
  @Override
  public void injectMembers(NewDayApplication instance) {
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectGetSessionInteractor(instance, getSessionInteractorProvider.get());
    injectMessagingInteractor(instance, messagingInteractorProvider.get());
  }

  /**
   * Overwrites any value already in the field, with no check that it is non-null.
   */
  public static void injectDispatchingActivityInjector(
      NewDayApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectDispatchingFragmentInjector(
      NewDayApplication instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectAppLifecycleObserver(
      NewDayApplication instance, AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectGetSessionInteractor(
      NewDayApplication instance, GetSessionInteractor getSessionInteractor) {
    instance.getSessionInteractor = getSessionInteractor;
  }

  public static void injectMessagingInteractor(
      NewDayApplication instance, MessagingInteractor messagingInteractor) {
    instance.messagingInteractor = messagingInteractor;
  }
}
