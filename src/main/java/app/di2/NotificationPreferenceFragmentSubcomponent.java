/*
 * Declares a Dagger Android injector interface for NotificationPreferenceFragment; its nested
 * Builder only inherits create from AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;

public interface NotificationPreferenceFragmentSubcomponent extends AndroidInjector<NotificationPreferenceFragment> {

  interface Builder extends AndroidInjector.Factory<NotificationPreferenceFragment> {

  }
}
