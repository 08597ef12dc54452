/*
 * Callback given a FragmentActivity and an OrionState whenever it is invoked.
 */
package app.account;

import uk.co.alviro.creditcard.core.onboarding.base.OrionState;

public interface OrionStateCallback {

    void onOrionStateChanged(androidx.fragment.app.FragmentActivity fragment, OrionState state);

}
