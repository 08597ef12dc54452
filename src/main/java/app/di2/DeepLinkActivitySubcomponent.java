/*
 * Android injector for NewDayDeepLinkActivity; the nested Factory creates an injector for a given
 * activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity;

public interface DeepLinkActivitySubcomponent extends AndroidInjector<NewDayDeepLinkActivity> {

  public interface Factory extends AndroidInjector.Factory<NewDayDeepLinkActivity> {}
}
