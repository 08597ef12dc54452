package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioTermsFragment;

/**
 * Members injector for AlveRioTermsFragment; the nested factory builds one per instance.
 */
public interface AlveRioSubcomponentModule extends AndroidInjector<AlveRioTermsFragment> {
   public interface AlveRioSubcomponentFactory extends AndroidInjector.Factory<AlveRioTermsFragment> {
   }
}
