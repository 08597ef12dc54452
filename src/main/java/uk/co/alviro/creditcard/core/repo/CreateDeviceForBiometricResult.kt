/*
 * Maps any biometric device-creation response to true without reading it.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse

internal val CreateDeviceForBiometricResult : (APIResponse) -> Boolean = {true}
