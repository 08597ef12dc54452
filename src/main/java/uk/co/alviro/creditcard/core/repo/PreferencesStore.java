package uk.co.alviro.creditcard.core.repo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.creditcard.core.CardType;

/**
 * Flag getters and setters are synchronous; only loadToken and storeToken suspend.
 */
public interface PreferencesStore {
   void clear();

   void clearCache();

   void clearSession();

   void commit();

   void delete();

   void flush();

   CardType getCardType();

   long getLastSyncTime();

   int getRetryCount();

   boolean isDeviceRegistered();

   boolean isFirstLaunch();

   boolean isNotificationsOn();

   Object loadToken(Continuation<? super String> continuation);

   void reset();

   void setBiometricEnabled(boolean enabled);

   void setDeviceRegistered(boolean registered);

   void setNotificationsOn(boolean on);

   void setDebugMode(boolean enabled);

   void setLastSyncTime(long time);

   /**
    * Stores raw bytes, whereas loadToken completes with a String.
    */
   Object storeToken(String key, byte[] value, Continuation<? super Unit> continuation);
}
