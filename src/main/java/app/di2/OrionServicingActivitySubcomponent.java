/*
 * Declares the injector that fills the members of an OrionServicingActivity; Builder creates it
 * per activity instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;

public interface OrionServicingActivitySubcomponent extends AndroidInjector<OrionServicingActivity> {

  interface Builder extends AndroidInjector.Factory<OrionServicingActivity> {

  }
}
