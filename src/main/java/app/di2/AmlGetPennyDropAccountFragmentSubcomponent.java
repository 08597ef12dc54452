/*
 * Declares the injector that fills in an AMLGetPennyDropAccountFragment's dependencies. Its
 * Builder creates one injector per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLGetPennyDropAccountFragment;

public interface AmlGetPennyDropAccountFragmentSubcomponent
        extends AndroidInjector<AMLGetPennyDropAccountFragment> {
    interface Builder extends AndroidInjector.Factory<AMLGetPennyDropAccountFragment> {
    }
}
