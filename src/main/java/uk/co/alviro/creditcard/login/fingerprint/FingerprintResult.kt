/*
 * Outcomes a fingerprint reader emits: match, rejected attempt, or lockout.
 */
package uk.co.alviro.creditcard.login.fingerprint

enum class FingerprintResult {
    SUCCESS,
    ERROR,
    LOCKOUT
}
