/*
 * Declares the injector that fills the members of an UnAuthenticatedChatFragment; Builder is the
 * AndroidInjector.Factory creating it per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatFragment;

public interface UnAuthenticatedChatFragmentSubcomponent extends AndroidInjector<UnAuthenticatedChatFragment> {

  interface Builder extends AndroidInjector.Factory<UnAuthenticatedChatFragment> {

  }
}
