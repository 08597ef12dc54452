/*
 * Declares the injector for a NewDayMessagingService, whose Builder creates one injector per
 * service instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;

public interface NewDayMessagingServiceSubcomponent extends AndroidInjector<NewDayMessagingService> {
    interface Builder extends AndroidInjector.Factory<NewDayMessagingService> {
    }
}
