package app.entitlements

/** The device's local feature toggles. */
interface FeatureToggles {
    val isBiometrics: Boolean
    fun setBiometrics(on: Boolean)
}
