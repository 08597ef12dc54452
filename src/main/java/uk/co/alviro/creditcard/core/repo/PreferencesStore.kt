package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.creditcard.core.CardType

/** The app's stored state about this device and its session. */
interface PreferencesStore {
    fun clear()

    fun clearCache()

    fun clearSession()

    fun clearIntroCompleted()

    fun commit()

    fun delete()

    fun flush()

    fun getCardType(): CardType

    fun setCardType(cardType: CardType)

    /** Seconds of the last recorded activity, or -1 when none is recorded. */
    fun getLastSyncTime(): Long

    fun getPushToken(): String?

    fun setPushToken(token: String?)

    fun getRetryCount(): Int

    fun isDeviceRegistered(): Boolean

    fun isFirstLaunch(): Boolean

    fun isTouchIdEnabled(): Boolean

    suspend fun loadToken(): String

    fun reset()

    fun setBiometricEnabled(enabled: Boolean)

    fun setDeviceRegistered(registered: Boolean)

    fun setNotificationsOn(enabled: Boolean)

    fun setDebugMode(enabled: Boolean)

    fun setLastSyncTime(time: Long)

    suspend fun saveEncryptedData(key: String, data: ByteArray)
}
