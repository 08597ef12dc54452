/*
 * Declares the member injector for PaymentsActivity, with a Builder creating it per activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.payments.PaymentsActivity;

public interface PaymentsActivitySubcomponent
    extends AndroidInjector<PaymentsActivity> {
  public interface Builder extends AndroidInjector.Factory<PaymentsActivity> {}
}
