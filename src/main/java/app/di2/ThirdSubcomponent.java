/*
 * Android injector for BaseActivity2, with a factory creating one per activity.
 */
package app.di2;

import activity.BaseActivity2;
import dagger.android.AndroidInjector;

public interface ThirdSubcomponent extends AndroidInjector<BaseActivity2> {

  public interface Factory extends AndroidInjector.Factory<BaseActivity2> {}
}
