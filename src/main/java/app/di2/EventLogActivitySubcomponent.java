/*
 * Declares an injector for EventLogActivity, created per activity instance by its Builder.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;

public interface EventLogActivitySubcomponent extends AndroidInjector<EventLogActivity> {
  interface Builder extends AndroidInjector.Factory<EventLogActivity> {
  }
}
