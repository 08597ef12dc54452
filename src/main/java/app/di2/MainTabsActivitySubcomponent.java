/*
 * Declares the injector for a MainTabsActivity, whose Builder creates one per activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;

public interface MainTabsActivitySubcomponent extends AndroidInjector<MainTabsActivity> {
    interface Builder extends AndroidInjector.Factory<MainTabsActivity> {
    }
}
