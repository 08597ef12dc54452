/*
 * Dagger-Android injector for MyCardFragment; Builder is the factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.mycard.MyCardFragment;

public interface MyCardInjector extends AndroidInjector<MyCardFragment> {
    interface Builder extends AndroidInjector.Factory<MyCardFragment>{}
}
