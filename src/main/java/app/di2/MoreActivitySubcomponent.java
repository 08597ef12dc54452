/*
 * Declares the injector for a MoreActivity, whose Builder creates one per activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;

public interface MoreActivitySubcomponent extends AndroidInjector<MoreActivity> {
    interface Builder extends AndroidInjector.Factory<MoreActivity> {
    }
}
