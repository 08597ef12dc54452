/*
 * Declares the injector that fills the members of a PayFragment2021; Builder creates it per
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021;

public interface PayFragment2021Subcomponent extends AndroidInjector<PayFragment2021> {

  interface Builder extends AndroidInjector.Factory<PayFragment2021> {

  }
}
