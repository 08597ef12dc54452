/*
 * Caches per-brand monitoring values (domains, an update timestamp and several ids) in memory and
 * mirrors them into SettingsStore under entries scoped by brandId. The constructor loads every
 * value from the store. Later assignments to the timestamp and id properties write through at once
 * via their setters, while domains are persisted only by updateCsdsDomains. clearAll deletes
 * stored entries and resets the cached copies, and the SDK-info flag exists only in the store.
 */
package monitoring

import com.evdedex.infra.errors.ErrorCode
import logging.SchedulerLogger
import monitoring.params.MonitoringParams
import com.fd.accessplusecs.aqua.R
import preferences.SettingsStore

open class MonitoringParamsCache(val brandId: String) {

    /**
     * Domain setters do not persist; a domain changes only by loading in init, through
     * storeDomain, or when cleared.
     */
    var smtDomain: String? = null
        private set
    private var loggosDomain: String? = null
    var idpDomain: String? = null
        private set
    var acCdnDomain: String? = null
        private set
    /**
     * The initializer sets the backing field directly, without the setter; later assignments,
     * including the one in init, go through the setter and write to the store.
     */
    var lastCsdsUpdateTimestamp = 0L
        set(value) {
            field = value
            SettingsStore.getInstance().setLongValue(
                LAST_CSDS_UPDATE_TIMESTAMP_KEY,
                brandId,
                value
            )
        }
    var sessionId: String? = null
        set(value) {
            field = value
            SettingsStore.getInstance().setStringValue(SESSION_ID_KEY, brandId, value)
        }
    var visitorId: String? = null
        set(value) {
            field = value
            SettingsStore.getInstance().setStringValue(VISITOR_ID_KEY, brandId, value)
        }
    var connectorId: String? = null
        set(value) {
            field = value
            SettingsStore.getInstance().setStringValue(CONNECTOR_ID_KEY, brandId, value)
        }
    var appInstallId: String? = null
        set(value) {
            field = value
            SettingsStore.getInstance().setStringValue(APP_INSTALL_ID_KEY, brandId, value)
        }

    init {
        smtDomain = SettingsStore.getInstance().getStringValue(SMT_DOMAIN_KEY, brandId, null)
        loggosDomain = SettingsStore.getInstance().getStringValue(LOGGOS_DOMAIN_KEY, brandId, null)
        idpDomain = SettingsStore.getInstance().getStringValue(IDP_DOMAIN_KEY, brandId, null)
        acCdnDomain = SettingsStore.getInstance().getStringValue(AC_CDN_DOMAIN_KEY, brandId, null)
        // Going through the setter writes the loaded value straight back to the store, and a
        // missing entry becomes 0.
        lastCsdsUpdateTimestamp =
            SettingsStore.getInstance().getLongValue(LAST_CSDS_UPDATE_TIMESTAMP_KEY, brandId, 0)
        // The same write-back happens for each id, so a missing entry is stored again as null.
        sessionId = SettingsStore.getInstance().getStringValue(SESSION_ID_KEY, brandId, null)

        visitorId = SettingsStore.getInstance().getStringValue(VISITOR_ID_KEY, brandId, null)

        connectorId = SettingsStore.getInstance().getStringValue(CONNECTOR_ID_KEY, brandId, null)

        appInstallId = SettingsStore.getInstance().getStringValue(APP_INSTALL_ID_KEY, brandId, null)

        // The stored flag, defaulting to false, is read and then written back unchanged.
        setSdkInfoSend(SettingsStore.getInstance().getBooleanValue(SDK_INFO_SEND_KEY, brandId, false))

        // Resolves the brand-specific string resource; the result is not kept.
        if (brandId.contains("qa") || brandId.contains("le")) {
            // Matching is by substring, so a brand id containing either text anywhere, such as
            // "sale", takes this branch; if there is no context, nothing is resolved.
            AppContextHolder.getInstance().applicationContext?.resources
                ?.getString(R.string.testBrandString)
        } else {
            AppContextHolder.getInstance().applicationContext?.resources
                ?.getString(R.string.defaultBrandString)
        }
    }

