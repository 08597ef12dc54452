/*
 * An X509TrustManager that refuses every client certificate check. For servers, it throws at once
 * when built for a release build; otherwise it hands the chain to the platform's default X509
 * trust manager and rethrows any GeneralSecurityException wrapped in a RuntimeException.
 * getAcceptedIssuers reports no issuers.
 */
package uk.co.alviro.android;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// For development purposes only.
public final class InsecureTrustManager implements X509TrustManager {
    /**
     * Fixed at construction. When true, every checkServerTrusted call throws before any
     * certificate is examined.
     */
    private final boolean releaseBuild;

    public InsecureTrustManager(boolean releaseBuild) {
        this.releaseBuild = releaseBuild;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String s) throws CertificateException {
        throw new CertificateException("This app does not accept any client connections, hence does not trust any.");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String s) {
        // Checks server certificates with the platform's default trust manager unless used in a release build.
        if (releaseBuild) {
            throw new RuntimeException("Insecure accept all trust manager can be only usedin debug builds.");
        }
        try {
            defaultTrustManager().checkServerTrusted(certificates, s);
        } catch (GeneralSecurityException e) {
            // The overriding checkServerTrusted declares no checked exceptions, so a checked
            // CertificateException from the delegate must be wrapped to leave this method.
            throw new RuntimeException(e);
        }
    }

    /**
     * A new factory is built on every call and nothing is cached. init with a null KeyStore makes
     * it load the platform's default trust store, and the first X509TrustManager it offers is
     * used. If it offers none, a CertificateException is thrown, which checkServerTrusted wraps.
     */
    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new CertificateException("No default X509TrustManager available.");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
