/*
 * Declares the members injector for InboxFragment and its nested factory, which creates one
 * injector per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_inbox.InboxFragment;

public interface InboxFragmentModule extends AndroidInjector<InboxFragment> {
   public interface InboxSubcomponentFactory extends AndroidInjector.Factory<InboxFragment> {
   }
}
