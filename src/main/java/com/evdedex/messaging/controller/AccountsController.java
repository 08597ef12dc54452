package com.evdedex.messaging.controller;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evdedex.infra.Infra;

import auth.AuthParams;
import cache.ConnectionParamsCache;
import com.evdedex.infra.auth.LPAuthenticationType;
import consumerstore.ConsumerStore;
import models.Consumer;
import preferences.SettingsStore;

/**
 * Holds each brand's service domains as the CSDS lookup last returned them (kept in the brand's
 * settings) and the messaging socket address built from them.
 */
public class AccountsController {

    private static final String CSDS_KEY_PREFIX = "csds_";
    private static final String MESSAGING_SERVICE = "asyncMessagingEnt";

    private final Map<String, Map<String, String>> csdsByBrand = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final ClientProperties clientProperties;

    public AccountsController(ClientProperties clientProperties) {
        this.clientProperties = clientProperties;
    }

    /**
     * Creates the brand's account when it has none yet.
     */
    public synchronized void createAccount(String brandId) {
        if (!accounts.containsKey(brandId)) {
            accounts.put(brandId, new Account(brandId));
        }
    }

    /**
     * Sets how the brand's consumer authenticates; the brand's account must exist.
     */
    public synchronized void setAuthParams(String brandId, AuthParams authParams) {
        accounts.get(brandId).authParams = authParams;
    }

    /**
     * The brand's account; null before initBrand created it.
     */
    public synchronized Account findAccount(String brandId) {
        return accounts.get(brandId);
    }

    public Account getAccount(String brandId) {
        return findAccount(brandId);
    }

    public Account getAccountSession(String brandId) {
        return findAccount(brandId);
    }

    public Account getSettings(String brandId) {
        return findAccount(brandId);
    }

    public synchronized AuthParams findAuthParams(String brandId) {
        Account account = accounts.get(brandId);
        return account == null ? null : account.authParams;
    }

    public AuthParams getAuthParams(String brandId) {
        return findAuthParams(brandId);
    }

    /**
     * True when the brand's consumer signs in with the host app's credentials (AUTH), so its
     * conversations belong to a known user.
     */
    public boolean isAuthenticated(String brandId) {
        AuthParams authParams = findAuthParams(brandId);
        return authParams != null && authParams.getAuthType() == LPAuthenticationType.AUTH;
    }

    /**
     * The domain of the brand's service as the CSDS lookup gave it (for example "idp" or
     * "leCdnDomain"); null when unknown.
     */
    public String getServiceDomain(String brandId, String service) {
        return getCsdsValue(brandId, service);
    }

    public String getConfigValue(String brandId, String service) {
        return getServiceDomain(brandId, service);
    }

    /** The brand's cached connection parameters. */
    public ConnectionParamsCache getConnectionParamsCache(String brandId) {
        return new ConnectionParamsCache(brandId);
    }

    /** The socket address the messaging requests of the brand are sent to. */
    public String getBaseUrl(String brandId) {
        return getConnectionUrl(brandId);
    }

    /**
     * Forgets every account and the service domains held in memory (the stored ones stay).
     */
    public synchronized void clear() {
        accounts.clear();
        csdsByBrand.clear();
    }

    public ClientProperties getClientProperties() {
        return clientProperties;
    }

    /**
     * The key under which the client properties are given for the brand's connection.
     */
    public String getClientPropertiesKey(String brandId) {
        return brandId;
    }

    public List<String> getDomains(String brandId) {
        return getCertificatePinningKeys(brandId);
    }

    /**
     * The signed-in consumer's token for the brand, as the IdP gave it; null before sign-in.
     */
    public String getJwt(String brandId) {
        Consumer consumer = ConsumerStore.getInstance(Infra.instance.getApplicationContext()).loadConsumer(brandId);
        return consumer == null ? null : consumer.token();
    }

    public String getSocketUrl(String brandId) {
        return getConnectionUrl(brandId);
    }

    /**
     * The certificate pinning keys for the brand's hosts. The app configures none, so requests use
     * the platform's trust store.
     */
    public List<String> getCertificatePinningKeys(String brandId) {
        return Collections.emptyList();
    }

    /**
     * Stores the CSDS values for the brand. Returns true when a value that was already known
     * changed, so connections built from the old values must be rebuilt.
     */
    public synchronized boolean setCsdsValues(String brandId, HashMap<String, String> csdsValues) {
        Map<String, String> current = csds(brandId);
        boolean changed = false;
        for (Map.Entry<String, String> entry : csdsValues.entrySet()) {
            String old = current.get(entry.getKey());
            if (old != null && !old.equals(entry.getValue())) {
                changed = true;
            }
            current.put(entry.getKey(), entry.getValue());
            SettingsStore.getInstance().setStringValue(CSDS_KEY_PREFIX + entry.getKey(), brandId, entry.getValue());
        }
        return changed;
    }

    /**
     * The messaging socket address of the brand; it also names the brand's socket in SocketManager.
     * Null until the CSDS lookup gave the messaging domain.
     */
    public String getMessagingSocketUrl(String brandId) {
        return getConnectionUrl(brandId);
    }

    public String getConnectionUrl(String brandId) {
        String domain = getCsdsValue(brandId, MESSAGING_SERVICE);
        if (domain == null) {
            return null;
        }
        return "wss://" + domain + "/ws/account/" + brandId + "/messaging/consumer";
    }

    private synchronized String getCsdsValue(String brandId, String service) {
        Map<String, String> current = csds(brandId);
        String value = current.get(service);
        if (value == null) {
            value = SettingsStore.getInstance().getStringValue(CSDS_KEY_PREFIX + service, brandId, null);
            if (value != null) {
                current.put(service, value);
            }
        }
        return value;
    }

    /**
     * One brand's messaging account: how its consumer authenticates, its PCI masking and connector,
     * the settings the servers gave it, and its failed connection attempts since the IdP last
     * gave a session.
     */
    public static class Account {
        private final String brandId;
        private AuthParams authParams;
        private boolean pciEnabled;
        private String connectorId;
        private String minSdkVersion;
        private boolean autoMessages;
        private int failedConnections;

        Account(String brandId) {
            this.brandId = brandId;
        }

        /** The account id, which is the brand id. */
        public String getId() {
            return brandId;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getAccountId() {
            return brandId;
        }

        /** Whether card numbers are masked in the consumer's messages. */
        public boolean isPciEnabled() {
            return pciEnabled;
        }

        /** The connector id of the unauthenticated engagement; null before it is known. */
        public String getConnectorId() {
            return connectorId;
        }

        public void setConnectorId(String connectorId) {
            this.connectorId = connectorId;
        }

        public void setMinSdkVersion(String minSdkVersion) {
            this.minSdkVersion = minSdkVersion;
        }

        public void setAutoMessages(boolean autoMessages) {
            this.autoMessages = autoMessages;
        }

        /** A new session began: earlier failed connection attempts no longer count. */
        public synchronized void resetSession() {
            failedConnections = 0;
        }

        /** Counts a failed connection attempt and returns how many there were since resetSession. */
        public synchronized int onConnectionFailed() {
            return ++failedConnections;
        }
    }

    private Map<String, String> csds(String brandId) {
        Map<String, String> current = csdsByBrand.get(brandId);
        if (current == null) {
            current = new HashMap<>();
            csdsByBrand.put(brandId, current);
        }
        return current;
    }
}
