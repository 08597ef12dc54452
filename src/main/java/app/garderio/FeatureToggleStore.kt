/*
 * Stores boolean feature flags in a SharedPreferences file named after the app package, and reads
 * each one with false as the default. Setters write through putPreference, and clearAll empties
 * the flags file. The biometrics flag also reads a second, fingerprint store: on first read it
 * copies that store's value across and then clears it.
 */
package app.garderio

import android.content.Context
import android.content.SharedPreferences
import app.entitlements.FeatureToggles
import uk.co.alviro.creditcard.core.utils.putPreference

class FeatureToggleStore(context: Context) : FeatureToggles {
    /**
     * Null when opening the file threw, in which case every getter returns false and every setter
     * does nothing.
     */
    private val appToggles: SharedPreferences?
    private val fingerprintPrefs: SharedPreferences?

    init {
        // The file name is built from the package, so a package "com.example" gives the file
        // "com.example.featureToggles".
        val pkg = context.packageName
        appToggles =
            try {
                context.getSharedPreferences("$pkg.featureToggles", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                null
            }
        // Null on failure, like appToggles, so the legacy value then reads as false.
        fingerprintPrefs =
            try {
                context.getSharedPreferences("fingerprint", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                null
            }
    }

    fun setMasterToggle(on: Boolean) {
        appToggles?.putPreference("MasterToggle", on)
    }

    fun setCookies(on: Boolean) {
        appToggles?.putPreference("Cookies", on)
    }

    fun setNativePayments(on: Boolean) {
        appToggles?.putPreference("NativePayments", on)
    }

    fun setPsd2AuthSpend(on: Boolean) {
        appToggles?.putPreference("Psd2AuthSpend", on)
    }

    /**
     * Keys are case-sensitive strings shared between each getter and its setter, for example
     * "NativeAS" and "GraphQL", so renaming one side alone makes the getter fall back to false.
     */
    val isMasterToggle: Boolean
        get() = appToggles?.getBoolean("MasterToggle", false) ?: false

    val isAlveRio: Boolean
        get() = appToggles?.getBoolean("AlveRio", false) ?: false

    val isCcCreditReport: Boolean
        get() = appToggles?.getBoolean("CCCreditReport", false) ?: false

    val isOnBoarding: Boolean
        get() = appToggles?.getBoolean("OnBoarding", false) ?: false

    override val isBiometrics: Boolean
        get() {
            // This tests only whether the key exists, not its value, so a stored false also counts
            // as already migrated.
            val hasValue = appToggles?.contains("BIOMETRICS") ?: false
            val legacy =
                fingerprintPrefs?.getBoolean("fingerprintConfirmation", false) ?: false
            // Migrate the legacy fingerprint setting once, then drop the old store.
            if (!hasValue) {
                // For example, on the first read with fingerprintConfirmation true, BIOMETRICS is
                // written as true and the fingerprint store is cleared. Later reads find the key
                // and skip this block.
                appToggles?.putPreference("BIOMETRICS", legacy)
                fingerprintPrefs
                    ?.edit()
                    ?.clear()
                    ?.apply()
            }
            // Returns false when the flags file could not be opened.
            return appToggles?.getBoolean("BIOMETRICS", false) ?: false
        }

    override fun setBiometrics(on: Boolean) {
        appToggles?.putPreference("BIOMETRICS", on)
    }

    val isCookiesEnabled: Boolean
        get() = appToggles?.getBoolean("Cookies", false) ?: false

    val isOptionalLogging: Boolean
        get() = appToggles?.getBoolean("OptionalLogging", false) ?: false

    val isPsd2AuthSpend: Boolean
        get() = appToggles?.getBoolean("Psd2AuthSpend", false) ?: false

    /**
     * Returns null rather than Unit when appToggles is null, because of the safe call.
     */
    fun setOptionalLogging(on: Boolean): Unit? =
        appToggles?.putPreference("OptionalLogging", on)

    val isCcScoreSimulator: Boolean
        get() = appToggles?.getBoolean("CCScoreSimulator", false) ?: false

    val isNativePayments: Boolean
        get() = appToggles?.getBoolean("NativePayments", false) ?: false

    val isTransactionsTab: Boolean
        get() = appToggles?.getBoolean("TransactionsTab", false) ?: false

    val isTransactionDetails: Boolean
        get() = appToggles?.getBoolean("TransactionDetails", false) ?: false

    val isTrustedRetailersEnabled: Boolean
        get() = appToggles?.getBoolean("TrustedRetailersEnabled", false) ?: false

    fun setTrustedRetailersEnabled(on: Boolean): Unit? =
        appToggles?.putPreference("TrustedRetailersEnabled", on)

    val isInstalmentPlansEnabled: Boolean
        get() = appToggles?.getBoolean("InstalmentPlansEnabled", false) ?: false

    val isUnauthenticatedChat: Boolean
        get() = appToggles?.getBoolean("UnauthenticatedChat", false) ?: false

    val isNativeAs: Boolean
        get() = appToggles?.getBoolean("NativeAS", false) ?: false

    val isBrandClosed: Boolean
        get() = appToggles?.getBoolean("BrandClosed", false) ?: false

    val isAccountSummaryNewUrl: Boolean
        get() = appToggles?.getBoolean("AccountSummaryNewUrl", false) ?: false

    val isNativeCa: Boolean
        get() = appToggles?.getBoolean("NativeCA", false) ?: false

    val isNativeDd: Boolean
        get() = appToggles?.getBoolean("NativeDD", false) ?: false

    val isFasterPayments: Boolean
        get() = appToggles?.getBoolean("FasterPayments", false) ?: false

    val isGraphQl: Boolean
        get() = appToggles?.getBoolean("GraphQL", false) ?: false

    /**
     * The fingerprint store is left alone here, so the next isBiometrics read finds no BIOMETRICS
     * key and runs the migration again. That rewrites BIOMETRICS from the legacy value, which is
     * false once that store has been cleared.
     */
    fun clearAll() {
        appToggles?.edit()?.clear()?.apply()
    }
}
