/*
 * Declares an injector for DirectDebitConfirmFragment, created per fragment instance by its
 * Builder.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitConfirmFragment;

public interface ProfileSubcomponent extends AndroidInjector<DirectDebitConfirmFragment> {
  interface Builder extends AndroidInjector.Factory<DirectDebitConfirmFragment> {
  }
}
