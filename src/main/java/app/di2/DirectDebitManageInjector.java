/*
 * Dagger-Android injector for DirectDebitManageFragment; Builder is the factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitManageFragment;

public interface DirectDebitManageInjector extends AndroidInjector<DirectDebitManageFragment> {
    interface Builder extends AndroidInjector.Factory<DirectDebitManageFragment>{}
}
