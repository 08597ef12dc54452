/*
 * Dagger-Android injector for CreatePasscodeFragment2, with a nested Builder acting as the factory
 * that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeFragment2;

public interface CreatePasscodeFragment2Subcomponent extends AndroidInjector<CreatePasscodeFragment2> {
    interface Builder extends AndroidInjector.Factory<CreatePasscodeFragment2> {}
}
