/*
 * Declares the dagger.android injector for EditDetailsFragment, with a Builder as its
 * AndroidInjector.Factory.
 */
package app.di2;

import app.settings.EditDetailsFragment;
import dagger.android.AndroidInjector;

public interface SubcomponentBuilderOne extends AndroidInjector<EditDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<EditDetailsFragment> {
  }
}
