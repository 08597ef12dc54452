/*
 * Dagger-Android injector for CreatePasscodeFragment; the nested Builder is the factory that
 * produces this injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeFragment;

public interface CreatePasscodeInjector extends AndroidInjector<CreatePasscodeFragment> {
    interface Builder extends AndroidInjector.Factory<CreatePasscodeFragment> {}
}
