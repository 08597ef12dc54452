/*
 * Eleven constants naming error kinds: unauthorised access, locked, blocked, suspended or missing
 * accounts, invalid requests, and passcode or biometric sign-in.
 */
package uk.co.alviro.creditcard.feature_acquisition.temporary;

public enum APIResponseErrorType {
    HttpUnauthorizedException,
    UnauthorisedException,
    BackendUnauthorizedException,
    AccountPasscodeLockedException,
    AccountPasswordLockedException,
    AccountBlockedException,
    AccountSuspendedException,
    AccountNotFoundException,
    InvalidRequestException,
    GetPasscodeChallenge,
    SignInBiometric
}
