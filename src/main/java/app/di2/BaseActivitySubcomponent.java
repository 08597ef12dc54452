/*
 * Declares a Dagger Android injector interface for BaseActivity, built through the nested Builder
 * factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseActivity;

public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

  interface Builder extends AndroidInjector.Factory<BaseActivity> {

  }
}
