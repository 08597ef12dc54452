/*
 * Dagger-Android injector for InboxActivity; Builder is the factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_inbox.InboxActivity;

public interface InboxInjector extends AndroidInjector<InboxActivity> {
    interface Builder extends AndroidInjector.Factory<InboxActivity>{}
}
