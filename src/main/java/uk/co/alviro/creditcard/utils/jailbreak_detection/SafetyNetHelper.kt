/*
 * Checks device integrity through the SafetyNet attestation API and keeps the verdict in app
 * preferences. checkDeviceStatus reads the stored verdict first and runs a new check only when it
 * parses as Inconclusive. A new check builds a nonce, awaits the attestation, verifies the JWS
 * signature and certificate chain, decodes the payload with Moshi and maps it to a DeviceStatus.
 * The nonce field is shared state: it is written before the request and read later by isValid, so
 * validation depends on generateNonce having run in the same check. Every resolved status is
 * tracked as an analytics event, but only verdicts reached after a request are saved.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import analytics.Analytics
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.squareup.moshi.Moshi
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier
import org.json.JSONObject
import app.logging.MultiLogger as Logger
import okio.ByteString.Companion.decodeBase64
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences

class SafetyNetHelper(
    private val context: Context,
    private val timestamp: Long,
    private val prefsStorage: AppPreferences,
    private val analytics: Analytics,
) {
    private val logTag = SafetyNetHelper::class.java.simpleName
    /**
     * Set by checkDeviceStatus before the request; isValid reads it, so reading isValid before any
     * check has run would throw.
     */
    private lateinit var nonce: ByteArray

    /**
     * Check the status of the user's device, the result can be found by calling [getDeviceStatus]
     */
    suspend fun checkDeviceStatus() {
        // A stored Tampered or Untampered verdict skips the check. A missing or unknown stored
        // string parses as Inconclusive and triggers a new check.
        if (getDeviceStatus() == DeviceStatus.Inconclusive) {
            // Tasks.await blocks the calling thread, so the whole check runs on the IO dispatcher
            // instead.
            withContext(Dispatchers.IO) {
                var status: DeviceStatus
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                    Logger.tag(logTag).verbose("Play services available")

                    nonce = generateNonce()
                    val result = sendAttestationRequest(nonce)

                    Logger.tag(logTag).verbose("Attestation result: $result")

                    status = resolveStatus(result)
                    Logger.tag(logTag).verbose("Status is ${status.printableString()}")

                    saveStatus(status)
                    logStatus(status)
                } else {
                    Logger.tag(logTag).verbose("Play services unavailable")

                    // This verdict is not saved, so the next call tries again.
                    status = DeviceStatus.Inconclusive
                    logStatus(status)
                }
            }
        } else {
            Logger.tag(logTag).verbose("Device status already checked!")
        }
    }

    private fun logStatus(status: DeviceStatus) {
        when (status) {
            DeviceStatus.Tampered -> analytics.trackEvent(TamperedStatus)
            DeviceStatus.Untampered -> analytics.trackEvent(UntamperedStatus)
            DeviceStatus.Inconclusive -> analytics.trackEvent(InconclusiveStatus)
        }
    }

    /**
     * Null means the request, the signature check or the parsing failed. A statement that parses
     * but fails isValid counts as Tampered.
     */
    private fun resolveStatus(attestation: AttestationStatement?): DeviceStatus =
        if (attestation == null) {
            DeviceStatus.Inconclusive
        } else if (attestation.isValid) {
            DeviceStatus.Untampered
        } else {
            DeviceStatus.Tampered
        }

    private fun sendAttestationRequest(nonce: ByteArray): AttestationStatement? = try {
        val client = SafetyNet.getClient(context)
        val task = client.attest(nonce, "YOUR_SAFETYNET_API_KEY") /* API key obtained from the Google API Console. */
        // Blocks until the attestation finishes; a failed task throws, and the catch below turns
        // that into null.
        val result = Tasks.await(task)
        val attestStatement = result.jwsResult?.convertToAttestation()
        Logger.tag(logTag).verbose("SafetyNet Request Successful, response: ${result.jwsResult}")
        attestStatement
    } catch (e: Exception) {
        Logger.tag(logTag).verbose("SafetyNet Request Failure")
        null
    }

    private fun generateNonce(): ByteArray {
        lateinit var nonce: ByteArray
        try {
            val installationId = FirebaseInstallations.getInstance().id
            // Joins the hash code of the value returned by the installations id call with the
            // constructor timestamp: a hash of 42 and a timestamp of 1000 give the bytes of
            // "42+1000".
            nonce = ("${installationId.hashCode()}+$timestamp").toByteArray()
        } catch (e: Exception) {
            Logger.tag(logTag).verbose("Error creating nonce ")
        }
        return nonce
    }

    private val AttestationStatement.isValid
        get() = run {
            // Three minutes, 180000 ms.
            val timestampExpiry = TimeUnit.MINUTES.toMillis(3)
            // The payload's nonce field holds the Base64 form of the bytes that were sent, so the
            // stored nonce is encoded the same way before comparing. With timestamp 1000, a
            // timestampMs up to 180999 passes. Any failing clause makes the statement Tampered.
            nonce == Base64.getEncoder().encodeToString(this@SafetyNetHelper.nonce).trim() &&
                    apkPackageName == context.packageName &&
                    timestampMs < timestamp + timestampExpiry &&
                    apkCertificateDigestSha256.isNotEmpty() &&
                    basicIntegrity
        }

    private fun String.convertToAttestation(): AttestationStatement? = try {
        // A JWS is header.payload.signature. Only the payload part is Base64-decoded, and only
        // after the signature passes. A failed check leaves json null, so the result is null.
        val json = this.takeIf { it.isSignedByAttestationService() }?.split(".")?.getOrNull(1)?.decodeBase64()?.utf8()
        Logger.tag(logTag).verbose("Json Conversion Success $json")

        val moshi = Moshi.Builder().build()
        // lenient lets the adapter accept JSON that is not strictly well-formed.
        val adapter = moshi.adapter(AttestationStatement::class.java).lenient()
        val attestation = json?.let { adapter.fromJson(it) }
        Logger.tag(logTag).verbose("Attestation Conversion Success $attestation")

        attestation
    } catch (e: Exception) {
        Logger.tag(logTag).verbose("Attestation Conversion Failure, ${e.message}")
        null
    }

    /**
     * The statement counts only when its signature checks against the certificate chain in its header, that chain
     * leads to a trusted root and its first certificate is issued to attest.android.com.
     */
    private fun String.isSignedByAttestationService(): Boolean {
        // Anything other than exactly three dot-separated parts is rejected before any parsing.
        val (header, payload, signature) = split(".").takeIf { it.size == 3 } ?: return false
        // x5c holds the signing chain as standard Base64 DER certificates, leaf first.
        // getJSONArray throws if the header lacks it, and the caller's catch turns that into null.
        val x5c = JSONObject(String(Base64.getUrlDecoder().decode(header))).getJSONArray("x5c")
        val factory = CertificateFactory.getInstance("X.509")
        val chain = Array(x5c.length()) {
            factory.generateCertificate(Base64.getDecoder().decode(x5c.getString(it)).inputStream()) as X509Certificate
        }
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers
        // Validates the chain against the platform's default trust store. On failure it throws
        // rather than returning false.
        trustManagers.filterIsInstance<X509TrustManager>().first().checkServerTrusted(chain, "RSA")
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(chain[0])
            // The signed bytes are the header and payload exactly as received, joined by a dot.
            update("$header.$payload".toByteArray())
        }
        // The leaf certificate must match the expected host name; only then is the signature
        // checked.
        return OkHostnameVerifier.verify("attest.android.com", chain[0]) &&
                verifier.verify(Base64.getUrlDecoder().decode(signature))
    }

    private fun saveStatus(status: DeviceStatus) {
        prefsStorage.setDeviceTamperedStatus(status.printableString())
    }

    /**
     * Reads the stored string on each call, so the result reflects the last saved check.
     */
    fun getDeviceStatus(): DeviceStatus = parseDeviceStatus(prefsStorage.getDeviceTamperedStatus())

    /**
     * parseDeviceStatus reads these strings back. Changing one without the other would make stored
     * verdicts parse as Inconclusive.
     */
    private fun DeviceStatus.printableString(): String = when (this) {
        DeviceStatus.Tampered -> "TAMPERED"
        DeviceStatus.Untampered -> "UNTAMPERED"
        DeviceStatus.Inconclusive -> "INCONCLUSIVE"
    }

    /**
     * Matching ignores case because of uppercase(). Empty or unknown strings fall through to
     * Inconclusive.
     */
    private fun parseDeviceStatus(status: String): DeviceStatus = when (status.uppercase()) {
        "TAMPERED" -> DeviceStatus.Tampered
        "UNTAMPERED" -> DeviceStatus.Untampered
        else -> DeviceStatus.Inconclusive
    }

    sealed interface DeviceStatus {
        object Tampered : DeviceStatus
        object Untampered : DeviceStatus
        object Inconclusive : DeviceStatus
    }

    companion object {
        /**
         * Analytics event names that logStatus sends, one per status.
         */
        private const val TamperedStatus = "SNCheckStatusTampered"
        private const val UntamperedStatus = "SNCheckStatusUntampered"
        private const val InconclusiveStatus = "SNCheckStatusInconclusive"
    }
}
