/*
 * Declares an injector for BoostedPaymentFragment, created per fragment instance by its Builder.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.BoostedPaymentFragment;

public interface ProfileFragmentSubcomponent extends AndroidInjector<BoostedPaymentFragment> {
  interface Builder extends AndroidInjector.Factory<BoostedPaymentFragment> {
  }
}
