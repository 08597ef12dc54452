package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioEntryFragment;

/**
 * Members injector for AlveRioEntryFragment; the nested factory builds one per instance.
 */
public interface AlveRioEntryFragmentModule extends AndroidInjector<AlveRioEntryFragment> {
   public interface AlveRioEntrySubcomponentFactory extends AndroidInjector.Factory<AlveRioEntryFragment> {
   }
}
