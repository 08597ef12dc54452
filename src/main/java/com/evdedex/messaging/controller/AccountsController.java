package com.evdedex.messaging.controller;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evdedex.infra.Infra;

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
    private final ClientProperties clientProperties;

    public AccountsController(ClientProperties clientProperties) {
        this.clientProperties = clientProperties;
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
        return d(brandId);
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
    public List<String> d(String brandId) {
        return Collections.emptyList();
    }

    /**
     * Stores the CSDS values for the brand. Returns true when a value that was already known
     * changed, so connections built from the old values must be rebuilt.
     */
    public synchronized boolean q(String brandId, HashMap<String, String> csdsValues) {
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
    public String g(String brandId) {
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

    private Map<String, String> csds(String brandId) {
        Map<String, String> current = csdsByBrand.get(brandId);
        if (current == null) {
            current = new HashMap<>();
            csdsByBrand.put(brandId, current);
        }
        return current;
    }
}
