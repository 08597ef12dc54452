package host;

import android.provider.Settings;
import androidkeystore.AndroidKeyStoreStandIn;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;
import messagingserver.MessagingServer;
import org.robolectric.shadows.ShadowSettings;
import stubbackend.StubBackend;
import stubbackend.StubState;

/**
 * The host's side of a run: the stand-in backend on this machine, started once for the whole JVM, and
 * the settings that point the app at it (backend.url for the environments, ip.lookup.url for the IP
 * look-up). Also installs the key store that Robolectric lacks. Call {@link #start()} before the
 * Application is created (a static initialiser of the test class).
 */
public final class Backend {
    private static StubBackend backend;
    /** The chat SDK's messaging service stand-in, on the port its csdsDomain setting names. */
    public static MessagingServer messaging;

    private Backend() {}

    /** A real device has an ANDROID_ID (the app's device id, read once when its client is built, before any test
     * method runs); Robolectric's is empty. Made one of the settings' defaults, which Robolectric restores for each test. */
    @SuppressWarnings("unchecked")
    private static void deviceId() {
        try {
            Field defaults = ShadowSettings.ShadowSecure.class.getDeclaredField("SECURE_DEFAULTS");
            defaults.setAccessible(true);
            ((Map<String, Optional<String>>) defaults.get(null)).put(Settings.Secure.ANDROID_ID, Optional.of("5e1f0c2a9b7d4e63"));
            ShadowSettings.ShadowSecure.reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized StubState start() {
        AndroidKeyStoreStandIn.install();
        deviceId();
        if (backend == null) {
            try {
                backend = StubBackend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("the stand-in backend did not start", e);
            }
            System.setProperty("backend.url", backend.baseUrl());
            System.setProperty("ip.lookup.url", backend.baseUrl() + "ip?format=json");
        }
        return backend.state;
    }

    /** {@link #start()}, and the chat SDK's messaging service stand-in on the fixed port its csdsDomain setting
     * names, which the JVM then trusts; for the chat tests only (a JVM without it finds no chat service). */
    public static synchronized StubState startChat() {
        StubState state = start();
        if (messaging == null) {
            try {
                // one messaging server a JVM on the fixed port: a test class in another sandbox (its own copy of these
                // classes) stops the earlier one first
                Object earlier = System.getProperties().get("messaging.server.stop");
                if (earlier instanceof Runnable) ((Runnable) earlier).run();
                MessagingServer started = MessagingServer.start(18443);
                messaging = started;
                System.getProperties().put("messaging.server.stop", (Runnable) () -> {
                    try {
                        started.stop();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
                messaging.log = Boolean.getBoolean("messaging.log");
                // the JVM trusts the messaging server's certificate (made at its start) before the app starts
                System.setProperty("javax.net.ssl.trustStore", messaging.trustStore().getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            } catch (Exception e) {
                throw new IllegalStateException("the messaging server stand-in did not start", e);
            }
        }
        return state;
    }
}
