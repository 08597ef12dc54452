/*
 * Supplies the TLS socket factory and trust manager that AcquisitionRetrofitFactory gives to
 * OkHttp. With pinning off, the platform's default X509 trust manager decides; with it on,
 * PinnedTrustManager accepts a server only if its leaf public key hash equals the configured pin.
 * The trust manager is built first and then used to initialise a TLSv1.2 SSLContext, so
 * socketFactory and getTrustManager always refer to the same trust manager.
 */
package uk.co.alviro.android

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okio.ByteString

class PinnedSocketFactory(private val certificatePinHash: String, private val pinningEnabled: Boolean) {
    /**
     * Must stay above socketFactory, because property initialisers run in order and socketFactory
     * reads this field.
     */
    private val trustManager = createTrustManager()

    val socketFactory: SSLSocketFactory = createSocketFactory(arrayOf(trustManager))

    fun getTrustManager(): X509TrustManager {
        return trustManager
    }

    private fun createSocketFactory(trustAllCerts: Array<TrustManager>): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // Null key managers mean the client presents no certificate, and null randomness selects
        // the default SecureRandom.
        sslContext.init(null, trustAllCerts, null)
        val sslSocketFactory = sslContext.socketFactory
        return sslSocketFactory
    }

    private fun createTrustManager(): X509TrustManager {
        return if (!pinningEnabled) {
            createDefaultTrustManager()
        } else {
            PinnedTrustManager(certificatePinHash)
        }

    }

    private fun createDefaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // A null KeyStore loads the system's default CA set, and the first X509TrustManager found
        // is used.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    // Trusts a server only when the SHA-256 hash of its leaf certificate's public key matches the pin
    class PinnedTrustManager(private val pinHash: String) : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
            // Rejects every client chain unconditionally.
            throw CertificateException("This app does not accept any client connections, hence does not trust any.")
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
            if (chain.isNullOrEmpty()) {
                throw IllegalArgumentException("Cert chain is null or empty")
            }

            // Only the first certificate in the chain, the server's own, is hashed.
            val pubKey = chain[0].publicKey

            val encoded = pubKey.encoded
            val baseArray = ByteString.of(*encoded)
            // The pin must be the Base64 SHA-256 of the DER-encoded public key, as produced here
            // from pubKey.encoded; a hex digest would never match.
            val shaHash = baseArray.sha256().base64()


            if (shaHash != pinHash) {
                throw CertificateException("Pins not matching")
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }
}
