/*
 * Declares a Dagger Android injector interface for EnterApplicationCodeFragment, whose instances
 * come from the nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code.EnterApplicationCodeFragment;

public interface EnterApplicationCodeSubcomponent extends AndroidInjector<EnterApplicationCodeFragment> {

  interface Builder extends AndroidInjector.Factory<EnterApplicationCodeFragment> {

  }
}
