/*
 * Declares the injector for an InboxMessageOverviewFragment, whose Builder creates one injector
 * per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_inbox.InboxMessageOverviewFragment;

public interface InboxMessageOverviewFragmentSubcomponent extends AndroidInjector<InboxMessageOverviewFragment> {
    interface Builder extends AndroidInjector.Factory<InboxMessageOverviewFragment> {
    }
}
