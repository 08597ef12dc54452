/*
 * Immutable record of an attestation statement's fields, with equals and hashCode written by hand
 * so that the digest array is compared by its elements rather than by reference.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttestationStatement(
    val nonce: String,
    val timestampMs: Long,
    val apkPackageName: String,
    val apkCertificateDigestSha256: Array<String>,
    val basicIntegrity: Boolean,
    val advice: String?,
    val evaluationType: String
) {
    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttestationStatement

        if (nonce != other.nonce) return false
        if (timestampMs != other.timestampMs) return false
        if (apkPackageName != other.apkPackageName) return false
        // contentEquals compares element by element, so two arrays holding the same digests in a
        // different order are unequal.
        if (!apkCertificateDigestSha256.contentEquals(other.apkCertificateDigestSha256)) return false
        if (basicIntegrity != other.basicIntegrity) return false
        if (advice != other.advice) return false
        if (evaluationType != other.evaluationType) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step, so equal
     * statements hash equally; the boolean adds 1 or 0 and a null advice adds 0.
     */
    override fun hashCode(): Int {
        var result = nonce.hashCode()
        result = 31 * result + timestampMs.hashCode()
        result = 31 * result + apkPackageName.hashCode()
        result = 31 * result + apkCertificateDigestSha256.contentHashCode()
        result = 31 * result + (if (basicIntegrity) 1 else 0)
        result = 31 * result + (advice?.hashCode() ?: 0)
        result = 31 * result + evaluationType.hashCode()
        return result
    }
}
