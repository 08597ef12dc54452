/*
 * Declares the injector that fills the members of an OtpVerificationFragment; Builder is its
 * AndroidInjector.Factory, creating that injector per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.OtpVerificationFragment;

public interface AmlConfirmPhoneNumberV2Subcomponent extends AndroidInjector<OtpVerificationFragment> {

  interface Builder extends AndroidInjector.Factory<OtpVerificationFragment> {

  }
}
