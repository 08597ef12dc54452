/*
 * Registers a factory for HelpActivity in Dagger's Android injector map, keyed by HelpActivity's
 * class. When a HelpActivity is injected, the lookup finds this entry and builds a subcomponent
 * that uses HelpActivityModule.
 */
package uk.co.alviro.creditcard.help.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.help.ui.HelpActivity;

@dagger.Module(subcomponents = HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent.class)
public abstract class HelpActivityBindingModule_ContributeHelpActivityInjector {

    private HelpActivityBindingModule_ContributeHelpActivityInjector() {
    }

    /**
     * The subcomponent's Builder is bound directly as the map value, because
     * AndroidInjector.Builder already implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(HelpActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HelpActivitySubcomponent.Builder builder);

    @Subcomponent(modules = HelpActivityModule.class)
    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HelpActivity> {

        }
    }
}