    companion object {
        private const val TAG = "MonitoringParamsCache"
        /**
         * The four domain keys are used both as SettingsStore keys and as the keys looked up in
         * the map passed to updateCsdsDomains.
         */
        private const val SMT_DOMAIN_KEY = "smt"
        private const val LOGGOS_DOMAIN_KEY = "loggos"
        private const val IDP_DOMAIN_KEY = "idp"
        private const val AC_CDN_DOMAIN_KEY = "acCdnDomain"
        private const val LAST_CSDS_UPDATE_TIMESTAMP_KEY = "lastCsdsUpdateTimestampKey"
        private const val SESSION_ID_KEY = "sessionIdKey"
        private const val VISITOR_ID_KEY = "visitorIdKey"
        private const val CONNECTOR_ID_KEY = "connectorIdKey"
        private const val APP_INSTALL_ID_KEY = "appInstallIdKey"
        private const val SDK_INFO_SEND_KEY = "sdkInfoSendKey"
    }

    private fun clearDomains() {
        smtDomain = null
        loggosDomain = null
        idpDomain = null
        acCdnDomain = null
    }

    /**
     * Stores and caches one domain only when the map holds a non-null value for key. It returns
     * true only if a previously known value differed: current "a" and new "b" gives true, current
     * null gives false, and a missing entry gives false and keeps the old value.
     */
    private fun storeDomain(
        domains: Map<String, String?>,
        key: String,
        currentValue: String?,
    ): Boolean {
        val newValueForKey: String? = domains[key]
        if (newValueForKey != null) {
            SettingsStore.getInstance().setStringValue(key, brandId, newValueForKey)
            val isDomainChanged =
                currentValue != null && newValueForKey != currentValue
            when (key) {
                SMT_DOMAIN_KEY -> smtDomain = newValueForKey
                LOGGOS_DOMAIN_KEY -> loggosDomain = newValueForKey
                IDP_DOMAIN_KEY -> idpDomain = newValueForKey
                AC_CDN_DOMAIN_KEY -> acCdnDomain = newValueForKey
            }
            return isDomainChanged
        }
        return false
    }

    open fun clearAll() {
        SettingsStore.getInstance().remove(SMT_DOMAIN_KEY, brandId)
        SettingsStore.getInstance().remove(LOGGOS_DOMAIN_KEY, brandId)
        SettingsStore.getInstance().remove(IDP_DOMAIN_KEY, brandId)
        SettingsStore.getInstance().remove(AC_CDN_DOMAIN_KEY, brandId)
        SettingsStore.getInstance().remove(LAST_CSDS_UPDATE_TIMESTAMP_KEY, brandId)
        SettingsStore.getInstance().remove(SESSION_ID_KEY, brandId)
        SettingsStore.getInstance().remove(VISITOR_ID_KEY, brandId)
        SettingsStore.getInstance().remove(APP_INSTALL_ID_KEY, brandId)
        SettingsStore.getInstance().remove(SDK_INFO_SEND_KEY, brandId)

        // The resets below run through the setters, so 0 and null are written back to the store
        // after the removals above.
        clearDomains()
        lastCsdsUpdateTimestamp = 0
        sessionId = null
        visitorId = null
        connectorId = null
        appInstallId = null
        setSdkInfoSend(false)
    }

    /** The cached values as the SDK's tasks read them. */
    fun getMonitoringParams(): MonitoringParams = MonitoringParams(connectorId)

    /**
     * Checks only the in-memory copy, not the store.
     */
    open fun hasSmtDomain(): Boolean {
        return smtDomain != null
    }

    /**
     * No field holds this flag, so readers must ask SettingsStore.
     */
    fun setSdkInfoSend(isSend: Boolean) {
        SettingsStore.getInstance().setBooleanValue(SDK_INFO_SEND_KEY, brandId, isSend)
    }

    open fun updateCsdsDomains(csdsDomains: Map<String, String?>): Boolean {
        // An empty map logs an error and leaves everything unchanged, including the timestamp.
        if (csdsDomains.isEmpty()) {
            SchedulerLogger.instance.error(
                TAG, ErrorCode.ERR_00000001, "updateCsdsDomains: no domains received"
            )
            return false
        }
        var isDomainChanged = storeDomain(csdsDomains, SMT_DOMAIN_KEY, smtDomain)
        // The non-short-circuit or ensures every storeDomain call runs; with || the later domains
        // would be skipped once one change was found.
        isDomainChanged = isDomainChanged or
                storeDomain(csdsDomains, LOGGOS_DOMAIN_KEY, loggosDomain)
        isDomainChanged = isDomainChanged or
                storeDomain(csdsDomains, IDP_DOMAIN_KEY, idpDomain)
        isDomainChanged = isDomainChanged or
                storeDomain(csdsDomains, AC_CDN_DOMAIN_KEY, acCdnDomain)
        // The timestamp is refreshed for any non-empty map, even if none of the four keys matched,
        // and is persisted through its setter.
        lastCsdsUpdateTimestamp = System.currentTimeMillis()
        return isDomainChanged
    }
}
