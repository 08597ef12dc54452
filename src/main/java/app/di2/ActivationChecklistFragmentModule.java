/*
 * Declares an injector type for ActivationChecklistFragment; its nested factory creates one
 * injector for a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistFragment;

public interface ActivationChecklistFragmentModule extends AndroidInjector<ActivationChecklistFragment> {
   public interface ActivationChecklistSubcomponentFactory extends AndroidInjector.Factory<ActivationChecklistFragment> {
   }
}
