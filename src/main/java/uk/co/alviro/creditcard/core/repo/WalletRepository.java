/*
 * Contract for wallet setup and availability, plus activity-bound calls that add a card with a
 * token or open the wallet.
 */
package uk.co.alviro.creditcard.core.repo;

import uk.co.alviro.android.dataclasses.OpaquePaymentCard;

public interface WalletRepository {
   void addCard(androidx.fragment.app.FragmentActivity activity, OpaquePaymentCard card, String token);

   void cancelSetup();

   void finishSetup();

   boolean isWalletAvailable();

   void launchWallet(androidx.fragment.app.FragmentActivity activity);

   void refreshWallet();

   void startSetup();
}
