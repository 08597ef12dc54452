package host;

import androidkeystore.AndroidKeyStoreStandIn;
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

    private Backend() {}

    public static synchronized StubState start() {
        AndroidKeyStoreStandIn.install();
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
}
