/*
 * Declares the injector that fills the members of an AmlOtpFragment; Builder is its
 * AndroidInjector.Factory for one fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.AmlOtpFragment;

public interface AmlConfirmPhoneNumberSubcomponent extends AndroidInjector<AmlOtpFragment> {

  interface Builder extends AndroidInjector.Factory<AmlOtpFragment> {

  }
}
