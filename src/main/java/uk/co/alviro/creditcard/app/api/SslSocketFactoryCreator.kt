/*
 * Holds an X509 trust manager and an SSL socket factory built from it.
 */
package uk.co.alviro.creditcard.app.api

import javax.inject.Inject
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class SslSocketFactoryCreator @Inject constructor() {
    val trustManager: X509TrustManager = getTrustManager()
    /**
     * Property initializers run in declaration order, so trustManager already exists here.
     */
    val socketFactory: SSLSocketFactory = createSslSocketFactory(arrayOf<TrustManager>(trustManager))
}
