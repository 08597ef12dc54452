/*
 * Dagger-Android injector for HelpAndSupportFragment; Builder is the factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ui.helpsupport.HelpAndSupportFragment;

public interface HelpAndSupportInjector extends AndroidInjector<HelpAndSupportFragment> {
    interface Builder extends AndroidInjector.Factory<HelpAndSupportFragment> {}
}
