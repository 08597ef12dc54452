/*
 * Declares the dagger.android injector for ClosureActivity, with a Builder acting as its
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.closure_message.ClosureActivity;

public interface ClosureActivitySubcomponent extends AndroidInjector<ClosureActivity> {
  interface Builder extends AndroidInjector.Factory<ClosureActivity> {
  }
}
