/*
 * Declares the injector for an AmlPennyDropFragment, whose Builder creates one per fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AmlPennyDropFragment;

public interface AmlPennyDropSubcomponent extends AndroidInjector<AmlPennyDropFragment> {
    interface Builder extends AndroidInjector.Factory<AmlPennyDropFragment> {
    }
}
