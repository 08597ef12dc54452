/*
 * Declares the dagger.android injector for CardActivationActivity, with a Builder that serves as
 * its AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity;

public interface CardActivationActivitySubcomponent extends AndroidInjector<CardActivationActivity> {
  interface Builder extends AndroidInjector.Factory<CardActivationActivity> {
  }
}
